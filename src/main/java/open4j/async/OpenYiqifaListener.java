/*
 * Declares a listener interface that has no methods of its own.
 */
package open4j.async;

public interface OpenYiqifaListener {
}
