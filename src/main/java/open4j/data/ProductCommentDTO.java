/*
 * Holds one product comment record, built from a JSON object or filled through setters, and can be
 * serialized. The JSON constructor runs init, which treats every key as required and turns the two
 * date keys into Date values through parseDate. init wraps any JSON failure in OpenYiqifaException
 * with the full record text. parseDate shares one formatter per pattern across threads through a
 * static cache and locks each formatter while parsing. The two date-string getters rebuild their
 * text from the Date fields whenever those are set, and createGwkCommentList maps a JSON array to
 * a list of these records.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品点评DTO
 */
public class ProductCommentDTO implements Serializable {
    /**
     * Fixed id for Java serialization; serialized forms read back only by a class with the same
     * id, and changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1423729743070018785L;
    private long              id;                                     // 表id
    private long              productId;                              // 产品ID
    private long              merchantId;                             // 商户ID
    private String            productName;                            // 产品名称
    private String            merchantName;                           // 商户名称
    private String            productident;                           // 产品标识
    private String            title;                                  // 标题
    private String            content;                                // 内容
    private int               xingcount;                              // 星级
    private int               good;                                   // 好
    private int               normal;                                 // 普通
    private int               less;                                   // 差

    private String            type;                                   // 类型
    private String            identpinglun;                           // 点评标识
    private String            commenturl;                             // 详细点评链接
    private String            commentuser;                            // 点评者
    private String            commentpic;                             // 点评者头像
    private String            commentuserurl;                         // 点评者个人链接
    /**
     * Parsed from the "lastvisit" key; when non-null it takes precedence over lastvisitdate in
     * that field's getter.
     */
    private Date              lastvisit;                              // 上次访问时间
    private String            lastvisitdate;                          // 上次访问时间String
    private int               total;                                  // 总数
    private int               commentCount;                           // 点评数
    /**
     * Parsed from "commentDate"; when non-null, getCommentDateString rebuilds commentDateString
     * from it.
     */
    private Date              commentDate;                            // 点评时间
    private String            commentDateString;                      // 点评时间String
    /**
     * Defaults to 1 only for objects made with the no-argument constructor; init always overwrites
     * it from the required "page" key.
     */
    private int               page             = 1;                   // 当前页
    private int               rownum;                                 // 行数

    /**
     * Kept apart from good, normal and less; init reads goodCount, normalCount and lessCount from
     * their own keys and nothing links the two sets.
     */
    private int               goodCount;                              // 好评
    private int               normalCount;                            // 中评
    private int               lessCount;                              // 差评

    // 日期格式缓存，按格式字符串复用
    private static Map<String, SimpleDateFormat> formatMap = new ConcurrentHashMap<String, SimpleDateFormat>();

    // 按指定格式解析日期字符串，解析失败时抛出 OpenYiqifaException
    protected static Date parseDate(String str, String format) throws OpenYiqifaException {
        // Null, empty text and the literal text "null" all give a null Date instead of an
        // exception, so an absent date does not fail the record.
        if (str == null || "".equals(str) || "null".equals(str)) {
            return null;
        }
        // Formatters are cached per pattern string. The get-then-put is not atomic, so two threads
        // may each build one for the same pattern; the later put replaces the earlier, and each
        // still parses under its own lock.
        SimpleDateFormat sdf = formatMap.get(format);
        if (sdf == null) {
            // Locale.ENGLISH lets day and month names such as "Mon" and "Jan" parse whatever the
            // JVM's default locale is; the formatter's zone is set to GMT.
            sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            formatMap.put(format, sdf);
        }
        try {
            // SimpleDateFormat keeps parse state in the instance and is not thread-safe, and this
            // instance is shared through the static map, so each parse holds the formatter's
            // monitor.
            synchronized (sdf) {
                return sdf.parse(str);
            }

        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as OpenYiqifaException with the
            // parser's message, and the ParseException as its cause.
            throw new OpenYiqifaException(e.getMessage(), e);
        }

    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getLessCount() {
        return lessCount;
    }

    public void setLessCount(int lessCount) {
        this.lessCount = lessCount;
    }

    /**
     * Leaves every field at its Java default except page, which starts at 1.
     */
    public ProductCommentDTO() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getProductident() {
        return productident;
    }

    public void setProductident(String productident) {
        this.productident = productident;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getXingcount() {
        return xingcount;
    }

    public void setXingcount(int xingcount) {
        this.xingcount = xingcount;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getLess() {
        return less;
    }

    public void setLess(int less) {
        this.less = less;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentpinglun() {
        return identpinglun;
    }

    public void setIdentpinglun(String identpinglun) {
        this.identpinglun = identpinglun;
    }

    public String getCommenturl() {
        return commenturl;
    }

    public void setCommenturl(String commenturl) {
        this.commenturl = commenturl;
    }

    public String getCommentuser() {
        return commentuser;
    }

    public void setCommentuser(String commentuser) {
        this.commentuser = commentuser;
    }

    public String getCommentpic() {
        return commentpic;
    }

    public void setCommentpic(String commentpic) {
        this.commentpic = commentpic;
    }

    public String getCommentuserurl() {
        return commentuserurl;
    }

    public void setCommentuserurl(String commentuserurl) {
        this.commentuserurl = commentuserurl;
    }

    public Date getLastvisit() {
        return lastvisit;
    }

    public void setLastvisit(Date lastvisit) {
        this.lastvisit = lastvisit;
    }

    public String getLastvisitdate() {
        // A new formatter is built on each call, so no locking is needed. It formats in the JVM
        // default time zone rather than the GMT zone parseDate uses, so the wall-clock text can
        // differ from the parsed text by the zone offset.
        SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (lastvisit != null) {
            // Whenever lastvisit is set, its formatted value overwrites the stored string. A value
            // from the "lastvisitdate" key or from setLastvisitdate is returned only while
            // lastvisit is null.
            lastvisitdate = fd.format(lastvisit);
        }
        return lastvisitdate;
    }

    public void setLastvisitdate(String lastvisitdate) {
        this.lastvisitdate = lastvisitdate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Date getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(Date commentDate) {
        this.commentDate = commentDate;
    }

    public String getCommentDateString() {
        // Same rule as getLastvisitdate: a non-null commentDate is formatted as yyyy-MM-dd
        // HH:mm:ss in the default zone and replaces any stored commentDateString.
        SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (commentDate != null) {
            commentDateString = fd.format(commentDate);
        }
        return commentDateString;
    }

    public void setCommentDateString(String commentDateString) {
        this.commentDateString = commentDateString;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    // 列表页构造
    public static List<ProductCommentDTO> createGwkCommentList(JSONArray array)
                                                                               throws OpenYiqifaException {
        // An empty array gives an empty list. The first element that is not an object or lacks a
        // required key aborts with OpenYiqifaException, and no partial list is returned.
        try {
            List<ProductCommentDTO> comments = new ArrayList<ProductCommentDTO>();
            for (int i = 0; i < array.length(); i++) {
                comments.add(new ProductCommentDTO(array.getJSONObject(i)));
            }
            return comments;
        } catch (JSONException jsone) {
            // Only a JSONException from getJSONObject lands here; exceptions from the constructor
            // already carry the record text and pass out unchanged.
            throw new OpenYiqifaException(jsone);
        }
    }

    // 单条数据构造
    public ProductCommentDTO(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    // 构造方法
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            // Every key is required, numbers included: getLong and getInt throw when a key is
            // missing or not numeric, so one absent field fails the whole record.
            id = json.getLong("id");
            productId = json.getLong("productId");
            merchantId = json.getLong("merchantId");
            productName = json.getString("productName");
            merchantName = json.getString("merchantName");
            productident = json.getString("productident");
            title = json.getString("title");
            content = json.getString("content");
            xingcount = json.getInt("xingcount");

            good = json.getInt("good");
            normal = json.getInt("normal");
            less = json.getInt("less");

            type = json.getString("type");
            identpinglun = json.getString("identpinglun");
            commenturl = json.getString("commenturl");

            commentuser = json.getString("commentuser");
            commentpic = json.getString("commentpic");
            commentuserurl = json.getString("commentuserurl");

            // The pattern matches the text form of java.util.Date.toString. The raw
            // "lastvisitdate" string is still stored beside it, but its getter shows that string
            // only when this parse gave null.
            lastvisit = parseDate(json.getString("lastvisit"), "EEE MMM dd HH:mm:ss z yyyy");
            lastvisitdate = json.getString("lastvisitdate");
            total = json.getInt("total");
            commentCount = json.getInt("commentCount");

            commentDate = parseDate(json.getString("commentDate"), "EEE MMM dd HH:mm:ss z yyyy");
            commentDateString = json.getString("commentDateString");
            // Overwrites the default page of 1 set in the field declaration.
            page = json.getInt("page");
            rownum = json.getInt("rownum");
            goodCount = json.getInt("goodCount");
            normalCount = json.getInt("normalCount");
            lessCount = json.getInt("lessCount");

        } catch (JSONException je) {
            // The message is the JSON error, a colon and the whole record text, with the
            // JSONException kept as the cause.
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

}
