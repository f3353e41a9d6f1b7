/*
 * Holds one tuan product read from a JSON object of a search answer. The constructor fills all
 * seven fields at once, and equals and hashCode use the same seven fields, so two products read
 * from identical JSON are equal and hash alike.
 */
package open4j.data;

import java.io.Serializable;

import open4j.OpenYiqifaException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product of a tuan query result. Every key read in init is required.
 */
public class GwkTuanProduct implements Serializable {
	private static final long serialVersionUID = -1203958541230495628L;
	private long id;
	private String title; // 商品标题
	private String url; // 商品链接
	private double price; // 商品价格
	private int category; // 商品分类
	private String citybelong; // 所在城市
	private String website; // 所属团购网站

	public GwkTuanProduct(JSONObject json) throws OpenYiqifaException {
		init(json);
	}

	private void init(JSONObject json) throws OpenYiqifaException {
		try {
			// Keys are read in this order, and the first missing or mistyped one throws, leaving
			// no object.
			id = json.getLong("id");
			title = json.getString("title");
			url = json.getString("url");
			price = json.getDouble("price");
			category = json.getInt("category");
			citybelong = json.getString("citybelong");
			website = json.getString("website");
		} catch (JSONException je) {
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public double getPrice() {
		return price;
	}

	public int getCategory() {
		return category;
	}

	public String getCitybelong() {
		return citybelong;
	}

	public String getWebsite() {
		return website;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		GwkTuanProduct that = (GwkTuanProduct) o;

		if (id != that.id) return false;
		// Double.compare instead of != makes NaN equal itself and tells 0.0 from -0.0, matching
		// the doubleToLongBits used in hashCode.
		if (Double.compare(that.price, price) != 0) return false;
		if (category != that.category) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (url != null ? !url.equals(that.url) : that.url != null) return false;
		if (citybelong != null ? !citybelong.equals(that.citybelong) : that.citybelong != null) return false;
		return website != null ? website.equals(that.website) : that.website == null;
	}

	@Override
	public int hashCode() {
		int result;
		long temp;
		// Folds the 64-bit id into 32 bits by XOR of its halves; an id of 101 has zero high bits,
		// so it gives 101.
		result = (int) (id ^ (id >>> 32));
		// Each later field multiplies the running value by 31 and adds its own hash, with 0
		// standing for a null string.
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (url != null ? url.hashCode() : 0);
		temp = Double.doubleToLongBits(price);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + category;
		result = 31 * result + (citybelong != null ? citybelong.hashCode() : 0);
		result = 31 * result + (website != null ? website.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "GwkTuanProduct{id=" + id + ", title='" + title + '\'' + ", url=" + url
				+ ", price=" + price + ", category=" + category + ", citybelong=" + citybelong
				+ ", website=" + website + '}';
	}
}
