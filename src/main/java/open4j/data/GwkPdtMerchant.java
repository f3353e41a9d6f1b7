/*
 * Holds one merchant entry and fills it from JSON, either singly, from a "pdtmerchants" array in a
 * response object, or from a bare array. Every JSON path goes through the private init, which
 * reads seven string keys and turns merchantid into a long. The lenient factory
 * createGwkPdtMerchant swallows parse failures, while the list builders pass them on as
 * OpenYiqifaException.
 */
package open4j.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管网客商品商家实体Bean
 */
public class GwkPdtMerchant implements Serializable{
	
	private static final long serialVersionUID = 2356210065906276889L;
	
	private long merchantid; //商家ID
	private String realmname; // 真实名称
	private String name; // 商家名称
	private String unionurl; // 联盟URL
	private String activeId; // 活动ID
	private String information; //单项信息
	private String topurl; // topurl信息
	
	public GwkPdtMerchant(){
		
	}
	
	public long getMerchantid() {
		return merchantid;
	}

	public void setMerchantid(long merchantid) {
		this.merchantid = merchantid;
	}

	public String getRealmname() {
		return realmname;
	}

	public void setRealmname(String realmname) {
		this.realmname = realmname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnionurl() {
		return unionurl;
	}

	public void setUnionurl(String unionurl) {
		this.unionurl = unionurl;
	}
	
	public String getActiveId() {
		return activeId;
	}
	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}
	public String getInformation() {
		return information;
	}
	public void setInformation(String information) {
		this.information = information;
	}
	public String getTopurl() {
		return topurl;
	}
	public void setTopurl(String topurl) {
		this.topurl = topurl;
	}
	
	/**
	 * Never throws OpenYiqifaException: when parsing fails the stack trace is printed and the
	 * empty merchant made first is returned, with merchantid 0 and null strings.
	 */
	public static GwkPdtMerchant createGwkPdtMerchant(JSONObject json){
		GwkPdtMerchant merchant = new GwkPdtMerchant();
		try {
			merchant = new GwkPdtMerchant(json);
		} catch (OpenYiqifaException e) {
			e.printStackTrace();
		}
		return merchant;
	}
	
	public GwkPdtMerchant(JSONObject json) throws OpenYiqifaException {
		init(json);
	}

	private void init(JSONObject json) throws OpenYiqifaException {
		try {
			String merchantId = json.getString("merchantid");
			// An empty merchantid maps to 0, e.g. "" gives 0 and "1057" gives 1057; any other
			// non-numeric text throws NumberFormatException, which the JSONException handler below
			// does not catch.
			this.merchantid = "".equals(merchantId) ? 0l : Long.parseLong(merchantId);
			this.realmname = json.getString("realmname");
			this.name = json.getString("name");
			this.unionurl = json.getString("unionurl");
			this.activeId = json.getString("activeId");
			this.information = json.getString("information");
			this.topurl = json.getString("topurl");
		} catch (JSONException je) {
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}
	
	/**
	 * Reads the "pdtmerchants" array of the response object; the first bad element aborts the
	 * whole list, so no partial result is returned.
	 */
	public static PagableResponseList<GwkPdtMerchant> createPagablePdtMerchantList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("pdtmerchants");
			int size = list.length();
			PagableResponseList<GwkPdtMerchant> merchants = new PagableResponseList<GwkPdtMerchant>(size, json, res);
			for (int i = 0; i < size; i++) {
				merchants.add(new GwkPdtMerchant(list.getJSONObject(i)));
			}
			return merchants;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}
	
	public static List<GwkPdtMerchant> createPdtMerchantList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkPdtMerchant> merchants = new ArrayList<GwkPdtMerchant>();
			for (int i = 0; i < array.length(); i++) {
				merchants.add(new GwkPdtMerchant(array.getJSONObject(i)));
			}
			return merchants;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

	/**
	 * Expects the response body itself to be a JSON array of merchant objects.
	 */
	public static List<GwkPdtMerchant> createPdtMerchantList(Response res) throws OpenYiqifaException {
		try {
			JSONArray list = res.asJSONArray();
			List<GwkPdtMerchant> merchants = new ArrayList<GwkPdtMerchant>();
			for (int i = 0; i < list.length(); i++) {
				merchants.add(new GwkPdtMerchant(list.getJSONObject(i)));
			}
			return merchants;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
}
