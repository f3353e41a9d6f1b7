/*
 * Holds the author of a status: a numeric id, a screen name and a display name, all copied from
 * one JSON object when it is constructed. Nothing changes afterwards, and a missing or mistyped
 * key throws from the constructor, so no half-filled User exists.
 */
package open4j.data;

import java.io.Serializable;

import open4j.OpenYiqifaException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The author of a status, read from its "user" object. All three keys are required.
 */
public class User implements Serializable {
    private static final long serialVersionUID = -6345893237975349030L;
    private long id;
    private String screen_name;
    private String name;

    public User(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            id = json.getLong("id");
            screen_name = json.getString("screen_name");
            name = json.getString("name");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public long getId() {
        return id;
    }

    public String getScreenName() {
        return screen_name;
    }

    public String getName() {
        return name;
    }
}
