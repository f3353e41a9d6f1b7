/*
 * Gives the response subclasses one date reader that turns answer text into Date values. A parser
 * is built on the first call with each pattern and kept in a static map, so later calls with that
 * pattern, from any subclass or thread, share that one instance.
 */
package open4j;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base class of the response types that the API answers with.
 */
public class OpenYiqifaResponse implements java.io.Serializable {
    private static final long serialVersionUID = 2519097006236924722L;

    /**
     * One parser per pattern string, shared by all subclasses.
     */
    private static Map<String, SimpleDateFormat> formatMap = new ConcurrentHashMap<String, SimpleDateFormat>();

    public OpenYiqifaResponse() {
        super();
    }

    /**
     * Returns null for null, empty or the literal text "null". Text that does not match the
     * pattern throws OpenYiqifaException.
     */
    protected static Date parseDate(String str, String format) throws OpenYiqifaException {
        if (str == null || "".equals(str) || "null".equals(str)) {
            return null;
        }
        SimpleDateFormat sdf = formatMap.get(format);
        if (sdf == null) {
            // English names such as "Mon" and "Jan" whatever the default locale; GMT where the
            // text names no zone.
            sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            formatMap.put(format, sdf);
        }
        try {
            // SimpleDateFormat keeps its parse state inside the instance, and the map hands the
            // same instance to every caller, so parses on it must not overlap.
            synchronized (sdf) {
                return sdf.parse(str);
            }
        } catch (ParseException e) {
            // The ParseException's message quotes the text that failed, and it becomes this
            // exception's message.
            throw new OpenYiqifaException(e.getMessage(), e);
        }
    }
}
