/*
 * Checks parseDate's locale and zone handling, its null results for empty text and its failure on
 * text that is no date.
 */
package open4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

public class OpenYiqifaResponseTest {

    @Test
    public void parseDateReadsEnglishNamesInGmtWhateverTheLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Under a Chinese default locale, a parser built on the default locale would reject "Mon"
        // and "Jan"; the English parser must still read them.
        Locale.setDefault(Locale.CHINA);
        try {
            assertEquals(1420452000000L,
                    OpenYiqifaResponse.parseDate("Mon, 05 Jan 2015 10:00", "EEE, dd MMM yyyy HH:mm").getTime());
        } finally {
            // Restoring the old default in finally keeps later tests in the same JVM unaffected,
            // even when the assert fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void parseDateGivesNullForNoTextAndThrowsForBadText() throws Exception {
        String pattern = "EEE MMM dd HH:mm:ss z yyyy";
        assertNull(OpenYiqifaResponse.parseDate(null, pattern));
        assertNull(OpenYiqifaResponse.parseDate("", pattern));
        assertNull(OpenYiqifaResponse.parseDate("null", pattern));
        try {
            OpenYiqifaResponse.parseDate("yesterday", pattern);
            fail("bad text was read as a date");
        } catch (OpenYiqifaException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("yesterday"));
        }
    }
}
