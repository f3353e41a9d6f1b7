/*
 * Drives OpenYiqifaSupport.searchTuan against a real HTTP server on loopback. Each test sets the
 * status and body the handler will send, runs a search, and then checks both the raw query the
 * handler captured and what the client made of the reply. A fresh server is started before every
 * test and stopped after it.
 */
package open4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tuan search against a server on loopback that answers with the status and body each test
 * gives, and keeps the query it was sent.
 */
public class TuanSearchTest {
    private HttpServer server;
    private OpenYiqifaSupport support;
    private int status;
    private String answer;
    private String sentQuery;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; the base address is then built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tuan/search", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // The raw query keeps its URL encoding, so the test sees "hot+pot" exactly as the
                // client sent it.
                sentQuery = exchange.getRequestURI().getRawQuery();
                byte[] bytes = answer.getBytes("UTF-8");
                // The length is taken from the encoded bytes, not from the string, and is sent
                // before the body.
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        support = new OpenYiqifaSupport("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void searchSendsTheSetParametersAndReadsThePage() throws Exception {
        status = 200;
        // The quotes are swapped for double quotes after writing, as Bodies does; nextpage 3
        // exists only in this answer, so asserting it proves the body was read.
        answer = ("{'keyword':'hot pot','category':0,'citybelong':'beijing','website':'','ordertype':'desc',"
                + "'ordercolumn':'price','minprice':10,'maxprice':200,'page':2,'pagesize':1,'prepage':1,"
                + "'nextpage':3,'results':[{'id':101,'title':'Hot pot for two','url':'http://t/101',"
                + "'price':88.5,'category':1,'citybelong':'beijing','website':'siteA'}]}").replace('\'', '"');
        TuanQuery query = new TuanQuery();
        query.setKeyword("hot pot");
        query.setCitybelong("beijing");
        query.setOrdertype("desc");
        query.setOrdercolumn("price");
        query.setMinprice(10);
        query.setMaxprice(200);
        query.setPage(2);
        query.setPagesize(1);

        TuanQueryResult result = support.searchTuan(query);

        // since_id, category and website were never set, so they are absent, and the rest follow
        // asQueryString's fixed order.
        assertEquals("keyword=hot+pot&citybelong=beijing&ordertype=desc&ordercolumn=price&minprice=10"
                + "&maxprice=200&page=2&pagesize=1", sentQuery);
        assertEquals(3, result.getNextpage());
        assertEquals(200, result.getMaxprice());
        assertEquals(1, result.getProducts().size());
        assertEquals(101, result.getProducts().get(0).getId());
        assertEquals(88.5, result.getProducts().get(0).getPrice(), 0);
    }

    @Test
    public void notFoundGivesTheEmptyPageOfTheQuery() throws Exception {
        status = 404;
        answer = "";
        TuanQuery query = new TuanQuery();
        // The 404 body is empty, so the asserted sinceId and page can only come from the query.
        query.setSinceId(500);
        query.setPage(3);

        TuanQueryResult result = support.searchTuan(query);

        assertEquals("since_id=500&page=3", sentQuery);
        assertEquals(500, result.getSinceId());
        assertEquals(3, result.getPage());
        assertTrue(result.getProducts().isEmpty());
    }

    @Test
    public void otherStatusesAndFailedConnectionsThrow() {
        status = 500;
        answer = "database down";
        try {
            support.searchTuan(new TuanQuery());
            fail("a 500 gave a page");
        } catch (OpenYiqifaException e) {
            // searchTuan puts the status and the error body into the message, giving "HTTP
            // 500:database down".
            assertTrue(e.getMessage(), e.getMessage().contains("500") && e.getMessage().contains("database down"));
        }
        // With the server stopped the connect fails, and the IOException must be kept as the
        // cause.
        server.stop(0);
        try {
            support.searchTuan(new TuanQuery());
            fail("a closed port gave a page");
        } catch (OpenYiqifaException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
