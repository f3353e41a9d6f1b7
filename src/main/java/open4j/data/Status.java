/*
 * Builds a status post, with its reply, retweet, favorite and paging-cursor details, from JSON.
 * Both constructors pass a JSON object to init, which reads every scalar key as required and
 * converts three date keys with the inherited parseDate. It builds the nested User, GeoInfor and
 * Venue only when their keys hold a value. Any JSON failure becomes OpenYiqifaException carrying
 * the whole record text. constructStatuses maps a JSON array, given directly or as a response
 * body, to a list; the remaining methods are plain getters and setters.
 */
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

public class Status extends OpenYiqifaResponse {

    private long      id;                           //状态的id
    private String    source;                       //来源,html的a标签
    private Date      created_at;                   //状态的发布时间
    private String    text;                         //状态的文字内容
    private long      in_reply_to_status_id;        //回复ID,针对某条微博的回复
    private long      in_reply_to_user_id;          //回复人UID
    private String    in_reply_to_screen_name;      //回复人昵称
    
    private int       retweet_count;                //转发次数,该状态被转发的次数
    private int       comments_count;               //评论次数,该状态收到的评论次数
    private Date      favorited_at;                 //收藏时间
    private String    in_reply_to_status_text;      //原微博文本
    private String    in_reply_to_user_name;        //原微博作者昵称

    private boolean   favorited;                    //是否已收藏
    private String    cursor_id;                    //返回结果的游标，翻页用
    private long      root_in_reply_to_status_id;   //最顶层回复微博ID
    private boolean   is_retweet_by_user;           //是否已被当前用户转发
    private long      retweet_user_id;              //原始转发人UID
    private String    retweet_user_name;            //原始转发人昵称
    private String    retweet_user_screen_name;     //原始转发人昵称screen_name
    private Date      retweet_created_at;           //原始转发时间

    private long      root_in_reply_to_user_id;     //最顶层回复人UID
    private String    root_in_reply_to_screen_name; //最顶层回复人昵称
    private String    root_in_reply_to_user_name;   //最顶层回复人昵称
    private String    root_in_reply_to_status_text; //顶层原微博文本
    /**
     * The three nested objects stay null when their key is missing or holds JSON null; no other
     * field is optional.
     */
    private User      user;
    private GeoInfor  geoInfor;
    private Venue     venue;

    public Status(Response res) throws OpenYiqifaException {
        // Parses the response body as one JSON object and reads it exactly as the JSONObject
        // constructor does.
        init(res.asJSONObject());
    }

    public Status(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            // Every scalar key is required: getLong, getInt, getString and getBoolean throw
            // JSONException when the key is absent or cannot be converted, so one missing field
            // such as "cursor_id" fails the whole status.
            id = json.getLong("id");
            source = json.getString("source");
            // The pattern matches the text form of java.util.Date.toString, day and month names
            // included, and favorited_at and retweet_created_at use it too. The key must exist
            // even when no date is set, since getString runs before parseDate.
            created_at = parseDate(json.getString("created_at"), "EEE MMM dd HH:mm:ss z yyyy");
            text = json.getString("text");
            in_reply_to_status_id = json.getLong("in_reply_to_status_id");
            in_reply_to_user_id = json.getLong("in_reply_to_user_id");
            in_reply_to_screen_name = json.getString("in_reply_to_screen_name");
            retweet_count = json.getInt("retweet_count");
            comments_count = json.getInt("comments_count");
            favorited_at = parseDate(json.getString("favorited_at"),
                            "EEE MMM dd HH:mm:ss z yyyy");
            in_reply_to_status_text = json.getString("in_reply_to_status_text");
            in_reply_to_user_name = json.getString("in_reply_to_user_name");
            // getBoolean accepts a JSON boolean or the strings "true" and "false" in any letter
            // case, and throws on anything else; is_retweet_by_user is read the same way.
            favorited = json.getBoolean("favorited");
            // Kept as text rather than parsed as a number, so it is passed back exactly as
            // received.
            cursor_id = json.getString("cursor_id");
            root_in_reply_to_status_id = json.getLong("root_in_reply_to_status_id");
            is_retweet_by_user = json.getBoolean("is_retweet_by_user");
            retweet_user_id = json.getLong("retweet_user_id");
            retweet_user_name = json.getString("retweet_user_name");
            retweet_user_screen_name = json.getString("retweet_user_screen_name");
            retweet_created_at = parseDate(json.getString("retweet_created_at"),
                            "EEE MMM dd HH:mm:ss z yyyy");
            root_in_reply_to_user_id = json.getLong("root_in_reply_to_user_id");
            root_in_reply_to_screen_name = json.getString("root_in_reply_to_screen_name");
            root_in_reply_to_user_name = json.getString("root_in_reply_to_user_name");
            root_in_reply_to_status_text = json.getString("root_in_reply_to_status_text");

            // isNull is true both for a missing key and for JSON null, which makes these nested
            // objects optional. A present value that is not an object makes getJSONObject throw,
            // and that JSONException is wrapped below.
            if (!json.isNull("user")) {
                user = new User(json.getJSONObject("user"));
            }
            if (!json.isNull("geo")) {
                geoInfor = new GeoInfor(json.getJSONObject("geo"));
            }
            if (!json.isNull("venue")) {
                venue = new Venue(json.getJSONObject("venue"));
            }
        } catch (JSONException je) {
            // The message is the JSON error, a colon and the whole record text, with the
            // JSONException kept as the cause.
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(Date created_at) {
        this.created_at = created_at;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getInReplyToStatusId() {
        return in_reply_to_status_id;
    }

    public void setInReplyToStatusId(long in_reply_to_status_id) {
        this.in_reply_to_status_id = in_reply_to_status_id;
    }

    public long getInReplyToUserId() {
        return in_reply_to_user_id;
    }

    public void setInReplyToUserId(long in_reply_to_user_id) {
        this.in_reply_to_user_id = in_reply_to_user_id;
    }

    public String getInReplyToScreenName() {
        return in_reply_to_screen_name;
    }

    public void setInReplyToScreeName(String in_reply_to_screen_name) {
        this.in_reply_to_screen_name = in_reply_to_screen_name;
    }

    public int getRetweetCount() {
        return retweet_count;
    }

    public void setRetweetCount(int retweet_count) {
        this.retweet_count = retweet_count;
    }

    public int getCommentsCount() {
        return comments_count;
    }

    public void setCommentsCount(int comments_count) {
        this.comments_count = comments_count;
    }

    public Date getFavoritedAt() {
        return favorited_at;
    }

    public void setFavoritedAt(Date favorited_at) {
        this.favorited_at = favorited_at;
    }

    public String getInReplyToStatusText() {
        return in_reply_to_status_text;
    }

    public void setInReplyToStatusText(String in_reply_to_status_text) {
        this.in_reply_to_status_text = in_reply_to_status_text;
    }

    public String getInReplyToUserName() {
        return in_reply_to_user_name;
    }

    public void setInReplyToUserName(String in_reply_to_user_name) {
        this.in_reply_to_user_name = in_reply_to_user_name;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public String getCursorId() {
        return cursor_id;
    }

    public void setCursorId(String cursor_id) {
        this.cursor_id = cursor_id;
    }

    public long getRootInReplyToStatusId() {
        return root_in_reply_to_status_id;
    }

    public void setRootInReplyToStatusId(long root_in_reply_to_status_id) {
        this.root_in_reply_to_status_id = root_in_reply_to_status_id;
    }

    public boolean isIsRetweetByUser() {
        return is_retweet_by_user;
    }

    public void setIsRetweetByUser(boolean is_retweet_by_user) {
        this.is_retweet_by_user = is_retweet_by_user;
    }

    public long getRetweetUserId() {
        return retweet_user_id;
    }

    public void setRetweetUserId(long retweet_user_id) {
        this.retweet_user_id = retweet_user_id;
    }

    public String getRetweetUserName() {
        return retweet_user_name;
    }

    public void setRetweetUserName(String retweet_user_name) {
        this.retweet_user_name = retweet_user_name;
    }

    public String getRetweetUserScreenName() {
        return retweet_user_screen_name;
    }

    public void setRetweetUserScreenName(String retweet_user_screen_name) {
        this.retweet_user_screen_name = retweet_user_screen_name;
    }

    public Date getRetweetCreatedAt() {
        return retweet_created_at;
    }

    public void setRetweetCreatedAt(Date retweet_created_at) {
        this.retweet_created_at = retweet_created_at;
    }

    public long getRootInReplyToUserId() {
        return root_in_reply_to_user_id;
    }

    public void setRootInReplyToUserId(long root_in_reply_to_user_id) {
        this.root_in_reply_to_user_id = root_in_reply_to_user_id;
    }

    public String getRootInReplyToScreenName() {
        return root_in_reply_to_screen_name;
    }

    public void setRootInReplyToScreenName(String root_in_reply_to_screen_name) {
        this.root_in_reply_to_screen_name = root_in_reply_to_screen_name;
    }

    public String getRootInReplyToUserName() {
        return root_in_reply_to_user_name;
    }

    public void setRootInReplyToUserName(String root_in_reply_to_user_name) {
        this.root_in_reply_to_user_name = root_in_reply_to_user_name;
    }

    public String getRootInReplyToStatusText() {
        return root_in_reply_to_status_text;
    }

    public void setRootInReplyToStatusText(String root_in_reply_to_status_text) {
        this.root_in_reply_to_status_text = root_in_reply_to_status_text;
    }

    /**
     * Null when the "user" key was missing or JSON null at construction; getGeoInfor and getVenue
     * follow the same rule for "geo" and "venue".
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public GeoInfor getGeoInfor() {
        return geoInfor;
    }

    public void setGeoInfor(GeoInfor geoInfor) {
        this.geoInfor = geoInfor;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public static List<Status> constructStatuses(JSONArray jsonArray) throws OpenYiqifaException {
        try {
            // The list is pre-sized to the array length. An empty array gives an empty list, and
            // the first element that is not an object or fails init aborts the loop, so no partial
            // list is returned.
            int size = jsonArray.length();
            List<Status> statuses = new ArrayList<Status>(size);
            for (int i = 0; i < size; i++) {
                statuses.add(new Status(jsonArray.getJSONObject(i)));
            }
            return statuses;
        } catch (JSONException jsone) {
            // A JSONException from getJSONObject is wrapped without the record text;
            // OpenYiqifaException from the Status constructor already carries it and is rethrown
            // as is.
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            throw te;
        }
    }

    public static List<Status> constructStatuses(Response res) throws OpenYiqifaException {
        // The response body itself must be a top-level JSON array; its elements then follow the
        // same rules as the array overload.
        return constructStatuses(res.asJSONArray());
    }
}
