/*
 * Pins the string Version.getVersion() returns to the release this test expects.
 */
package open4j;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {

    @Test
    public void versionIsTheReleasedOne() {
        assertEquals("1.0", Version.getVersion());
    }
}
