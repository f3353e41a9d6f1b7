/*
 * Reads a latitude and longitude pair from one JSON object into two doubles; the values never
 * change once the constructor returns, and a missing or non-numeric key fails construction.
 */
package open4j.data;

import java.io.Serializable;

import open4j.OpenYiqifaException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a status was posted, read from its "geo" object. Both keys are required.
 */
public class GeoInfor implements Serializable {
    private static final long serialVersionUID = 2164985302356721486L;
    private double latitude;
    private double longitude;

    public GeoInfor(JSONObject json) throws OpenYiqifaException {
        init(json);
    }

    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            // The first missing key stops the read, and the exception means no GeoInfor reaches
            // the caller.
            latitude = json.getDouble("latitude");
            longitude = json.getDouble("longitude");
        } catch (JSONException je) {
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
