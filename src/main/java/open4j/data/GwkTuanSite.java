/*
 * Describes a site entry that can be built by hand from three values or parsed from JSON, where
 * only siteName is read. Both JSON constructors go through init, which needs a "siteName" key and
 * turns a missing one into an OpenYiqifaException carrying the JSON text. The static builders read
 * entries from a "tuansites" array inside a response object, from an array passed in, or from a
 * response whose body is itself the array.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GwkTuanSite {
	/**
	 * id, earnerId and siteId are primitives, so they are 0 on any object built from JSON, since
	 * init sets none of them.
	 */
	private long id;
	private long earnerId;
	private long siteId;
	private String siteName;
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getEarnerId() {
		return earnerId;
	}
	public void setEarnerId(long earnerId) {
		this.earnerId = earnerId;
	}
	public long getSiteId() {
		return siteId;
	}
	public void setSiteId(long siteId) {
		this.siteId = siteId;
	}
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * Sets siteId, earnerId and siteName; id stays 0.
	 */
	public GwkTuanSite(long siteId, long earnerId, String siteName) {
		this.siteId = siteId;
		this.earnerId = earnerId;
		this.siteName = siteName;
	}
	
	public GwkTuanSite(Response res) throws OpenYiqifaException {
        super();
        init(res.asJSONObject());
    }

    public GwkTuanSite(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }
    
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
        	// The only key read; the numeric fields keep their default of 0.
        	siteName = json.getString("siteName");
        } catch (final JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }
    
	/**
	 * Reads the "tuansites" array of the response object; a missing key throws JSONException,
	 * rewrapped below, and errors from the per-element constructor pass through unchanged.
	 */
	public static PagableResponseList<GwkTuanSite> createPagableCateGoryList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("tuansites");
			int size = list.length();
			PagableResponseList<GwkTuanSite> sites = new PagableResponseList<GwkTuanSite>(size, json, res);
	        for (int i = 0; i < size; i++) {
	        	sites.add(new GwkTuanSite(list.getJSONObject(i)));
	        }
	        return sites;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}

	/**
	 * 获取站点列表
	 * @param array
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanSite> createCategoryList(JSONArray array) throws OpenYiqifaException {
		// An empty array gives an empty list; the first element that is not an object, or lacks
		// "siteName", aborts the whole call.
		try {
			List<GwkTuanSite> sites = new ArrayList<GwkTuanSite>();
			for (int i = 0; i < array.length(); i++) {
				sites.add(new GwkTuanSite(array.getJSONObject(i)));
			}
			return sites;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
    }	
	
	/**
	 * 获取站点列表
	 * @param res
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTuanSite> createCategoryList(Response res) throws OpenYiqifaException {
		try {
			// The response body must be the bare array, not an object holding it.
			JSONArray list = res.asJSONArray();
			List<GwkTuanSite> sites = new ArrayList<GwkTuanSite>();
			for (int i = 0; i < list.length(); i++) {
				sites.add(new GwkTuanSite(list.getJSONObject(i)));
			}
			return sites;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
}
