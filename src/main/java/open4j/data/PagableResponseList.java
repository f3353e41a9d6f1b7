/*
 * An ArrayList that also carries the previous and next paging cursors read from the object it was
 * built from.
 */
package open4j.data;

import java.util.ArrayList;

import open4j.http.Response;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * @param <T> 要封装的对象
 */

public class PagableResponseList<T> extends ArrayList<T> {
    private final long previousCursor;
    private final long nextCursor;
    private static final long serialVersionUID = 1531950333538983361L;

    /**
     * Package-private, so only code in this package creates it; size is just the initial capacity.
     */
    PagableResponseList(int size, JSONObject json, Response res) {
        super(size);
        previousCursor = getLong(json, "previous_cursor");
        nextCursor = getLong(json, "next_cursor");
    }

    // 缺少该字段时返回 -1
    private long getLong(JSONObject json, String key) {
        long result = -1;
        try {
            result = json.getLong(key);
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * 是否存在前面数据
     *
     * @return true 存在前面数据
     */
    public boolean hasPrevious() {
        // Only a cursor of exactly 0 means there is no earlier page. The -1 stored for a missing
        // key counts as present, so a response that lacks previous_cursor makes this return true.
        if (0 != previousCursor) {
            return true;
        }
        return false;
    }

    /***
     * 返回源数据中的前一个数据是哪个
     *
     * @return 前一个数据的值
     */
    public long getPreviousCursor() {
        return previousCursor;
    }

    /**
     * 是否存在下一页
     *
     * @return true 存在
     */
    public boolean hasNext() {
        // Follows the same rule as hasPrevious: 0 ends paging, and any other value, including -1,
        // reports a next page.
        if (0 != nextCursor) {
            return true;
        }
        return false;
    }

    /**
     * 返回源数据中的后一个数据是哪个
     *
     * @return 后一个数据的值
     */
    public long getNextCursor() {
        return nextCursor;
    }
}
