/*
 * Holds the place a status names, as an id and a name copied from one JSON object at construction;
 * a missing or mistyped key throws from the constructor, so no half-filled Venue exists, and the
 * values never change afterwards.
 */
package open4j.data;

import java.io.Serializable;

import open4j.OpenYiqifaException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The place a status names, read from its "venue" object. Both keys are required.
 */
public class Venue implements Serializable {
    private static final long serialVersionUID = -4181463718295536011L;
    private long id;
    private String name;

    public Venue(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            id = json.getLong("id");
            name = json.getString("name");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
