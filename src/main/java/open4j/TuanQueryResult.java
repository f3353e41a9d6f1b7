/*
 * Holds one page of query results: paging numbers, the filters that shaped the query (keyword,
 * category, price range, city, website, ordering) and a list of GwkTuanProduct. It is built one of
 * two ways. The response constructor reads the filter and paging keys from a JSON object and turns
 * each element of its "results" array into a product. The query constructor copies only sinceId
 * and page and starts with an empty product list. All fields can be changed later through setters,
 * and equals and hashCode compare results by value.
 */
package open4j;

import java.util.ArrayList;
import java.util.List;

import open4j.data.GwkTuanProduct;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuanQueryResult extends OpenYiqifaResponse {
	/**
	 * Stays 0 after JSON parsing because the response constructor never reads it; only the query
	 * constructor and setSinceId assign it.
	 */
	private long sinceId;
	private int pagesize;
	/**
	 * Starts at -1 and no constructor assigns it, so it stays -1 until setTotal is called; equals
	 * and hashCode both include it.
	 */
	private int total = -1;
	private int page; // 当前页数
	private String keyword;
	private int category;
	private String ordertype;
	private String ordercolumn;
	private String citybelong;
	private String website;
	private int minprice ;// 最小价格
	private int maxprice; // 最大价格
	private int prepage;// 前一页
	private int nextpage;// 下一页

	/**
	 * Filled in the order of the "results" array; getProducts hands out this same list, so changes
	 * made through it show up here and in equals.
	 */
	private List<GwkTuanProduct> products;
	private static final long serialVersionUID = -9059136565234613286L;

	/**
	 * Every scalar key read below is required: a missing key or wrong type throws JSONException,
	 * which is rethrown as OpenYiqifaException with the whole JSON text appended to the message.
	 */
	TuanQueryResult(Response res, OpenYiqifaSupport openyiqifaSupport)
			throws OpenYiqifaException {
		super();
		JSONObject json = res.asJSONObject();
		try {
			pagesize = json.getInt("pagesize");
			page = json.getInt("page");
			keyword = json.getString("keyword");
			category = json.getInt("category");
			citybelong = json.getString("citybelong");
			ordertype = json.getString("ordertype");
			website = json.getString("website");
			minprice = json.getInt("minprice");
			maxprice=json.getInt("maxprice");
			ordercolumn=json.getString("ordercolumn");
			prepage=json.getInt("prepage");
			nextpage=json.getInt("nextpage");

			JSONArray array = json.getJSONArray("results");

			// Sized to the array length up front; an empty "results" array yields an empty,
			// non-null list.
			products = new ArrayList<GwkTuanProduct>(array.length());
			for (int i = 0; i < array.length(); i++) {
				JSONObject product = array.getJSONObject(i);
				// If building any element throws, the constructor fails as a whole and no partial
				// result is returned.
				products.add(new GwkTuanProduct(product));
			}

		} catch (JSONException jsone) {
			throw new OpenYiqifaException(jsone.getMessage() + ":"
					+ json.toString(), jsone);
		}
	}

	/**
	 * Seeds an empty result from the query: only sinceId and page are copied, strings stay null,
	 * other numbers stay 0, total stays -1 and products is an empty list.
	 */
	TuanQueryResult(TuanQuery query) throws OpenYiqifaException {
		super();
		this.sinceId = query.getSinceId();
		this.page = query.getPage();

		products = new ArrayList<GwkTuanProduct>(0);

	}

	public long getSinceId() {
		return sinceId;
	}

	/**
	 * Requires the exact same class, then compares sinceId, the paging numbers, price range,
	 * category and total directly, and keyword, citybelong, ordertype, website and products with
	 * null-safe equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TuanQueryResult that = (TuanQueryResult) o;

		if (minprice != that.minprice) return false;
		if (maxprice != that.maxprice) return false;
		if (page != that.page) return false;
		if (prepage != that.prepage) return false;
		if (nextpage != that.nextpage) return false;
		if (pagesize != that.pagesize) return false;
		if (category != that.category) return false;
		if (sinceId != that.sinceId) return false;
		if (citybelong != null ? !citybelong.equals(that.citybelong) : that.citybelong != null) return false;
		if (total != that.total) return false;
		if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) return false;
        if (products != null ? !products.equals(that.products) : that.products != null)
            return false;
        if (ordertype != null ? !ordertype.equals(that.ordertype) : that.ordertype != null)
            return false;

        if (website != null ? !website.equals(that.website) : that.website != null)
            return false;
        return true;
	}

/**
 * Every field mixed in here is also compared in equals, so equal results hash alike; pagesize,
 * prepage, nextpage and citybelong are left out of the hash.
 */
@Override
public int hashCode() {
    int result;
    long temp;
    // Folds the 64-bit sinceId into 32 bits by xoring its high half into its low half; for sinceId
    // 5 this gives 5.
    result = (int) (sinceId ^ (sinceId >>> 32));
    result = 31 * result + category;
    result = 31 * result + total;
    result = 31 * result + (ordertype != null ? ordertype.hashCode() : 0);
    result = 31 * result + (website != null ? website.hashCode() : 0);
    result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
    // The int price is widened to double and its bit pattern is folded the same way as sinceId; a
    // price of 0 contributes 0 directly.
    temp = minprice != +0.0d ? Double.doubleToLongBits(minprice) : 0L;
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = maxprice != +0.0d ? Double.doubleToLongBits(maxprice) : 0L;
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + page;
    result = 31 * result + (products != null ? products.hashCode() : 0);
    return result;
}

	/**
	 * Price and paging numbers are wrapped in single quotes in the text, and products print
	 * through the list's own toString.
	 */
	@Override
	public String toString() {
		return "QueryResult{" + ", pagesize=" + pagesize + ", total=" + total
				+ ", category='" + category + '\'' + ", website=" + website
				+ ", citybelong=" + citybelong + ", ordertype=" + ordertype +", ordercolumn=" +
				ordercolumn+", page=" + page + ", pagesize=" + pagesize
				+ ", keyword='" + keyword + '\'' + ", minprice='" + minprice
				+ '\''+ ", maxprice='" + maxprice +'\'' + ", prepage='" + prepage +'\'' +
				", nextpage='" + nextpage +'\'' +", products=" + products + '}';
	}



	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}


	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}


	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getOrdertype() {
		return ordertype;
	}

	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}


	public String getOrdercolumn() {
		return ordercolumn;
	}

	public void setOrdercolumn(String ordercolumn) {
		this.ordercolumn = ordercolumn;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public int getMinprice(){
		return minprice;
	}
	public void setMinprice(int minprice) {
		this.minprice = minprice;
	}
	public int getMaxprice() {
		return maxprice;
	}

	public void setMaxprice(int maxprice) {
		this.maxprice = maxprice;
	}
	public int getPrepage() {
		return prepage;
	}

	public void setPrepage(int prepage) {
		this.prepage = prepage;
	}

	public int getNextpage() {
		return nextpage;
	}

	public void setNextpage(int nextpage) {
		this.nextpage = nextpage;
	}
	/**
	 * Returns the live internal list, not a copy.
	 */
	public List<GwkTuanProduct> getProducts() {
		return products;
	}

	/**
	 * Stores the given reference as is; with null, equals and hashCode treat products as absent.
	 */
	public void setProducts(List<GwkTuanProduct> products) {
		this.products = products;
	}

	public void setSinceId(long sinceId) {
		this.sinceId = sinceId;
	}

	public String getCitybelong() {
		return citybelong;
	}

	public void setCitybelong(String citybelong) {
		this.citybelong = citybelong;
	}

}
