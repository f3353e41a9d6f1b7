/*
 * Checked exception for every failure of this client, whether an HTTP status, a lost connection or
 * unreadable JSON; each constructor keeps a message, a cause, or both.
 */
package open4j;

/**
 * Raised when an API answer cannot be read or a request fails. The data classes wrap every
 * JSONException in it, with the offending JSON in the message.
 */
public class OpenYiqifaException extends Exception {
    private static final long serialVersionUID = -2623309261327598087L;

    public OpenYiqifaException(String message) {
        super(message);
    }

    public OpenYiqifaException(String message, Throwable cause) {
        super(message, cause);
    }

    public OpenYiqifaException(Throwable cause) {
        super(cause);
    }
}
