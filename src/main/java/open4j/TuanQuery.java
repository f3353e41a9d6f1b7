/*
 * Holds the filters of one tuan search and renders them as the query part of a request URL.
 * Setters fill the fields in any order; asQueryString, called when the request is built, emits
 * only the fields that hold a value, in a fixed order, with each value URL-encoded as UTF-8.
 */
package open4j;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Query of a tuan product search. A string left null or a number left 0 is not sent.
 */
public class TuanQuery {
	private long sinceId;
	private String keyword;
	private int category;
	private String citybelong;
	private String website;
	private String ordertype; // asc 或 desc
	private String ordercolumn; // id 或 price
	private int minprice; // 最小价格
	private int maxprice; // 最大价格
	private int page; // 当前页数
	private int pagesize;

	public long getSinceId() {
		return sinceId;
	}

	public void setSinceId(long sinceId) {
		this.sinceId = sinceId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCitybelong(String citybelong) {
		this.citybelong = citybelong;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}

	public void setOrdercolumn(String ordercolumn) {
		this.ordercolumn = ordercolumn;
	}

	public void setMinprice(int minprice) {
		this.minprice = minprice;
	}

	public void setMaxprice(int maxprice) {
		this.maxprice = maxprice;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	/**
	 * The parameters that are set, URL-encoded, as name=value pairs joined by '&amp;'.
	 */
	String asQueryString() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		// sinceId is a long, so it is tested here instead of going through number(int), which
		// would need a narrowing cast.
		append(sb, "since_id", sinceId == 0 ? null : String.valueOf(sinceId));
		append(sb, "keyword", keyword);
		// A real 0, such as minprice 0, is dropped the same as an unset field.
		append(sb, "category", number(category));
		append(sb, "citybelong", citybelong);
		append(sb, "website", website);
		append(sb, "ordertype", ordertype);
		append(sb, "ordercolumn", ordercolumn);
		append(sb, "minprice", number(minprice));
		append(sb, "maxprice", number(maxprice));
		append(sb, "page", number(page));
		append(sb, "pagesize", number(pagesize));
		return sb.toString();
	}

	private static String number(int value) {
		return value == 0 ? null : String.valueOf(value);
	}

	private static void append(StringBuilder sb, String name, String value)
			throws UnsupportedEncodingException {
		if (value == null) {
			return;
		}
		// The '&' goes only before the second and later pairs, so the string never starts with
		// one.
		if (sb.length() > 0) {
			sb.append('&');
		}
		// Only the value is encoded, so "hot pot" becomes "hot+pot"; an empty string is not null,
		// so it is sent as "name=".
		sb.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
	}
}
