/*
 * Tests how the data classes' parsers fail on bad JSON. The list and object parsers are expected
 * to wrap the JSONException in an OpenYiqifaException whose message quotes the offending JSON.
 * Some single-record factories are instead expected to absorb the failure and hand back either a
 * default-filled object or null.
 */
package open4j.data;

import static open4j.data.Bodies.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import open4j.OpenYiqifaException;
import open4j.http.Response;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The error paths the parsing jobs rest on.
 */
public class ParsingErrorsTest {

    @Test
    public void aBadRecordFailsWithItsJsonInTheMessage() throws Exception {
        try {
            // The first record is complete and only the second lacks catId, so the failure comes
            // part-way through the list. The message is expected to quote that record as written
            // back out with double quotes, even though the body was given with single quotes.
            Category.createPagableCateGoryList(body("{'categorys':[{'catName':'Books','catId':4},{'catName':'Toys'}]}"));
            fail("a record without catId was accepted");
        } catch (OpenYiqifaException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("{\"catName\":\"Toys\"}"));
            assertTrue(e.getCause() instanceof JSONException);
        }
        try {
            // A user that is present but not an object fails the whole status.
            new Status(body("{'id':1,'user':'ann'}"));
            fail("a status without its keys was accepted");
        } catch (OpenYiqifaException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("\"user\":\"ann\""));
        }
    }

    @Test
    public void aBodyOfTheWrongKindThrowsOpenYiqifaException() {
        // The first body is not JSON at all; the second is a valid object where createProductList
        // reads an array.
        String[] bodies = {"not json", "{'results':[]}"};
        for (String text : bodies) {
            try {
                Product.createProductList(body(text));
                fail("read as an array: " + text);
            } catch (OpenYiqifaException e) {
                // The message must hold the body text with its single quotes swapped for double
                // ones, so {'results':[]} is looked for as {"results":[]}; "not json" has no
                // quotes and is looked for unchanged.
                assertTrue(e.getMessage(), e.getMessage().contains(text.replace('\'', '"')));
                assertTrue(e.getCause() instanceof JSONException);
            }
        }
        try {
            // This is the reverse case, an array where an object is read, and only the cause is
            // checked, not the message.
            Merchant.createPagableMerchantList(new Response("[]"));
            fail("an array was read as an object");
        } catch (OpenYiqifaException e) {
            assertTrue(e.getCause() instanceof JSONException);
        }
    }

    @Test
    public void createFallbacksSwallowABadRecord() throws Exception {
        GwkPdtMerchant merchant = GwkPdtMerchant.createGwkPdtMerchant(new JSONObject("{\"merchantid\":\"3\"}"));
        // merchantid is present, yet the test expects 0 and a null name: the factory is expected
        // to give up on the record and return a merchant with default fields rather than throw.
        assertEquals(0, merchant.getMerchantid());
        assertNull(merchant.getName());
        MerchantSingleInfo info = MerchantSingleInfo.createMerchantSingleInfo(new JSONObject());
        assertNotNull(info);
        assertNull(info.getCampaignName());
        // Unlike the two factories above, this one is expected to return null, not an empty
        // object, for a record it cannot read.
        assertNull(GwkSingleProduct.createGwkSingleProduct(new JSONObject()));
    }
}
