/*
 * Turns category JSON from an API response into SubCategory values holding an id, a category name
 * and a subcategory name. Both constructors go through init, which reads the three keys and wraps
 * any JSONException in an OpenYiqifaException that carries the offending JSON text. Static
 * factories build lists from a top-level array, from a given JSONArray, or from the "categorys"
 * array of an object. The last returns a PagableResponseList that also receives the enclosing
 * object and the response.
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

public class SubCategory extends OpenYiqifaResponse{
	private int subCatId;
	private String subCatName;
	private String catName;
	
	public String getSubCatName() {
		return subCatName;
	}

	public void setSubCatName(String subCatName) {
		this.subCatName = subCatName;
	}

	public SubCategory(Response res) throws OpenYiqifaException {
		init(res.asJSONObject());
	}

	public SubCategory(JSONObject json) throws OpenYiqifaException {
		init(json);
	}

	/**
	 * All three keys are required; a missing key or a non-integer "id" makes getInt or getString
	 * throw, so no partly filled object is returned.
	 */
	private void init(JSONObject json) throws OpenYiqifaException {
		try {
			subCatId = json.getInt("id");
			catName = json.getString("catName");
			subCatName = json.getString("subCatName");
		} catch (JSONException je) {
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}

	public static PagableResponseList<SubCategory> createPagableSubCategoryList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("categorys");
			int size = list.length();
			// The list is presized to the array length and gets the whole object and response, not
			// just the array.
			PagableResponseList<SubCategory> categorys = new PagableResponseList<SubCategory>(size, json,res);
			for (int i = 0; i < size; i++) {
				categorys.add(new SubCategory(list.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}

	public static List<SubCategory> createSubCategoryList(JSONArray array) throws OpenYiqifaException {
		try {
			List<SubCategory> categorys = new ArrayList<SubCategory>();
			for (int i = 0; i < array.length(); i++) {
				categorys.add(new SubCategory(array.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

	public static List<SubCategory> createSubCategoryList(Response res) throws OpenYiqifaException {
		try {
			JSONArray list = res.asJSONArray();
			List<SubCategory> categorys = new ArrayList<SubCategory>();
			for (int i = 0; i < list.length(); i++) {
				categorys.add(new SubCategory(list.getJSONObject(i)));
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

	public int getSubCatId() {
		return subCatId;
	}

	public void setSubCatId(int subCatId) {
		this.subCatId = subCatId;
	}

	
}
