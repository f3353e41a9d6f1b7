package open4j.org.json;

import java.io.StringWriter;

import org.json.JSONWriter;

/**
 * A JSONStringer is a JSONWriter that writes into a string, which toString()
 * returns once the JSON text is complete.
 */
public class JSONStringer extends JSONWriter {
    /**
     * Make a fresh JSONStringer. It can be used to build one JSON text.
     */
    public JSONStringer() {
        // A StringWriter buffers everything written, so toString can return it.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the
     * JSONStringer instance. It will return <code>null</code> if there was a
     * problem in the construction of the JSON text (such as the calls to
     * <code>array</code> were not properly balanced with calls to
     * <code>endArray</code>).
     * @return The JSON text.
     */
    @Override
	public String toString() {
        // Mode 'd' is reached only after the outermost array or object is closed; before that,
        // null is returned.
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
