/*
 * Holds campaign details read from JSON, keeping the two ids as longs and every other value as
 * text. Both constructors delegate to init, which requires all ten keys. The static factories
 * build lists by running each array element through the JSONObject constructor. The source is
 * either the "cpscampaigninfo" array of an object response, wrapped in a PagableResponseList, or a
 * bare array or array-bodied response. One bad element stops the whole list.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpsCampaignInfo {

    /**
     * Boxed, but init always assigns it from getLong, so it is non-null on any parsed instance;
     * only setCampaignId can make it null.
     */
    private Long campaignId;
    private String campaignName;
    private String logoPath;
    private String billLinkUrl;
    /**
     * Kept as the raw text from the JSON, with no numeric parsing.
     */
    private String commision;
    private String campaignCycle;
    private String auditingType;
    /**
     * Primitive, unlike campaignId, and the last key init reads.
     */
    private long advertiserId;
    private String topUrl;
    private String description;

    public String getBillLinkUrl() {
        return billLinkUrl;
    }

    public void setBillLinkUrl(String billLinkUrl) {
        this.billLinkUrl = billLinkUrl;
    }

    public String getCommision() {
        return commision;
    }

    public void setCommision(String commision) {
        this.commision = commision;
    }

    public String getCampaignCycle() {
        return campaignCycle;
    }

    public void setCampaignCycle(String campaignCycle) {
        this.campaignCycle = campaignCycle;
    }

    public String getAuditingType() {
        return auditingType;
    }

    public void setAuditingType(String auditingType) {
        this.auditingType = auditingType;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public long getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(long advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Expects the whole response body to be a single campaign object.
     */
    public CpsCampaignInfo(Response res) throws OpenYiqifaException{
        init(res.asJSONObject());
    }
    public CpsCampaignInfo(JSONObject json) throws  OpenYiqifaException{
        init(json);
    }

    /**
     * Keys are read in a fixed order and the first missing or mistyped one throws; the exception
     * leaves the constructor, so no half-filled object reaches a caller. The message carries the
     * JSON error and the full object text.
     */
    private void init(JSONObject json) throws OpenYiqifaException{

        try {
            campaignId = json.getLong("campaignId");
            campaignName = json.getString("campaignName");
            logoPath = json.getString("logoPath");
            billLinkUrl = json.getString("billLinkUrl");
            commision = json.getString("commision");
            campaignCycle = json.getString("campaignCycle");
            auditingType = json.getString("auditingType");
            topUrl = json.getString("topUrl");
            description = json.getString("description");
            advertiserId = json.getLong("advertiserId");
        }catch (JSONException je){
            throw  new OpenYiqifaException(je.getMessage() + ":"  + json.toString(), je);
        }
    }
    /**
     * A missing "cpscampaigninfo" key or a non-array value becomes an OpenYiqifaException wrapping
     * the JSONException, while element errors from init pass through unchanged.
     */
    public static PagableResponseList<CpsCampaignInfo> createPagableCpsCampaignList(Response res ) throws OpenYiqifaException{
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("cpscampaigninfo");
            int size = list.length();
            PagableResponseList<CpsCampaignInfo> campaigns = new PagableResponseList<CpsCampaignInfo>(size,json,res);
            for (int i=0;i<size;i++){
                campaigns.add(new CpsCampaignInfo(list.getJSONObject(i)));
            }
            return campaigns;
        }catch (JSONException jsone){
            throw new OpenYiqifaException(jsone);
        }catch (OpenYiqifaException te){
            throw te;
        }
    }

    /**
     * Returns a new mutable list in array order; an empty array gives an empty list.
     */
    public static List<CpsCampaignInfo> createCpsCampaignInfoList(JSONArray array) throws OpenYiqifaException{

        try {
            List<CpsCampaignInfo> campaigns = new ArrayList<CpsCampaignInfo>();
            for (int i=0;i<array.length();i++){

                campaigns.add(new CpsCampaignInfo(array.getJSONObject(i)));
            }
            return campaigns;
        }catch (JSONException jsone){
            throw  new OpenYiqifaException(jsone);

        }
    }

    /**
     * Same as the array form, but first parses the response body as a top-level array.
     */
    public static List<CpsCampaignInfo> createCpsCampaignInfoList(Response res) throws OpenYiqifaException{
        try {
            JSONArray list = res.asJSONArray();
            List<CpsCampaignInfo> campaigns = new ArrayList<CpsCampaignInfo>();
            for (int i=0;i<list.length();i++){
                campaigns.add(new CpsCampaignInfo(list.getJSONObject(i)));
            }
            return campaigns;
        }catch (JSONException jsone){
            throw new OpenYiqifaException(jsone);
        }
    }
}
