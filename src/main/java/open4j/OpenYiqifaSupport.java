/*
 * Sends a tuan search to the API and maps the reply: the query's encoded parameters go on the URL,
 * the body is read whole as UTF-8 text, and the status picks a parsed page, an empty page or an
 * exception.
 */
package open4j;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import open4j.http.Response;

/**
 * Client of the API at the base address given to it.
 */
public class OpenYiqifaSupport {
	private final String baseURL;

	public OpenYiqifaSupport(String baseURL) {
		this.baseURL = baseURL;
	}

	/**
	 * GETs one page of tuan products. A 404 means the API holds no product for that page, and
	 * gives the empty page that echoes the query's sinceId and page.
	 */
	public TuanQueryResult searchTuan(TuanQuery query) throws OpenYiqifaException {
		try {
			URL url = new URL(baseURL + "/tuan/search?" + query.asQueryString());
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			try {
				// The status is asked for first because on a 404 getInputStream would throw
				// instead of returning a stream.
				int status = con.getResponseCode();
				if (status == HttpURLConnection.HTTP_OK) {
					return new TuanQueryResult(new Response(read(con.getInputStream())), this);
				}
				if (status == HttpURLConnection.HTTP_NOT_FOUND) {
					return new TuanQueryResult(query);
				}
				throw new OpenYiqifaException("HTTP " + status + ":" + read(con.getErrorStream()));
			} finally {
				con.disconnect();
			}
		} catch (IOException ioe) {
			throw new OpenYiqifaException(ioe);
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		// Decoding only after all bytes are collected keeps a multi-byte character that is split
		// across two 4096-byte reads intact.
		return out.toString("UTF-8");
	}
}
