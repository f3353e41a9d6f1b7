/*
 * Holds one product entry built from a JSON object, with id, merchant id and both prices parsed
 * from string values. The JSON constructor hands the object to init, and createGwkSingleProduct
 * wraps that constructor in a variant that yields null instead of throwing. The color field is
 * never read from JSON, so it stays null unless set through its setter.
 */
package open4j.data;

import open4j.OpenYiqifaException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品实体对象
 */
public class GwkSingleProduct {
	
	/**
	 * The boxed Integer fields stay null on an instance from the no-argument constructor, while
	 * the double prices default to 0.0.
	 */
	private Integer id; // id
	private String productName; // 商品名称
	private String brand; // 商品品牌
	private String url; // 商品url
	private String unionCode; // 统一码
	private Integer merchantId; // 商家ID
	private String merchantName; // 商家名称
	private double price; // 商品价格
	private double refprice; //负责商品价格
	private String picurl; // 商品图片
	private String smallpicurl; // 小尺寸商品图片
	private String category; // 商品类别
	private String color; // 商品颜色
	private String shortintro; // 商品简要描述
	
	public GwkSingleProduct() {
	}
	
	public GwkSingleProduct(JSONObject json) throws OpenYiqifaException {
		init(json);
	}
	
	/**
	 * Each listed key must be present, else JSONException is rewrapped with the full JSON text. id
	 * and merchantId must be decimal integers within int range and the prices decimal numbers,
	 * e.g. "19.90" gives 19.9; malformed numbers throw NumberFormatException, which is not caught
	 * here.
	 */
	private void init(JSONObject json) throws OpenYiqifaException {
		try {
			this.id = Integer.parseInt(json.getString("id"));
			this.merchantId = Integer.parseInt(json.getString("merchantId"));
			this.merchantName = json.getString("merchantName");
			this.category = json.getString("category");
			this.url = json.getString("url");
			this.picurl = json.getString("picurl");
			this.price = Double.parseDouble(json.getString("price"));
			this.refprice = Double.parseDouble(json.getString("refprice"));
			this.shortintro = json.getString("shortintro");
			this.brand = json.getString("brand");
			this.smallpicurl = json.getString("smallpicurl");
			this.productName = json.getString("productName");
			this.unionCode = json.getString("unionCode");
		} catch (JSONException je) {
			throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
		}
	}
	
	/** id **/
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	/** productName 商品名称**/
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	/** brand 商品品牌**/
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	
	/** url 商品链接**/
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUnionCode() {
		return unionCode;
	}
	
	public void setUnionCode(String unionCode) {
		this.unionCode = unionCode;
	}
	
	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getRefprice() {
		return refprice;
	}

	public void setRefprice(double refprice) {
		this.refprice = refprice;
	}
	
	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getSmallpicurl() {
		return smallpicurl;
	}

	public void setSmallpicurl(String smallpicurl) {
		this.smallpicurl = smallpicurl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getShortintro() {
		return shortintro;
	}

	public void setShortintro(String shortintro) {
		this.shortintro = shortintro;
	}
	
	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * Catches OpenYiqifaException itself: on a parse failure the stack trace is printed and null
	 * is returned, so callers must check the result for null.
	 */
	public static GwkSingleProduct createGwkSingleProduct(JSONObject json) throws OpenYiqifaException{
		GwkSingleProduct pdt = null;
		try {
			pdt = new GwkSingleProduct(json);
		} catch (OpenYiqifaException e) {
			e.printStackTrace();
		}
		return pdt;
	}
				
}
