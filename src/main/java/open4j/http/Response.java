/*
 * Wraps the raw text of one API answer and turns it into org.json values on request. The body is
 * kept as given and parsed anew on each call, so a caller that needs the tree more than once
 * should keep the returned object.
 */
package open4j.http;

import open4j.OpenYiqifaException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of one API answer.
 */
public class Response {
    private final String body;

    public Response(String body) {
        this.body = body;
    }

    /**
     * The body must be one JSON object; anything else throws with the body in the message.
     */
    public JSONObject asJSONObject() throws OpenYiqifaException {
        try {
            return new JSONObject(body);
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone.getMessage() + ":" + body, jsone);
        }
    }

    /**
     * The body must be one JSON array; anything else throws with the body in the message.
     */
    public JSONArray asJSONArray() throws OpenYiqifaException {
        try {
            return new JSONArray(body);
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone.getMessage() + ":" + body, jsone);
        }
    }
}
