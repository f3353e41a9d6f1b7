package open4j.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.OpenYiqifaResponse;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Site record built from one JSON object. Parsing fills only name and unionUrl; every other field
 * keeps its default until a setter is called.
 */
public class GwkTuanWebSite extends OpenYiqifaResponse {
    private long id;
    private String name;
    private String unionUrl;
    private String dataHref;
    private String href;
    private String linkman;
    private String phone;
    private long province;
    private long city;
    private String region;
    private String street;
    private String email;
    private long mainPriority;// 品牌团
    private long recommendPriority;// 推荐度
    private String allianceCode;// 联盟代码
    /**
     * Starts at 0, and init never reads it, so a parsed entry always carries type 0.
     */
    private int allianceCodeType = 0;// 联盟代码的类型
    private int highlight;// 首页铝大团是否加红
    /**
     * Neither date is set by init, so both stay null on a parsed entry.
     */
    private Date createTime;
    private Date lastModified;
    private String cityEn;
    /**
     * Boxed so it can be null. It stays null unless setCid is called, since init never reads it.
     */
    private Long cid;// 商家分类Id

    /**
     * Starts at STATUS_UNAUDITED, so a freshly parsed entry reads as unaudited.
     */
    private int status = STATUS_UNAUDITED;
    private int flag; // 0：all转码， 1：priceGap
    private int codeFlag; // 0：未转码， 1：已转码

    // 商家状态
    public static final int STATUS_UNAUDITED = 0;// 未审核
    public static final int STATUS_FAIL = 1;// 未通过
    public static final int STATUS_SUCCESS = 2;// 已通过

    // 商家开启进程方式
    public static final int ACT_PARAM = 0;// 参数
    public static final int ACT_REDIRECT = 1;// 跳转

    /**
     * Expects the response body to be a single JSON object, not an array.
     */
    public GwkTuanWebSite(Response res) throws OpenYiqifaException {
        super();
        init(res.asJSONObject());
    }

    public GwkTuanWebSite(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }

    /**
     * Both keys are required. A missing "name" or "unionUrl" raises JSONException, which is
     * rethrown with the full JSON text appended so the failing record shows in the message.
     */
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            name = json.getString("name");
            unionUrl = json.getString("unionUrl");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    /**
     * Paged form: the body is an object holding a "websites" array, plus optional previous_cursor
     * and next_cursor, which become -1 when absent. One bad element aborts the whole call, and no
     * partial list is returned.
     */
    public static PagableResponseList<GwkTuanWebSite> createPagableTuanWebSiteList(Response res) throws OpenYiqifaException {
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("websites");
            int size = list.length();
            // Presized to the array length, so adding every element never grows the backing array.
            // An empty array gives an empty list that still carries the cursors.
            PagableResponseList<GwkTuanWebSite> webSites = new PagableResponseList<GwkTuanWebSite>(size, json, res);
            for (int i = 0; i < size; i++) {
                webSites.add(new GwkTuanWebSite(list.getJSONObject(i)));
            }
            return webSites;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            throw te;
        }
    }

    /**
     * Builds from an array the caller has already extracted. An empty array yields an empty list,
     * and the result carries no cursors.
     */
    public static List<GwkTuanWebSite> createTuanWebSiteList(JSONArray array) throws OpenYiqifaException {
        try {
            List<GwkTuanWebSite> webSites = new ArrayList<GwkTuanWebSite>();
            for (int i = 0; i < array.length(); i++) {
                webSites.add(new GwkTuanWebSite(array.getJSONObject(i)));
            }
            return webSites;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    /**
     * Unlike the paged factory, this expects the body itself to be a top-level JSON array. A
     * failing element aborts the whole list.
     */
    public static List<GwkTuanWebSite> createTuanWebSiteList(Response res) throws OpenYiqifaException {
        try {
            JSONArray list = res.asJSONArray();
            List<GwkTuanWebSite> webSites = new ArrayList<GwkTuanWebSite>();
            for (int i = 0; i < list.length(); i++) {
                webSites.add(new GwkTuanWebSite(list.getJSONObject(i)));
            }
            return webSites;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the href
     */
    public String getHref() {
        return href;
    }

    /**
     * @param href the href to set
     */
    public void setHref(String href) {
        this.href = href;
    }

    /**
     * @return the dataHref
     */
    public String getDataHref() {
        return dataHref;
    }

    /**
     * @param dataHref the dataHref to set
     */
    public void setDataHref(String dataHref) {
        this.dataHref = dataHref;
    }

    /**
     * @return the linkman
     */
    public String getLinkman() {
        return linkman;
    }

    /**
     * @param linkman the linkman to set
     */
    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return the province
     */
    public long getProvince() {
        return province;
    }

    /**
     * @param province the province to set
     */
    public void setProvince(long province) {
        this.province = province;
    }

    /**
     * @return the city
     */
    public long getCity() {
        return city;
    }

    /**
     * @param city the city to set
     */
    public void setCity(long city) {
        this.city = city;
    }

    /**
     * @return the region
     */
    public String getRegion() {
        return region;
    }

    /**
     * @param region the region to set
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * @param street the street to set
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the mainPriority
     */
    public long getMainPriority() {
        return mainPriority;
    }

    /**
     * @param mainPriority the mainPriority to set
     */
    public void setMainPriority(long mainPriority) {
        this.mainPriority = mainPriority;
    }

    /**
     * @return the recommendPriority
     */
    public long getRecommendPriority() {
        return recommendPriority;
    }

    /**
     * @param recommendPriority the recommendPriority to set
     */
    public void setRecommendPriority(long recommendPriority) {
        this.recommendPriority = recommendPriority;
    }

    /**
     * @return the allianceCode
     */
    public String getAllianceCode() {
        return allianceCode;
    }

    /**
     * @param allianceCode the allianceCode to set
     */
    public void setAllianceCode(String allianceCode) {
        this.allianceCode = allianceCode;
    }

    /**
     * @return the allianceCodeType
     */
    public int getAllianceCodeType() {
        return allianceCodeType;
    }

    /**
     * @param allianceCodeType the allianceCodeType to set
     */
    public void setAllianceCodeType(int allianceCodeType) {
        this.allianceCodeType = allianceCodeType;
    }

    /**
     * @return the highlight
     */
    public int getHighlight() {
        return highlight;
    }

    /**
     * @param highlight the highlight to set
     */
    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    /**
     * @return the createTime
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * @return the lastModified
     */
    public Date getLastModified() {
        return lastModified;
    }

    /**
     * @param lastModified the lastModified to set
     */
    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * @return the cityEn
     */
    public String getCityEn() {
        return cityEn;
    }

    /**
     * @param cityEn the cityEn to set
     */
    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    /**
     * @return the cid
     */
    public Long getCid() {
        return cid;
    }

    /**
     * @param cid the cid to set
     */
    public void setCid(Long cid) {
        this.cid = cid;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the flag
     */
    public int getFlag() {
        return flag;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * @return the codeFlag
     */
    public int getCodeFlag() {
        return codeFlag;
    }

    /**
     * @param codeFlag the codeFlag to set
     */
    public void setCodeFlag(int codeFlag) {
        this.codeFlag = codeFlag;
    }

    /**
     * @return the unionUrl
     */
    public String getUnionUrl() {
        return unionUrl;
    }

    /**
     * @param unionUrl the unionUrl to set
     */
    public void setUnionUrl(String unionUrl) {
        this.unionUrl = unionUrl;
    }
}
