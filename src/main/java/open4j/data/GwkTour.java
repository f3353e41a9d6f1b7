/*
 * Turns tour records from JSON responses into GwkTour beans, and also lets callers build them by
 * hand through constructors and setters. Each JSON constructor goes through init, which reads
 * every field by key with the strict getters. One absent key therefore aborts the whole object
 * with an OpenYiqifaException that carries the offending JSON. The three date fields go through
 * parseDate, which shares one cached SimpleDateFormat per pattern across threads and locks it
 * while parsing. The static list builders loop over a JSON array and call the JSONObject
 * constructor for each element, so one bad element fails the whole list.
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
 * Data Class Describe GwkTour<br>
 * 
 */
public class GwkTour implements Serializable{

    private static final long serialVersionUID = 7133105700868044592L;
    
	private String id;
	
	private String tnid;
	
	private String title;
	
	private String url;
	
	/**
	 * Boxed Long: null when the object comes from the no-arg or id-only constructor, and filled by
	 * getLong in init.
	 */
	private Long days;
	
	/**
	 * Kept as raw text, unlike endDate, updateTime and ksdate, which init parses into Date values.
	 */
	private String startdate;
	
	private Long price;
	
	private String priceInclude;
	
	private String priceExclude;	
	
	private String attention;	
	
	private String warmAttention;	

	private String selfCharge;	

	private String smallPic;	

	private String sights;	
	
	private String info;

	private String company;
	
	private String tel;
	
	private String siteName;

	private String traffic;
	
	private String hotel;
	
	private String tour;
	
	private String fit;
	
	private Date endDate;
	
	private Date updateTime;

	private String topType;
	
	private String signedInfo;
	
	private String payInfo;
	
	private String bookingTips;

	private String city;
	
	/**
	 * Text, not a number; init copies whatever string the JSON holds.
	 */
	private String count;
	
	private String period;
	
	private String provider;
	
	private Date ksdate;
	
	public GwkTour(){}
	
	/**
	 * Only id is set; every other field stays null until a setter fills it.
	 */
	public GwkTour(String id){
		this.id = id;
	}
	
	/**
	 * Assigns each argument straight to its field with no parsing or checks, so the three dates
	 * must already be Date values and startdate stays text.
	 */
	public GwkTour(String id, String tnid, String title, String url, Long days,
			String startdate, Long price, String priceInclude,
			String priceExclude, String attention, String warmAttention,
			String selfCharge, String smallPic, String sights, String info,
			String company, String tel, String siteName, String traffic,
			String hotel, String tour, String fit, Date endDate,
			Date updateTime, String topType, String signedInfo,
			String payInfo, String bookingTips, String city, String count,
			String period, String provider, Date ksdate) {
		super();
		this.id = id;
		this.tnid = tnid;
		this.title = title;
		this.url = url;
		this.days = days;
		this.startdate = startdate;
		this.price = price;
		this.priceInclude = priceInclude;
		this.priceExclude = priceExclude;
		this.attention = attention;
		this.warmAttention = warmAttention;
		this.selfCharge = selfCharge;
		this.smallPic = smallPic;
		this.sights = sights;
		this.info = info;
		this.company = company;
		this.tel = tel;
		this.siteName = siteName;
		this.traffic = traffic;
		this.hotel = hotel;
		this.tour = tour;
		this.fit = fit;
		this.endDate = endDate;
		this.updateTime = updateTime;
		this.topType = topType;
		this.signedInfo = signedInfo;
		this.payInfo = payInfo;
		this.bookingTips = bookingTips;
		this.city = city;
		this.count = count;
		this.period = period;
		this.provider = provider;
		this.ksdate = ksdate;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTnid() {
		return tnid;
	}
	public void setTnid(String tnid) {
		this.tnid = tnid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Long getDays() {
		return days;
	}
	public void setDays(Long days) {
		this.days = days;
	}
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public Long getPrice() {
		return price;
	}
	public void setPrice(Long price) {
		this.price = price;
	}
	public String getPriceInclude() {
		return priceInclude;
	}
	public void setPriceInclude(String priceInclude) {
		this.priceInclude = priceInclude;
	}
	public String getPriceExclude() {
		return priceExclude;
	}
	public void setPriceExclude(String priceExclude) {
		this.priceExclude = priceExclude;
	}
	public String getAttention() {
		return attention;
	}
	public void setAttention(String attention) {
		this.attention = attention;
	}
	public String getWarmAttention() {
		return warmAttention;
	}
	public void setWarmAttention(String warmAttention) {
		this.warmAttention = warmAttention;
	}
	public String getSelfCharge() {
		return selfCharge;
	}
	public void setSelfCharge(String selfCharge) {
		this.selfCharge = selfCharge;
	}
	public String getSmallPic() {
		return smallPic;
	}
	public void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}
	public String getSights() {
		return sights;
	}
	public void setSights(String sights) {
		this.sights = sights;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public String getTraffic() {
		return traffic;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	public String getHotel() {
		return hotel;
	}
	public void setHotel(String hotel) {
		this.hotel = hotel;
	}
	public String getTour() {
		return tour;
	}
	public void setTour(String tour) {
		this.tour = tour;
	}
	public String getFit() {
		return fit;
	}
	public void setFit(String fit) {
		this.fit = fit;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public String getTopType() {
		return topType;
	}
	public void setTopType(String topType) {
		this.topType = topType;
	}
	public String getSignedInfo() {
		return signedInfo;
	}
	public void setSignedInfo(String signedInfo) {
		this.signedInfo = signedInfo;
	}
	public String getPayInfo() {
		return payInfo;
	}
	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}
	public String getBookingTips() {
		return bookingTips;
	}
	public void setBookingTips(String bookingTips) {
		this.bookingTips = bookingTips;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getProvider() {
		return provider;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public Date getKsdate() {
		return ksdate;
	}
	public void setKsdate(Date ksdate) {
		this.ksdate = ksdate;
	}

	/**
	 * 获取团列表
	 * @param array
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTour> createGwkTourList(JSONArray  array) throws OpenYiqifaException {
		// An element that is not a JSON object raises JSONException, which is rewrapped here, and
		// a missing key raises OpenYiqifaException from init; either way no partial list is
		// returned. An empty array gives an empty list.
		try {
			List<GwkTour> tours = new ArrayList<GwkTour>();
			for (int i = 0; i < array.length(); i++) {
				tours.add(new GwkTour(array.getJSONObject(i)));
			}
			return tours;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
    }
	
	/**
	 * Holds one formatter per pattern string; SimpleDateFormat keeps mutable parse state, which is
	 * why parseDate locks each one while using it. The get-then-put in parseDate is not atomic, so
	 * two threads may each build a formatter for a new pattern; the later put replaces the earlier
	 * one, and each is still used under its own lock.
	 */
	private static Map<String, SimpleDateFormat> formatMap = new ConcurrentHashMap<String, SimpleDateFormat>();

    /**
     * Null, empty text and the literal text "null" all give null. Text that does not match the
     * pattern throws OpenYiqifaException.
     */
    protected static Date parseDate(final String str, final String format) throws OpenYiqifaException {
        if (str == null || "".equals(str) || "null".equals(str)) {
            return null;
        }

        // Looked up by the exact pattern text, so two spellings of the same layout get separate
        // formatters.
        SimpleDateFormat sdf = formatMap.get(format);
        if(sdf == null) {
            // English locale lets day and month names parse whatever the JVM default locale is;
            // GMT is the formatter's own zone, while the zone name matched by the "z" letter sets
            // the zone for each parse.
            sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            formatMap.put(format, sdf);
        }

        try {
            // Locking the shared instance keeps two threads from interleaving their use of its
            // internal calendar.
            synchronized (sdf) {
                // With the pattern init passes, text laid out as Date.toString prints it parses:
                // day name, month name, two-digit day, HH:mm:ss, zone name, year. A form such as
                // yyyy-MM-dd throws ParseException.
                return sdf.parse(str); 
            }
        } catch (final ParseException e) {
            // Keeps both the parser's message and the original exception as the cause.
            throw new OpenYiqifaException(e.getMessage(), e);
        }
    }
	
	public GwkTour(Response res) throws OpenYiqifaException {
        super();
        // Expects the response body itself to be a single tour object.
        init(res.asJSONObject());
    }

    public GwkTour(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }
    
    
    /**
     * Reads keys in a fixed order, and the first absent key stops the method. Fields read before
     * it are already set, but the constructor then throws, so the object never reaches the caller.
     */
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
        	id = json.getString("id");
        	tnid = json.getString("tnid");
        	title = json.getString("title");
        	url = json.getString("url");
        	// getLong throws JSONException when the key is absent or its value cannot be read as a
        	// number; the same holds for price.
        	days = json.getLong("days");
        	startdate = json.getString("startdate");
        	price = json.getLong("price");
        	priceInclude = json.getString("priceInclude");
        	priceExclude = json.getString("priceExclude");
        	attention = json.getString("attention");
        	warmAttention = json.getString("warmAttention");
        	selfCharge = json.getString("selfCharge");
        	smallPic = json.getString("smallPic");
        	sights = json.getString("sights");
        	info = json.getString("info");
        	company = json.getString("company");
        	tel = json.getString("tel");
        	siteName = json.getString("siteName");
        	traffic = json.getString("traffic");
        	hotel = json.getString("hotel");
        	tour = json.getString("tour");
        	fit = json.getString("fit");
        	// All three dates use one pattern and so share one cached formatter. Empty text or the
        	// literal "null" leaves the field null rather than failing.
        	endDate = parseDate(json.getString("endDate"), "EEE MMM dd HH:mm:ss z yyyy");
        	updateTime = parseDate(json.getString("updateTime"), "EEE MMM dd HH:mm:ss z yyyy");
        	topType = json.getString("topType");
        	signedInfo = json.getString("signedInfo");
        	payInfo = json.getString("payInfo");
        	bookingTips = json.getString("bookingTips");
        	city = json.getString("city");
        	count = json.getString("count");
        	period = json.getString("period");
        	provider = json.getString("provider");
        	ksdate = parseDate(json.getString("ksdate"), "EEE MMM dd HH:mm:ss z yyyy");
        } catch (final JSONException je) {
            // The full JSON text is appended so the message shows which record lacked which key.
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }
	
	/**
	 * Expects a JSON object whose "gwktours" key holds the tour array. The element count, the
	 * object and the response are all passed to PagableResponseList, and the count is read once
	 * before the loop.
	 */
	public static PagableResponseList<GwkTour> createPagableProductList(Response res) throws OpenYiqifaException {
		try {
			JSONObject json = res.asJSONObject();
			JSONArray list = json.getJSONArray("gwktours");
			int size = list.length();
			PagableResponseList<GwkTour> tours = new PagableResponseList<GwkTour>(size, json, res);
	        for (int i = 0; i < size; i++) {
	        	tours.add(new GwkTour(list.getJSONObject(i)));
	        }
	        return tours;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		} catch (OpenYiqifaException te) {
			throw te;
		}
	}
	
	/**
	 * 获取团列表
	 * @param array
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTour> createProductList(JSONArray array) throws OpenYiqifaException {
		// Same steps and failure rules as createGwkTourList.
		try {
			List<GwkTour> tours = new ArrayList<GwkTour>();
			for (int i = 0; i < array.length(); i++) {
				tours.add(new GwkTour(array.getJSONObject(i)));
			}
			return tours;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
    }	
	
	/**
	 * 获取团列表
	 * @param res
	 * @return
	 * @throws OpenYiqifaException
	 */
	public static List<GwkTour> createProductList(Response res) throws OpenYiqifaException {
		try {
			// Unlike createPagableProductList, the response body here must be the bare array, not
			// an object holding one.
			JSONArray list = res.asJSONArray();
			List<GwkTour> tours = new ArrayList<GwkTour>();
			for (int i = 0; i < list.length(); i++) {
				tours.add(new GwkTour(list.getJSONObject(i)));
			}
			return tours;
		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone);
		}
	}

}
