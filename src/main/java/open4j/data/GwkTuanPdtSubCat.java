/*
 * Wraps one subcategory entry read from JSON: "name" fills catName and "nickname" fills
 * subCatName. Both constructors go through init, and a missing key there becomes an
 * OpenYiqifaException carrying the JSON text. The list builders take entries from a
 * "tuansubcategorys" array inside a response object, from an array passed in, or from a response
 * whose body is itself the array.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.OpenYiqifaResponse;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GwkTuanPdtSubCat  extends OpenYiqifaResponse{
	/**
	 * 分类名称
	 */
	private String catName;
	
	private String subCatName;

	public String getSubCatName() {
		return subCatName;
	}

	public void setSubCatName(String subCatName) {
		this.subCatName = subCatName;
	}

	public GwkTuanPdtSubCat(Response res) throws OpenYiqifaException {
        super();
        init(res.asJSONObject());
    }

    public GwkTuanPdtSubCat(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
        	catName = json.getString("name");
        	// Only reached when "name" was present; a missing "nickname" fails the whole entry.
        	subCatName = json.getString("nickname");
        } catch (final JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }
    
	public static PagableResponseList<GwkTuanPdtSubCat> createPagableSubCategoryList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			// A missing "tuansubcategorys" key throws JSONException, rewrapped by the catch below.
			JSONArray list = json.getJSONArray("tuansubcategorys");
			int size = list.length();
			PagableResponseList<GwkTuanPdtSubCat> categorys = new PagableResponseList<GwkTuanPdtSubCat>(size, json, res);
	        for (int i = 0; i < size; i++) {
	        	categorys.add(new GwkTuanPdtSubCat(list.getJSONObject(i)));
	        }
	        return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}

	/**
	 * 获取子分类列表
	 * @param array
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanPdtSubCat> createSubCategoryList(JSONArray array) throws OpenYiqifaException {
		// An empty array gives an empty list; any element that is not an object or lacks a key
		// aborts the call.
		try {
			List<GwkTuanPdtSubCat> categorys = new ArrayList<GwkTuanPdtSubCat>();
			for (int i = 0; i < array.length(); i++) {
				categorys.add(new GwkTuanPdtSubCat(array.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
    }	
	
	/**
	 * 获取子分类列表
	 * @param res
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanPdtSubCat> createSubCategoryList(Response res) throws OpenYiqifaException {
		try {
			// The response body must be the bare array here.
			JSONArray list = res.asJSONArray();
			List<GwkTuanPdtSubCat> categorys = new ArrayList<GwkTuanPdtSubCat>();
			for (int i = 0; i < list.length(); i++) {
				categorys.add(new GwkTuanPdtSubCat(list.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}
}
