/*
 * An adapter class that implements the listener interface and adds no methods.
 */
package open4j.async;

public class AsyncOpenYiqifaAdapter implements  OpenYiqifaListener  {
}
