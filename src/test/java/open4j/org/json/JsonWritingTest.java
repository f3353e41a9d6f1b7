/*
 * Checks the writing side of the JSON code. A JSONStringer is expected to give its text only once
 * every array and object it opened is closed. A JSONString's own text is expected to be written in
 * verbatim and unquoted, both as a JSONObject value and as a stringer array element.
 */
package open4j.org.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

public class JsonWritingTest {

    @Test
    public void stringerGivesTheTextOnlyOnceComplete() {
        JSONStringer stringer = new JSONStringer();
        stringer.object().key("id").value(7).key("tags").array().value("a");
        // The array and the object are both still open here, so no text is expected yet.
        assertNull(stringer.toString());
        stringer.endArray().endObject();
        assertEquals("{\"id\":7,\"tags\":[\"a\"]}", stringer.toString());
    }

    @Test
    public void aJSONStringWritesItself() {
        JSONString price = new JSONString() {
            public String toJSONString() {
                return "{\"amount\":99}";
            }
        };
        // The value is expected inline as a nested object, not as a quoted string of its text.
        assertEquals("{\"price\":{\"amount\":99}}", new JSONObject().put("price", price).toString());
        JSONStringer stringer = new JSONStringer();
        stringer.array().value(price).endArray();
        assertEquals("[{\"amount\":99}]", stringer.toString());
    }
}
