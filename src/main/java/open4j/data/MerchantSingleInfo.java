/*
 * Holds one merchant's campaign name, logo path and bill link, parsed from a JSON object, and is
 * serializable. Its static factory turns a parse failure into a blank object instead of an
 * exception.
 */
package open4j.data;

import java.io.Serializable;

import open4j.OpenYiqifaException;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantSingleInfo implements Serializable {

    /**
     * A fixed value keeps the serialization id from changing when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves all three fields null; the factory uses it as its fallback.
     */
    public MerchantSingleInfo() {

    }
    private String campaignName;
    private String logoPath;
    private String billLinkUrl;

    public MerchantSingleInfo(JSONObject json) throws OpenYiqifaException {
        super();
        init(json);
    }

    /**
     * All three keys are required; the first missing one throws, with the source JSON in the
     * message.
     */
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            campaignName = json.getString("campaignName");
            logoPath = json.getString("logoPath");
            billLinkUrl = json.getString("billLinkUrl");
           
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public static MerchantSingleInfo createMerchantSingleInfo(JSONObject json) throws OpenYiqifaException{
        // If the parsing constructor throws, info keeps this blank instance. A record missing
        // logoPath therefore yields an object with every field null rather than a partly filled
        // one, and the error only reaches the stack trace.
        MerchantSingleInfo info = new MerchantSingleInfo();
        try {
            info = new MerchantSingleInfo(json);
        } catch (OpenYiqifaException e) {
            e.printStackTrace();
        }
        
        return info;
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
     * @return the billLinkUrl
     */
    public String getBillLinkUrl() {
        return billLinkUrl;
    }

    /**
     * @param billLinkUrl the billLinkUrl to set
     */
    public void setBillLinkUrl(String billLinkUrl) {
        this.billLinkUrl = billLinkUrl;
    }

}
