/*
 * Holds one district entry, either built by hand from two names or parsed from JSON, where only
 * the two name fields are filled. Both JSON constructors go through init, which maps the "name"
 * key to nameCn and "citybelong" to nameEn. id, parentId, dcLevel and ipPosition keep their
 * defaults (0, 0, 0, null) unless set afterwards. The static builders turn a JSON array of such
 * entries into a list, read either from the "citys" key of a response object or from a bare array.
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

public class GwkTuanDistrictor  extends OpenYiqifaResponse{
	/**
	 * ID
	 */
	private long id;
	
	/**
	 * 地区名称（中文）
	 */
	private String nameCn;
	
	/**
	 * 地区名称（英文）
	 */
	private String nameEn;
	
	/**
	 * 父地区ID
	 */
	private long parentId;
	
	/**
	 * 地区级别
	 */
	private int dcLevel;
	
	private String ipPosition;
	
	public String getIpPosition() {
		return ipPosition;
	}

	public void setIpPosition(String ipPosition) {
		this.ipPosition = ipPosition;
	}

	/**
	 * Sets only the two names; the numeric fields stay 0 and ipPosition stays null.
	 */
	public GwkTuanDistrictor(String cn, String en) {
		nameCn = cn;
		nameEn = en;
	}

	public GwkTuanDistrictor(Response res) throws OpenYiqifaException {
        super();
        init(res.asJSONObject());
    }

    public GwkTuanDistrictor(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
        	nameCn = json.getString("name");
        	// nameEn receives the value under "citybelong"; it is only reached if "name" was
        	// present.
        	nameEn = json.getString("citybelong");
        } catch (final JSONException je) {
            // Appends the JSON text so the failing record is visible in the message.
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }
    
	public static PagableResponseList<GwkTuanDistrictor> createPagableTuanDistrictorList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			// A response object without "citys" throws JSONException, which the catch below
			// rewraps.
			JSONArray list = json.getJSONArray("citys");
			int size = list.length();
			PagableResponseList<GwkTuanDistrictor> districtors = new PagableResponseList<GwkTuanDistrictor>(size, json, res);
	        for (int i = 0; i < size; i++) {
	        	districtors.add(new GwkTuanDistrictor(list.getJSONObject(i)));
	        }
	        return districtors;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}

	/**
	 * 获取地区列表
	 * @param array
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanDistrictor> createTuanDistrictorList(JSONArray array) throws OpenYiqifaException {
		// An empty array gives an empty list; the first element that is not an object or lacks a
		// key aborts the whole call.
		try {
			List<GwkTuanDistrictor> districtors = new ArrayList<GwkTuanDistrictor>();
			for (int i = 0; i < array.length(); i++) {
				districtors.add(new GwkTuanDistrictor(array.getJSONObject(i)));
			}
			return districtors;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
    }
	
	/**
	 * 获取地区列表
	 * @param res
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanDistrictor> createTuanDistrictorList(Response res) throws OpenYiqifaException {
		try {
			// The response body must itself be the array.
			JSONArray list = res.asJSONArray();
			List<GwkTuanDistrictor> districtors = new ArrayList<GwkTuanDistrictor>();
			for (int i = 0; i < list.length(); i++) {
				districtors.add(new GwkTuanDistrictor(list.getJSONObject(i)));
			}
			return districtors;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNameCn() {
		return nameCn;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public long getParentId() {
		return parentId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public int getDcLevel() {
		return dcLevel;
	}

	public void setDcLevel(int dcLevel) {
		this.dcLevel = dcLevel;
	}
}
