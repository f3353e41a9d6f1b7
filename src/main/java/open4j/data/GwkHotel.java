/*
 * Holds one hotel listing and builds such listings from JSON returned by the open4j HTTP layer.
 * Every JSON-taking path funnels into the private init, which reads each field as a string, turns
 * the id into a long and turns the two timestamps into Date objects through parseDate. The static
 * factories walk a JSON array, either bare or under the "gwkhotels" key of a response object, and
 * build one hotel per element, wrapping JSON errors in OpenYiqifaException. parseDate keeps a
 * cache of formatters, one per pattern, shared by all instances and threads.
 */
package open4j.data;

import java.io.Serializable;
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
 * 管网客的酒店对象实体类
 */
public class GwkHotel implements Serializable {
	/**
	 * Fixed serialization version; changing it makes hotels serialized under the current value
	 * unreadable.
	 */
	private static final long serialVersionUID = 3750342254586373796L;
	
	private long id; // id
	private String name; // 商品名称
	private String hotelId; // 商品链接的id
	private String address; // 商品地址
	private String url; // url
	private String introduction; // 商品简介
	private String picurl; // 商品图片
	private String localPicurl; // 本地图片
	private String localPicstatus; // 本地图片状态
	private String star; // 商品描述
	private String roominfo; // 房间信息
	private String privilege; // 优待信息
	private String city; // 所在城市
	private String brand; //商品品牌
	private String searchKeyword; // 搜索关键词
	private String price; // 商品价格
	private String status; // 商品状态:启用或停用
	private String startdate; // 商品有效期开始时间
	private String enddate; // 商品有效期结束时间
	/**
	 * Set only from a parsed timestamp; stays null when the JSON text is empty or "null".
	 */
	private Date createDate; // 创建时间
	private Date updateDate; // 修改时间
	private String identify; // 唯一标示
	private String memo; // 备注
	private String starlevel; // 星级
	private String advertiser; // 供应商
	private String minprice; // 最少金额
	
	public GwkHotel(){
		
	}
	
	/**
	 * Copies each argument into the field of the same name with no parsing or checks, so nulls are
	 * kept as given; note brand sits between city and searchKeyword in the parameter order.
	 */
	public GwkHotel(long id, String name, String hotelId, String address,
			String url, String introduction, String picurl, String localPicurl,
			String localPicstatus, String star, String roominfo,
			String privilege, String city, String brand, String searchKeyword, String price,
			String status, String startdate, String enddate, Date createDate,
			Date updateDate, String identify, String memo, String starlevel,
			String advertiser, String minprice) {
		super();
		this.id = id;
		this.name = name;
		this.hotelId = hotelId;
		this.address = address;
		this.url = url;
		this.introduction = introduction;
		this.picurl = picurl;
		this.localPicurl = localPicurl;
		this.localPicstatus = localPicstatus;
		this.star = star;
		this.roominfo = roominfo;
		this.privilege = privilege;
		this.city = city;
		this.brand = brand;
		this.searchKeyword = searchKeyword;
		this.price = price;
		this.status = status;
		this.startdate = startdate;
		this.enddate = enddate;
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.identify = identify;
		this.memo = memo;
		this.starlevel = starlevel;
		this.advertiser = advertiser;
		this.minprice = minprice;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getLocalPicurl() {
		return localPicurl;
	}

	public void setLocalPicurl(String localPicurl) {
		this.localPicurl = localPicurl;
	}

	public String getLocalPicstatus() {
		return localPicstatus;
	}

	public void setLocalPicstatus(String localPicstatus) {
		this.localPicstatus = localPicstatus;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getRoominfo() {
		return roominfo;
	}

	public void setRoominfo(String roominfo) {
		this.roominfo = roominfo;
	}

	public String getPrivilege() {
		return privilege;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getBrand() {
		return brand;
	}
	
	public void setBrand(String brand) {
		this.brand = brand;
	}
	
	public String getSearchKeyword() {
		return searchKeyword;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getStarlevel() {
		return starlevel;
	}

	public void setStarlevel(String starlevel) {
		this.starlevel = starlevel;
	}

	public String getAdvertiser() {
		return advertiser;
	}

	public void setAdvertiser(String advertiser) {
		this.advertiser = advertiser;
	}

	public String getMinprice() {
		return minprice;
	}

	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}

	/**
	 * Builds one hotel per element in index order. The first element that is not an object, or
	 * that lacks a required key, aborts the whole call with OpenYiqifaException, so a partial list
	 * is never returned.
	 */
	public static List<GwkHotel> createGwkHotelList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkHotel> hotels = new ArrayList<GwkHotel>();
			for (int i = 0; i < array.length(); i++) {
				hotels.add(new GwkHotel(array.getJSONObject(i)));
			}
			return hotels;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}
	
	/**
	 * One formatter per pattern string, so repeated parses reuse the same SimpleDateFormat; the
	 * concurrent map lets several threads look up and insert without external locking.
	 */
	private static Map<String,SimpleDateFormat> formatMap=new ConcurrentHashMap<String, SimpleDateFormat>();
	/**
	 * Null, an empty string and the literal text "null" all give null. Any other text that does
	 * not match the pattern throws OpenYiqifaException.
	 */
	protected static Date parseDate(String str,String format) throws OpenYiqifaException {
		if(str==null||"".equals(str)||"null".equals(str))return null;
		SimpleDateFormat sdf = formatMap.get(format);
		// On a cache miss the formatter is built and stored. Two threads missing at once may each
		// build one and the later put wins, which only costs an extra instance.
		if(sdf==null){
			// English locale so weekday and month names such as Mon or Jan parse whatever the JVM
			// default locale is; GMT is set as the formatter's zone so the result does not depend
			// on the JVM default zone.
			sdf = new SimpleDateFormat(format,
                    Locale.ENGLISH);
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			formatMap.put(format, sdf);
		}
		try {
			// SimpleDateFormat keeps mutable state while parsing, so the shared instance is locked
			// for each parse; locking is per pattern, so different patterns don't block each
			// other.
			synchronized (sdf) {
				return sdf.parse(str);
			}
		} catch (ParseException e) {
			throw new OpenYiqifaException(e.getMessage(), e);
		}
    }
	
	/**
	 * Reads the response body as one JSON object and fills the fields from it through init.
	 */
	public GwkHotel(Response res) throws OpenYiqifaException {
		init(res.asJSONObject());
	}

	public GwkHotel(JSONObject json) throws OpenYiqifaException {
		init(json);
	}

	/**
	 * Every key read here must be present: a missing key throws JSONException, which is rewrapped
	 * with the full JSON text for diagnosis. The id must be decimal digits that fit a long, e.g.
	 * "42" gives 42; non-numeric text throws NumberFormatException, which this handler does not
	 * catch.
	 */
	private void init(JSONObject json) throws OpenYiqifaException {
		// Keys are read one after another, so the first missing key stops the fill; since init
		// runs inside a constructor, the half-filled object never reaches a caller.
		try {
			this.id = Long.parseLong(json.getString("id"));
			this.name = json.getString("name");
			this.hotelId = json.getString("hotelId");
			this.address = json.getString("address");
			this.url = json.getString("url");
			this.introduction = json.getString("introduction");
			this.picurl = json.getString("picurl");
			this.localPicurl = json.getString("localPicurl");
			this.localPicstatus = json.getString("localPicstatus");
			this.star = json.getString("star");
			this.roominfo = json.getString("roominfo");
			this.privilege = json.getString("privilege");
			this.city = json.getString("city");
			this.brand = json.getString("brand");
			this.searchKeyword = json.getString("searchKeyword");
			this.price = json.getString("price");
			this.status = json.getString("status");
			this.startdate = json.getString("startdate");
			this.enddate = json.getString("enddate");
			// Both timestamps use the shape Date.toString() produces: weekday, month, day, time,
			// zone abbreviation, then year. Empty or "null" text leaves the field null.
			this.createDate = parseDate(json.getString("createDate"),"EEE MMM dd HH:mm:ss z yyyy");
			this.updateDate = parseDate(json.getString("updateDate"),"EEE MMM dd HH:mm:ss z yyyy");
			this.identify = json.getString("identify");
			this.starlevel = json.getString("starlevel");
			this.advertiser = json.getString("advertiser");
			this.minprice = json.getString("minprice");
			this.memo = json.getString("memo");
		} catch (JSONException je) {
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}
	
	/**
	 * Expects an object whose "gwkhotels" array holds the hotels. The array length, the whole
	 * object and the response go to PagableResponseList, then each element is appended in order;
	 * an OpenYiqifaException from a bad element is rethrown unchanged.
	 */
	public static PagableResponseList<GwkHotel> createPagableProductList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("gwkhotels");
			int size = list.length();
			PagableResponseList<GwkHotel> hotels = new PagableResponseList<GwkHotel>(size, json, res);
			for (int i = 0; i < size; i++) {
				hotels.add(new GwkHotel(list.getJSONObject(i)));
			}
			return hotels;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}
	
	/**
	 * Same steps and failure behaviour as createGwkHotelList, one hotel per array element in
	 * order.
	 */
	public static List<GwkHotel> createProductList(JSONArray array) throws OpenYiqifaException {
		try {
			List<GwkHotel> hotels = new ArrayList<GwkHotel>();
			for (int i = 0; i < array.length(); i++) {
				hotels.add(new GwkHotel(array.getJSONObject(i)));
			}
			return hotels;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

	/**
	 * Expects the response body itself to be a JSON array, not an object with a "gwkhotels" key.
	 */
	public static List<GwkHotel> createProductList(Response res) throws OpenYiqifaException {
		try {
			JSONArray list = res.asJSONArray();
			List<GwkHotel> hotels = new ArrayList<GwkHotel>();
			for (int i = 0; i < list.length(); i++) {
				hotels.add(new GwkHotel(list.getJSONObject(i)));
			}
			return hotels;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

}
