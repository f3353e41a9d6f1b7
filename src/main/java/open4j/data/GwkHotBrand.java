/*
 * Holds one record that is built either from field values or from JSON. The JSON constructors call
 * init, and the static list builders call the JSONObject constructor once per array element.
 * Numeric fields are stored as primitive longs but exposed through Long getters and setters.
 * createTime is parsed in through parseDate, which caches formatters per pattern, and is read out
 * as text through getDateStringByPattern, which builds a new formatter each time.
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

 public class GwkHotBrand implements java.io.Serializable{
	
		private static final long serialVersionUID = -6768376760457747004L;
		/**
		 * id, recommendPriority and category are primitive, so they default to 0 and cannot hold
		 * null. The Long-typed constructors and setters unbox their argument and throw
		 * NullPointerException when given null.
		 */
		private long id;
	 
	    private String name;
	    
	    private String status;
	  
	    private String merchantUrl;
	   
	    
	    private long recommendPriority;
	  
	    private String remark;
	   
	    
	    private long category;
	  
	    private String isLogo;
	   
	    private String picUrl;
	   
	    private String isColor;
	  
	    private Date createTime;
	   
	    private String linkType;
	    
	    
	    public GwkHotBrand() {
			super();
		}
		public GwkHotBrand(Response res) throws OpenYiqifaException {
			super();
			init(res.asJSONObject());
		}

		public GwkHotBrand(JSONObject json) throws OpenYiqifaException {
			super();
			init(json);
		}
		
	
		/**
		 * Leaves remark, picUrl and createTime null, whereas init requires their keys.
		 */
		public GwkHotBrand( Long id, String name,
				String status, String merchantUrl,
				Long recommendPriority,  Long category,
				String isLogo, String isColor, String linkType) {
			this.id = id;
			this.name = name;
			this.status = status;
			this.merchantUrl = merchantUrl;
			this.recommendPriority = recommendPriority;
			this.category = category;
			this.isLogo = isLogo;
			this.isColor = isColor;
			this.linkType = linkType;
		}
		public GwkHotBrand( Long id, String name, 
				String status, String merchantUrl,
				Long recommendPriority, String remark, 
				Long category, String isLogo, String picUrl,
				String isColor, Date createTime, String linkType) {
			this.id = id;
			this.name = name;
			this.status = status;
			this.merchantUrl = merchantUrl;
			this.recommendPriority = recommendPriority;
			this.remark = remark;
			this.category = category;
			this.isLogo = isLogo;
			this.picUrl = picUrl;
			this.isColor = isColor;
			this.createTime = createTime;
			this.linkType = linkType;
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
	
		public String getMerchantUrl() {
			return merchantUrl;
		}
		
	
		public void setMerchantUrl(String merchantUrl) {
			this.merchantUrl = merchantUrl;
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
	
		public Long getCategory() {
			return category;
		}
		
	
		public void setCategory( Long category) {
			this.category = category;
		}
	
		public String getIsLogo() {
			return isLogo;
		}
		
	
		public void setIsLogo(String isLogo) {
			this.isLogo = isLogo;
		}
	
		public String getPicUrl() {
			return picUrl;
		}
		
	
		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}
	
		public String getIsColor() {
			return isColor;
		}
		
	
		public void setIsColor(String isColor) {
			this.isColor = isColor;
		}
	
		/**
		 * Returns text rather than the stored Date. A null createTime gives "". Otherwise the time
		 * is formatted as year-month-day hour:minute:second in the JVM default zone and locale, so
		 * the instant parsed in init is shown in that zone, not in the zone written in the source
		 * text.
		 */
		public String getCreateTime() {
			return getDateStringByPattern(createTime,"yyyy-MM-dd HH:mm:ss");
		}
		
	
		public void setCreateTime(Date createTime) {
			this.createTime = createTime;
		}
	
		public String getLinkType() {
			return linkType;
		}
		
	
		public void setLinkType(String linkType) {
			this.linkType = linkType;
		}
	
		/**
		 * A fresh formatter on every call means no shared state or locking. A null date gives the
		 * empty string rather than an exception.
		 */
		public static String getDateStringByPattern(Date date,String pattern){
			if(date == null){
				return "";
			}
			SimpleDateFormat sf = new SimpleDateFormat(pattern);
			return sf.format(date);
		}
		

		/**
		 * Any element that is not an object, or that lacks a required key, fails the whole list.
		 */
		public static List<GwkHotBrand> createGwkHotBrandsList(JSONArray array) throws OpenYiqifaException {
			try {
				List<GwkHotBrand> brands = new ArrayList<GwkHotBrand>();
				for(int i = 0; i < array.length();i++){
					brands.add(new GwkHotBrand(array.getJSONObject(i)));
				}
				return brands;
			} catch (JSONException jsone) {
				throw new OpenYiqifaException(jsone);
			}
		}
		/**
		 * The response body must be a top-level JSON array, and the list is presized to its
		 * length.
		 */
		public static List<GwkHotBrand> createGwkHotBrandsList(Response res) throws OpenYiqifaException {
			try {
				JSONArray list = res.asJSONArray();
				int size = list.length();
				List<GwkHotBrand> brands = new ArrayList<GwkHotBrand>(size);
				for (int i = 0; i < size; i++) {
					brands.add(new GwkHotBrand(list.getJSONObject(i)));
				}
				return brands;
			} catch (JSONException jsone) {
				throw new OpenYiqifaException(jsone);
			}
		}
		/**
		 * Every key read here is required: getString or getInt throws for a missing one, and the
		 * message then carries the full JSON. The three numbers are read as int and widened to
		 * long.
		 */
		private void init(JSONObject json) throws OpenYiqifaException {
			try {
				id = json.getInt("id");
				name = json.getString("name");
				status = json.getString("status");
				merchantUrl = json.getString("merchantUrl");
				recommendPriority = json.getInt("recommendPriority");
				remark = json.getString("remark");
				category = json.getInt("category");
				isLogo = json.getString("isLogo");
				picUrl = json.getString("picUrl");
				isColor = json.getString("isColor");
				// Empty or "null" text leaves createTime null, which getCreateTime then shows as
				// "".
				createTime = parseDate(json.getString("createTime"),"EEE MMM dd HH:mm:ss z yyyy");
				linkType = json.getString("linkType");
			} catch (JSONException je) {
				throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
			}
		}
		/**
		 * A cache private to this class, separate from the one in GwkDiscount, so each class
		 * builds its own formatter per pattern.
		 */
		private static Map<String, SimpleDateFormat> formatMap = new ConcurrentHashMap<String, SimpleDateFormat>();
	 	 /**
	 	  * Same contract as the discount parser: null for empty input, English names, a GMT
	 	  * formatter zone, and parsing under the formatter's own lock because SimpleDateFormat
	 	  * holds parse state.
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
}
