/*
 * Maps JSON records that pair a merchant id with a category into MerchantCat objects, either
 * singly or as lists. init copies two keys. The static factories walk an array, taken either from
 * a merchantCats member of a response object that also holds paging cursors or from a bare array,
 * and build one object per element, stopping at the first bad one.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantCat {
    private long merchantid;
    /**
     * Filled from the JSON key cat, not category; getCategory reads it and setCat writes it.
     */
    private String category; // 分类

    public MerchantCat(Response res) throws OpenYiqifaException {
        init(res.asJSONObject());
    }

    public MerchantCat(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    /**
     * Both keys are required; if either is missing, init throws with the full source JSON appended
     * to the message.
     */
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            merchantid = json.getLong("merchantid");
            category = json.getString("cat");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    /**
     * Cursors come from the same top-level object that holds merchantCats. One failing element
     * discards the records already added.
     */
    public static PagableResponseList<MerchantCat> createPagableMerchantCatList(Response res) throws OpenYiqifaException {
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("merchantCats");
            int size = list.length();
            PagableResponseList<MerchantCat> merchantCats = new PagableResponseList<MerchantCat>(size, json, res);
            for (int i = 0; i < size; i++) {
                merchantCats.add(new MerchantCat(list.getJSONObject(i)));
            }
            return merchantCats;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            throw te;
        }
    }

    /**
     * An empty array gives an empty list; an element that is not an object raises a JSONException,
     * which is wrapped.
     */
    public static List<MerchantCat> createMerchantCatList(JSONArray array) throws OpenYiqifaException {
        try {
            List<MerchantCat> merchantCats = new ArrayList<MerchantCat>();
            for (int i = 0; i < array.length(); i++) {
                merchantCats.add(new MerchantCat(array.getJSONObject(i)));
            }
            return merchantCats;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    /**
     * Takes a response whose whole body is the array, so no cursors are kept.
     */
    public static List<MerchantCat> createMerchantCatList(Response res) throws OpenYiqifaException {
        try {
            JSONArray list = res.asJSONArray();
            List<MerchantCat> merchantCats = new ArrayList<MerchantCat>();
            for (int i = 0; i < list.length(); i++) {
                merchantCats.add(new MerchantCat(list.getJSONObject(i)));
            }
            return merchantCats;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    /**
     * @return the merchantid
     */
    public long getMerchantid() {
        return merchantid;
    }

    /**
     * @param merchantid the merchantid to set
     */
    public void setMerchantid(long merchantid) {
        this.merchantid = merchantid;
    }

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category the category to set
     */
    public void setCat(String category) {
        this.category = category;
    }

}
