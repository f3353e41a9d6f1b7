/*
 * Turns discount records from JSON into serializable beans. The constructors hand a JSONObject to
 * init, which copies each field and runs the three time fields through parseDate. The static list
 * builders walk a JSON array and call the JSONObject constructor once per element. parseDate keeps
 * a static cache of formatters, one per pattern, shared by all instances and threads.
 * JSONExceptions caught here are rethrown as OpenYiqifaException, so callers handle a single
 * exception type.
 */
package open4j.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discount entry built from one JSON object. Every key read in init but productName is required,
 * and the three time fields are parsed from text laid out like Date.toString().
 */
public class GwkDiscount implements java.io.Serializable{
	private static final long serialVersionUID = 3192189933706795456L;
	private String id;
	private String name;
	private String merchantid;
	private String activityurl;
	private String picurl;
	/**
	 * The three Date fields stay null when the source text was empty or the literal "null".
	 */
	private Date endtime;
	private Date createtime;
	private Date lastmodified;
	private String categoryid;
	private String searchstring;
	private String localpicurl;
	private String merchantname;
	private String websiteurl;
	private String unicode;
	private String categroy;
	
    /**
     * Formatters keyed by pattern string. parseDate builds each one on first use and every later
     * call reuses it, and the concurrent map lets threads look up and publish entries without
     * extra locking.
     */
    private static Map<String, SimpleDateFormat> formatMap = new ConcurrentHashMap<String, SimpleDateFormat>();
    /**
     * Returns null for null, empty or literal "null" input, so an absent time stays null instead
     * of failing. Otherwise it parses with English weekday and month names and GMT as the
     * formatter's zone; the zone written in the text still decides the resulting instant.
     */
    protected static Date parseDate(String str, String format) throws OpenYiqifaException {
		if (str != null && !"".equals(str) && !"null".equals(str)) {
			SimpleDateFormat sdf = formatMap.get(format);
			// If two threads miss at the same moment, each may build a formatter. The later put
			// replaces the earlier one, and each thread still parses only under the lock of the
			// instance it holds.
			if (sdf == null) {
				sdf = new SimpleDateFormat(format,Locale.ENGLISH);
				sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
				formatMap.put(format, sdf);
			}
			try {
				// SimpleDateFormat keeps mutable parse state, so the shared instance must be used
				// by one thread at a time.
				synchronized (sdf) {
					return sdf.parse(str);
				}
			} catch (ParseException e) {
				// A malformed time aborts the whole init, and the ParseException is kept as the
				// cause.
				throw new OpenYiqifaException(e.getMessage(), e);
			}
		} else {
			return null;
		}
	}
	
	public GwkDiscount() {
		super();
	}
	/**
	 * The response body must be a single JSON object, not an array.
	 */
	public GwkDiscount(Response res) throws OpenYiqifaException {
		super();
		init(res.asJSONObject());
	}

	public GwkDiscount(JSONObject json) throws OpenYiqifaException {
		super();
		init(json);
	}
	
	/**
	 * Fills fields in order, and a missing required key throws partway through. Because the
	 * exception escapes the constructor, no half-filled object reaches the caller.
	 */
	private void init(JSONObject json) throws OpenYiqifaException {
		try {
			id = json.getString("id");
			name = json.optString("productName");
			activityurl = json.getString("activityurl");
			categoryid = json.getString("categoryid");
			categroy = json.getString("categroy");
			createtime = parseDate(json.getString("createtime"),"EEE MMM dd HH:mm:ss z yyyy");
			endtime = parseDate(json.getString("endtime"),"EEE MMM dd HH:mm:ss z yyyy");
			lastmodified = parseDate(json.getString("lastmodified"),"EEE MMM dd HH:mm:ss z yyyy");
			localpicurl = json.getString("localpicurl");
			merchantid = json.getString("merchantid");
			merchantname = json.getString("merchantname");
			name = json.getString("name");
			picurl = json.getString("picurl");
			searchstring = json.getString("searchstring");
			unicode = json.getString("unicode");
			websiteurl = json.getString("websiteurl");
		} catch (JSONException je) {
			// Appends the full JSON text so the failing record can be seen in the message.
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}
	/**
	 * Expects a response object that holds a "gwkdiscounts" array. The result is sized from that
	 * array's length and is also given the whole object and the response. An empty array gives an
	 * empty list, and one bad element fails the call with no partial list.
	 */
	public static PagableResponseList<GwkDiscount> createPagableProductList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("gwkdiscounts");
			int size = list.length();
			PagableResponseList<GwkDiscount> discounts = new PagableResponseList<GwkDiscount>(size, json,res);
			for(int i = 0;i < size;i++){
				discounts.add(new GwkDiscount(list.getJSONObject(i)));
			}
			return discounts;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	
	/**
	 * Each element must be a JSON object; getJSONObject throws for any other element, and that
	 * failure ends the whole call.
	 */
	public static List<GwkDiscount> createProductList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkDiscount> discounts = new ArrayList<GwkDiscount>();
			for(int i = 0; i < array.length();i++){
				discounts.add(new GwkDiscount(array.getJSONObject(i)));
			}
			return discounts;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	
	/**
	 * Same as the array form, except the response body itself must be a top-level JSON array.
	 */
	public static List<GwkDiscount> createProductList(Response res) throws OpenYiqifaException {
		try {
			JSONArray list = res.asJSONArray();
			List<GwkDiscount> discounts = new ArrayList<GwkDiscount>();
			for(int i = 0;i < list.length();i++){
				discounts.add(new GwkDiscount(list.getJSONObject(i)));
			}
			return discounts;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public String getActivityurl() {
		return activityurl;
	}

	public void setActivityurl(String activityurl) {
		this.activityurl = activityurl;
	}

	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	
	public Date getEndtime() {
		return endtime;
	}
	
	public void setEndtime(Date endtime) {
		this.endtime = endtime;
	}
	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public Date getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(Date lastmodified) {
		this.lastmodified = lastmodified;
	}
	
	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}
	
	public String getSearchstring() {
		return searchstring;
	}
	
	public void setSearchstring(String searchstring) {
		this.searchstring = searchstring;
	}
	
	
	public String getLocalpicurl() {
		return localpicurl;
	}
	
	public void setLocalpicurl(String localpicurl) {
		this.localpicurl = localpicurl;
	}
	
	
	public String getMerchantname() {
		return merchantname;
	}

	public void setMerchantname(String merchantname) {
		this.merchantname = merchantname;
	}
	public String getWebsiteurl() {
		return websiteurl;
	}
	
	public void setWebsiteurl(String websiteurl) {
		this.websiteurl = websiteurl;
	}
	
	
	public String getUnicode() {
		return unicode;
	}
	
	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}
	
	
	public String getCategroy() {
		return categroy;
	}
	
	public void setCategroy(String categroy) {
		this.categroy = categroy;
	}
	
	/**
	 * Same flow as createPagableProductList, but reads the "limitActivitys" array; the two differ
	 * only in the key they expect.
	 */
	public static PagableResponseList<GwkDiscount> createPagableGwkDiscountList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("limitActivitys");
			int size = list.length();
			PagableResponseList<GwkDiscount> discounts = new PagableResponseList<GwkDiscount>(size, json,res);
			for(int i = 0;i < size;i++){
				discounts.add(new GwkDiscount(list.getJSONObject(i)));
			}
			return discounts;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	

	/**
	 * Produces the same result as createProductList(JSONArray).
	 */
	public static List<GwkDiscount> createGwkDiscountList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkDiscount> discounts = new ArrayList<GwkDiscount>();
			for(int i = 0; i < array.length();i++){
				
				discounts.add(new GwkDiscount(array.getJSONObject(i)));
			}
			return discounts;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	

	}
