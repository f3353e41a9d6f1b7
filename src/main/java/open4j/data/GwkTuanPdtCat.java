/*
 * Wraps one category name read from JSON, one object per entry. Both constructors go through init,
 * which needs a "name" key and turns a missing one into an OpenYiqifaException carrying the JSON
 * text. The list builders read entries from a "categorys" array inside a response object, from an
 * array passed in, or from a response whose body is itself the array.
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

public class GwkTuanPdtCat  extends OpenYiqifaResponse{
	
	/**
	 * 分类名称
	 */
	private String catName;

	public GwkTuanPdtCat(Response res) throws OpenYiqifaException {
        super();
        init(res.asJSONObject());
    }

    public GwkTuanPdtCat(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
        	// The only field, filled from the "name" key.
        	catName = json.getString("name");
        } catch (final JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }
    
	public static PagableResponseList<GwkTuanPdtCat> createPagableCateGoryList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			// A missing "categorys" key throws JSONException, rewrapped by the catch below.
			JSONArray list = json.getJSONArray("categorys");
			int size = list.length();
			PagableResponseList<GwkTuanPdtCat> categorys = new PagableResponseList<GwkTuanPdtCat>(size, json, res);
	        for (int i = 0; i < size; i++) {
	        	categorys.add(new GwkTuanPdtCat(list.getJSONObject(i)));
	        }
	        return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}

	/**
	 * 获取分类列表
	 * @param array
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanPdtCat> createCategoryList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkTuanPdtCat> categorys = new ArrayList<GwkTuanPdtCat>();
			for (int i = 0; i < array.length(); i++) {
				categorys.add(new GwkTuanPdtCat(array.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
    }	
	
	/**
	 * 获取分类列表
	 * @param res
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanPdtCat> createCategoryList(Response res) throws OpenYiqifaException {
		try {
			// The response body must be the bare array here, not an object holding it.
			JSONArray list = res.asJSONArray();
			List<GwkTuanPdtCat> categorys = new ArrayList<GwkTuanPdtCat>();
			for (int i = 0; i < list.length(); i++) {
				categorys.add(new GwkTuanPdtCat(list.getJSONObject(i)));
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
