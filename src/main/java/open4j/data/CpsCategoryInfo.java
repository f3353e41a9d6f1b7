/*
 * Holds a category's id, label and campaign count read from JSON, with the count kept as text
 * rather than a number. Both constructors go through init, which requires all three keys. The
 * factories build lists from the "cpscategoryinfo" array of an object response, wrapped in a
 * PagableResponseList, or from a bare array or an array-bodied response.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpsCategoryInfo {
    /**
     * Boxed, but init always sets it through getLong, so it is non-null after parsing.
     */
    private Long categoryId;
    private String label;
    /**
     * Stored as the JSON string value; no numeric conversion is done here.
     */
    private String campaignCount;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCampaignCount() {
        return campaignCount;
    }

    public void setCampaignCount(String campaignCount) {
        this.campaignCount = campaignCount;
    }

    public CpsCategoryInfo(Response res) throws OpenYiqifaException{
        init(res.asJSONObject());
    }
    public CpsCategoryInfo(JSONObject json) throws OpenYiqifaException{
        init(json);
    }

    /**
     * The first missing or mistyped key throws an OpenYiqifaException carrying the error and the
     * full object text.
     */
    private void init(JSONObject json) throws OpenYiqifaException{
        try {
            categoryId = json.getLong("categoryId");
            label = json.getString("label");
            campaignCount = json.getString("campaignCount");
        }catch (JSONException je){
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    /**
     * The element count, the object and the response go to the list before any element is added;
     * failures while building an element pass through unchanged.
     */
    public static PagableResponseList<CpsCategoryInfo> createPagableCpsCategoryList(Response res) throws OpenYiqifaException{
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("cpscategoryinfo");
            int size = list.length();
            PagableResponseList<CpsCategoryInfo> categorys = new PagableResponseList<CpsCategoryInfo>(size,json,res);
            for (int i=0;i<size;i++){
                categorys.add(new CpsCategoryInfo(list.getJSONObject(i)));
            }
            return categorys;
        }catch (JSONException jsone){
            throw new OpenYiqifaException(jsone);
        }catch (OpenYiqifaException te){
            throw te;
        }
    }

    public static List<CpsCategoryInfo> createCpsCategoryInfoList(JSONArray array) throws OpenYiqifaException{

        try {
            List<CpsCategoryInfo> categorys = new ArrayList<CpsCategoryInfo>();
            for (int i=0;i<array.length();i++){

                categorys.add(new CpsCategoryInfo(array.getJSONObject(i)));
            }
            return categorys;
        }catch (JSONException jsone){
            throw  new OpenYiqifaException(jsone);

        }
    }

    /**
     * Requires the body to be a top-level JSON array; each element goes through the JSONObject
     * constructor, and an empty array gives an empty list.
     */
    public static List<CpsCategoryInfo> createCpsCategoryList(Response res) throws OpenYiqifaException{
        try {
            JSONArray list = res.asJSONArray();
            List<CpsCategoryInfo> categorys = new ArrayList<CpsCategoryInfo>();
            for (int i=0;i<list.length();i++){
                categorys.add(new CpsCategoryInfo(list.getJSONObject(i)));
            }
            return categorys;
        }catch (JSONException jsone){
            throw new OpenYiqifaException(jsone);
        }
    }
}
