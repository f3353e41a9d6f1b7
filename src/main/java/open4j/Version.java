package open4j;

/**
* Class describing the library version
*/
public class Version {
    /**
     * A compile-time constant that getVersion always returns unchanged.
     */
    private static final String VERSION = "1.0";
    /**
    * @return the version
    */
    public static String getVersion() {
        return VERSION;
    }

}
