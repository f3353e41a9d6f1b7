/*
 * Builds JSON answer bodies for the data tests, where each text field echoes its own key so
 * asserts can name the expected value directly.
 */
package open4j.data;

import open4j.http.Response;

/**
 * Answer bodies for the tests, written with ' for " to keep them readable.
 */
final class Bodies {
    static final String DATE = "'Mon Jan 05 10:00:00 GMT 2015'";
    static final long DATE_MILLIS = 1420452000000L;

    private Bodies() {
    }

    static Response body(String json) {
        return new Response(json.replace('\'', '"'));
    }

    /**
     * A JSON object with the given members, then one member per key holding the key's own name.
     */
    static String record(String members, String... keys) {
        StringBuilder sb = new StringBuilder("{").append(members);
        for (String key : keys) {
            // sb.length() > 1 means something follows "{", so record("", "a") gives {'a':'a'} and
            // record("'x':1", "a") gives {'x':1,'a':'a'}.
            sb.append(sb.length() > 1 ? "," : "").append('\'').append(key).append("':'").append(key).append('\'');
        }
        return sb.append('}').toString();
    }
}
