/*
 * Turns JSON merchant records into Merchant objects and gathers them into either a plain list or a
 * cursor-paged list. Each constructor hands its JSON object to init, which copies nine keys into
 * fields. The three static factories differ only in where the array comes from: a named member of
 * a response object, an array the caller already has, or the whole response body. Any bad element
 * stops the whole build, so a caller gets every record or an exception.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Merchant {
    /**
     * Read from the key merchantid, which is separate from id below; init requires both.
     */
    private long merchantid;
    private String cat; // 分类
    private String logo; // logo
    private String name; // 商家名称
    private String unionurl; // 联盟地址
    private String memo; // 备注
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    private String createdate;
    private long priority;
    private long id;

    public Merchant(Response res) throws OpenYiqifaException {
        init(res.asJSONObject());
    }

    public Merchant(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    /**
     * Reads all nine keys in order, numbers first. The first key that is missing or of the wrong
     * type throws, and the exception text ends with the whole source JSON, so the bad record can
     * be seen in the message.
     */
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            merchantid = json.getLong("merchantid");
            priority = json.getLong("priority");
            id = json.getLong("id");
            cat = json.getString("cat");
            logo = json.getString("logo");
            name = json.getString("name");
            unionurl = json.getString("unionurl");
            memo = json.getString("memo");
            createdate = json.getString("createdate");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    /**
     * Expects a top-level object whose merchants array holds the records. That same object
     * supplies the paging cursors, and the array length only sets the list's starting capacity. An
     * empty array gives an empty list whose cursors still come from the response.
     */
    public static PagableResponseList<Merchant> createPagableMerchantList(Response res) throws OpenYiqifaException {
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("merchants");
            int size = list.length();
            PagableResponseList<Merchant> merchants = new PagableResponseList<Merchant>(size, json, res);
            for (int i = 0; i < size; i++) {
                merchants.add(new Merchant(list.getJSONObject(i)));
            }
            return merchants;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            throw te;
        }
    }

    /**
     * Builds a plain list from an array the caller has already extracted. An element that is not a
     * JSON object raises JSONException, which is wrapped.
     */
    public static List<Merchant> createMerchantList(JSONArray array) throws OpenYiqifaException {
        try {
            List<Merchant> merchants = new ArrayList<Merchant>();
            for (int i = 0; i < array.length(); i++) {
                merchants.add(new Merchant(array.getJSONObject(i)));
            }
            return merchants;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    /**
     * Unlike the paged factory, this needs the response body itself to be the array, with no
     * wrapper object and no cursors.
     */
    public static List<Merchant> createMerchantList(Response res) throws OpenYiqifaException {
        try {
            JSONArray list = res.asJSONArray();
            List<Merchant> merchants = new ArrayList<Merchant>();
            for (int i = 0; i < list.length(); i++) {
                merchants.add(new Merchant(list.getJSONObject(i)));
            }
            return merchants;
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
     * @return the cat
     */
    public String getCat() {
        return cat;
    }

    /**
     * @param cat the cat to set
     */
    public void setCat(String cat) {
        this.cat = cat;
    }

    /**
     * @return the logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * @param logo the logo to set
     */
    public void setLogo(String logo) {
        this.logo = logo;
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
     * @return the unionurl
     */
    public String getUnionurl() {
        return unionurl;
    }

    /**
     * @param unionurl the unionurl to set
     */
    public void setUnionurl(String unionurl) {
        this.unionurl = unionurl;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @param memo the memo to set
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * @return the createdate
     */
    public String getCreatedate() {
        return createdate;
    }

    /**
     * @param createdate the createdate to set
     */
    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * @return the priority
     */
    public long getPriority() {
        return priority;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(long priority) {
        this.priority = priority;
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

}
