/*
 * Holds a category record built either from values or from a JSON object. Lists are made by
 * walking a JSON array and calling the JSONObject constructor once per element. Unlike
 * GwkHotBrand, its numeric fields are Long wrappers and can be null. createTime comes in through
 * the cached, GMT-zoned parseDate and goes out as text through getDateStringByPattern.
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

public class GwkHotBrandCategory implements java.io.Serializable{
	
	private static final long serialVersionUID = -3887490172178196957L;
	
	/**
	 * Wrapper type, so id may be null and getId may return null.
	 */
	private Long id;
    
	private String name;
    
	private String status;
  
	private Long recommendPriority;
   
	private String remark;
   
	private Date createTime;

	/**
	 * Formatters per pattern for this class only, filled lazily by parseDate.
	 */
	private static Map<String, SimpleDateFormat> formatMap = new ConcurrentHashMap<String, SimpleDateFormat>();
	 /**
	  * Returns null for null, empty or literal "null" input. Otherwise it parses with a cached
	  * formatter that uses English names and the GMT zone, locking that formatter for the call
	  * because it holds parse state.
	  */
	 protected static Date parseDate(String str, String format) throws OpenYiqifaException {
			if (str != null && !"".equals(str) && !"null".equals(str)) {
				SimpleDateFormat sdf = formatMap.get(format);
				if (sdf == null) {
					sdf = new SimpleDateFormat(format,Locale.ENGLISH);
					sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
					formatMap.put(format, sdf);
				}
				try {
					synchronized (sdf) {
						return sdf.parse(str);
					}
				} catch (ParseException e) {
					throw new OpenYiqifaException(e.getMessage(), e);
				}
			} else {
				return null;
			}
		}
    
	public GwkHotBrandCategory() {
		super();
	}
	/**
	 * Leaves remark and createTime null, so getCreateTime returns "".
	 */
	public GwkHotBrandCategory(Long id,String name, String status, Long recommendPriority){
		this.id = id;
		this.name = name;
		this.status =status;
		this.recommendPriority = recommendPriority;
	}
	public GwkHotBrandCategory(Long id,String name, String status, Long recommendPriority,
			 String remark, Date createTime){
		this.id = id;
		this.name = name;
		this.status =status;
		this.recommendPriority = recommendPriority;
		this.remark = remark;
		this.createTime = createTime;
	}
	
	public Long getId() {
		return id;
	}
	

	public void setId(Long id) {
		this.id = id;
	}

	
	
	public String getName() {
		return name;
	}
	

	public void setName(String name) {
		this.name = name;
	}

	
	
	public String getStatus() {
		return status;
	}
	

	public void setStatus(String status) {
		this.status = status;
	}

	
	
	public Long getRecommendPriority() {
		return recommendPriority;
	}
	

	public void setRecommendPriority(Long recommendPriority) {
		this.recommendPriority = recommendPriority;
	}

	
	
	public String getRemark() {
		return remark;
	}
	

	public void setRemark(String remark) {
		this.remark = remark;
	}

	
	
	/**
	 * Returns text in the JVM default zone and locale, or "" when no time is set.
	 */
	public String getCreateTime() {
		return getDateStringByPattern(createTime,"yyyy-MM-dd HH:mm:ss");
	}
	

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Builds a new formatter on every call, so no instance is shared between threads.
	 */
	public static String getDateStringByPattern(Date date,String pattern){
		if(date == null){
			return "";
		}
		SimpleDateFormat sf = new SimpleDateFormat(pattern);
		return sf.format(date);
	}
	
	/**
	 * Produces the same result as createGwkHotBrandCategoryList(JSONArray).
	 */
	public static List<GwkHotBrandCategory> createHotBrandCategoryList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkHotBrandCategory> categorys = new ArrayList<GwkHotBrandCategory>();
			for(int i = 0; i < array.length();i++){
				categorys.add(new GwkHotBrandCategory(array.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	public GwkHotBrandCategory(JSONObject json) throws OpenYiqifaException {
		super();
		init(json);
	}
	/**
	 * All six keys are required. id and recommendPriority are read with getLong into Long fields.
	 * A missing key or a malformed time aborts construction, and the message includes the full
	 * JSON.
	 */
	private void init(JSONObject json) throws OpenYiqifaException {
		try {
			id = json.getLong("id");
			name = json.getString("name");
			status = json.getString("status");
			recommendPriority = json.getLong("recommendPriority");
			remark = json.getString("remark");
			createTime = parseDate(json.getString("createTime"),"EEE MMM dd HH:mm:ss z yyyy");
		} catch (JSONException je) {
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}
	
	/**
	 * The response body must be a top-level JSON array. An empty array gives an empty list, and
	 * one bad element fails the whole call.
	 */
	public static List<GwkHotBrandCategory> createGwkHotBrandCategoryList(Response res) throws OpenYiqifaException {
		try {
			JSONArray list = res.asJSONArray();
			List<GwkHotBrandCategory> categorys = new ArrayList<GwkHotBrandCategory>();
			for(int i = 0; i < list.length();i++){
				categorys.add(new GwkHotBrandCategory(list.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	
	public static List<GwkHotBrandCategory> createGwkHotBrandCategoryList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkHotBrandCategory> categorys = new ArrayList<GwkHotBrandCategory>();
			for(int i = 0; i < array.length();i++){
				categorys.add(new GwkHotBrandCategory(array.getJSONObject(i)));
			}
			return categorys;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
}
