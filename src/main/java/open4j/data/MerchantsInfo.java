/*
 * Converts JSON campaign records, each with an id, name, logo path and bill link, into
 * MerchantsInfo objects, singly or in lists. init reads the four keys. The factories feed it each
 * element of an array taken either from the merchantinfos member of a response object, along with
 * paging cursors, or from a bare array body. The first element that fails stops the build with an
 * exception.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsInfo {
    /**
     * Boxed, but init always fills it from getLong or throws, so a parsed object never holds null
     * here; only setCampaignId can set null.
     */
    private Long campaignId;
    private String campaignName;
    private String logoPath;
    private String billLink;

    /**
     * @return the campaignId
     */
    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * @param campaignId the campaignId to set
     */
    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * @return the campaignName
     */
    public String getCampaignName() {
        return campaignName;
    }

    /**
     * @param campaignName the campaignName to set
     */
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * @return the logoPath
     */
    public String getLogoPath() {
        return logoPath;
    }

    /**
     * @param logoPath the logoPath to set
     */
    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * @return the billLink
     */
    public String getBillLink() {
        return billLink;
    }

    /**
     * @param billLink the billLink to set
     */
    public void setBillLink(String billLink) {
        this.billLink = billLink;
    }

    /**
     * Both constructors run init right away, so a built object has all four fields from the JSON.
     */
    public MerchantsInfo(Response res) throws OpenYiqifaException {
        super();
        init(res.asJSONObject());
    }

    public MerchantsInfo(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }

    /**
     * Reads campaignId first. A missing or non-numeric id throws before any string is read, and
     * the source JSON is appended to the message.
     */
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            campaignId = json.getLong("campaignId");
            campaignName = json.getString("campaignName");
            logoPath = json.getString("logoPath");
            billLink = json.getString("billLink");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    /**
     * Reads the records from the merchantinfos array and the cursors from the enclosing object;
     * the array length only sets the starting capacity.
     */
    public static PagableResponseList<MerchantsInfo> createPagableMerchantList(Response res) throws OpenYiqifaException {
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("merchantinfos");
            int size = list.length();
            PagableResponseList<MerchantsInfo> merchants = new PagableResponseList<MerchantsInfo>(size, json, res);
            for (int i = 0; i < size; i++) {
                merchants.add(new MerchantsInfo(list.getJSONObject(i)));
            }
            return merchants;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            throw te;
        }
    }

    /**
     * An empty array gives an empty list; a non-object element raises a JSONException, which is
     * wrapped.
     */
    public static List<MerchantsInfo> createMerchantsInfoList(JSONArray array) throws OpenYiqifaException {
        try {
            List<MerchantsInfo> merchants = new ArrayList<MerchantsInfo>();
            for (int i = 0; i < array.length(); i++) {
                merchants.add(new MerchantsInfo(array.getJSONObject(i)));
            }
            return merchants;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    /**
     * The response body must itself be a JSON array, so this list carries no cursors.
     */
    public static List<MerchantsInfo> createMerchantsInfoList(Response res) throws OpenYiqifaException {
        try {
            JSONArray list = res.asJSONArray();
            List<MerchantsInfo> merchants = new ArrayList<MerchantsInfo>();
            for (int i = 0; i < list.length(); i++) {
                merchants.add(new MerchantsInfo(list.getJSONObject(i)));
            }
            return merchants;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }
}
