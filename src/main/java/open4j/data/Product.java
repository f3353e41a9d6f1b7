/*
 * Turns product records from JSON into Product objects, then exposes them through plain getters
 * and setters. Both constructors hand a JSON object to init, which reads every field as a required
 * key. It wraps any JSON failure in OpenYiqifaException carrying the whole offending object. The
 * static factories loop over a JSON array and build one Product per element.
 * createPagableProductList reads the array under "results" of a response object into a
 * PagableResponseList, while the two createProductList overloads expect a bare array, given
 * directly or as the whole response body.
 */
package open4j.data;

import java.util.ArrayList;
import java.util.List;

import open4j.OpenYiqifaException;
import open4j.OpenYiqifaResponse;
import open4j.http.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品数据
 */
public class Product extends OpenYiqifaResponse {
    
    /**
     * Declared as Integer, but init fills it with getInt, so it is never null after JSON
     * construction; only setId(null) can make it null, and merchantId follows the same rule.
     */
    private Integer                        id;                    // 对应产品的id
    
    private String                         productName;           // 产品名称
    
    private String                         url;                   // yiqifa商品跳转链接
    
    private String                         unionCode;             // 联盟代码
    
    private String                         searchKeyword;         // 所属的搜索关键词
    
    private Integer                        merchantId;            // 商户的id
    
    private String                         merchantName;          // 商户的名称
    
    private String                         merchantTopurl;        // 商户首页链接
    
    private String                         pinPai;                // 产品的品牌
    
    /**
     * Numeric price read with getDouble; its display text lives separately in showPrice and is not
     * derived from this value, so the two can disagree if only one setter is called.
     */
    private double                         price1;                // 商品现价
    
    
    private String                         showPrice;             // 商品现价字符串
    
    
    private String                         showRefPrice;          // 商品原价字符串
    
    /**
     * Read with getDouble like price1, while showRefPrice holds its separate display text.
     */
    private double                         refprice;              // 商品原价
    
    private String                         picurl;                // 产品图片
    
    private String                         browseNodeKeyword;     // 产品书签
    
    private String                         categoryName;          // 产品分类
    
    private String                         discount;              // 折扣
    
    private String                         discounturl;           // 折扣Url
    
    private String                         shortIntro;            // 产品描述

    
    public Product(Response res) throws OpenYiqifaException{
        // The response body is parsed as a single JSON object and then read exactly as the
        // JSONObject constructor does.
        init(res.asJSONObject());
    }

    public Product(JSONObject json) throws OpenYiqifaException{
        init(json);
    }

    // 对象构造
    private void init(JSONObject json) throws OpenYiqifaException {
        try {
            // Every key is required: the org.json get methods throw JSONException when a key is
            // absent or its value cannot be converted, so one missing field such as "discounturl"
            // fails the whole record. Fields read before the failure are set, but the constructor
            // then throws, so no half-filled object reaches the caller.
            id = json.getInt("id");
            productName = json.getString("productName");
            url = json.getString("url");
            unionCode = json.getString("unionCode");
            searchKeyword = json.getString("searchKeyword");
            
            merchantId=json.getInt("merchantId");
            merchantName= json.getString("merchantName");
            merchantTopurl= json.getString("merchantTopurl");
            pinPai= json.getString("pinPai");
            price1= json.getDouble("price1");
            showPrice= json.getString("showPrice");
            showRefPrice= json.getString("showRefPrice");
            refprice= json.getDouble("refprice");
            picurl= json.getString("picurl");
            browseNodeKeyword= json.getString("browseNodeKeyword");
            categoryName= json.getString("categoryName");
            discount= json.getString("discount");
            discounturl= json.getString("discounturl");
            shortIntro= json.getString("shortIntro");
            
        } catch (JSONException je) {
            // The message is the JSON error text, a colon, then the full object text, so a log
            // shows which record failed; the JSONException is kept as the cause.
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public static PagableResponseList<Product> createPagableProductList(Response res)
                                                                            throws OpenYiqifaException {

        try {
            // Expects a top-level object whose "results" key holds an array; a missing key or a
            // non-array value throws JSONException, which is wrapped below. An empty array yields
            // an empty list.
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("results");
            int size = list.length();
            // The list is created with the element count before any element is added, and it also
            // receives the parsed object and the raw response.
            PagableResponseList<Product> products = new PagableResponseList<Product>(size, json, res);
            for (int i = 0; i < size; i++) {
                // The first element that is not an object or lacks a required key aborts the loop,
                // so no partial list is returned.
                products.add(new Product(list.getJSONObject(i)));
            }

            return products;
        } catch (JSONException jsone) {
            // Wrapped here without the JSON text, unlike the message built in init.
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            // Exceptions from the Product constructor already carry the record text and are
            // rethrown unchanged.
            throw te;
        }

    }

    /**
     * Builds a plain ArrayList from an array the caller has already extracted. An empty array
     * gives an empty list, and the first bad element aborts with OpenYiqifaException.
     */
    public static List<Product> createProductList(JSONArray array) throws OpenYiqifaException {
        try {
            List<Product> products = new ArrayList<Product>();
            for (int i = 0; i < array.length(); i++) {
                products.add(new Product(array.getJSONObject(i)));
            }
            return products;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }

    public static List<Product> createProductList(Response res) throws OpenYiqifaException {
        try {
            // Unlike createPagableProductList, the response body itself must be a top-level JSON
            // array, not an object with "results".
            JSONArray list = res.asJSONArray();
            List<Product> products = new ArrayList<Product>();
            for (int i = 0; i < list.length(); i++) {
                products.add(new Product(list.getJSONObject(i)));
            }
            return products;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        }
    }



    public Integer getId() {
        return id;
    }



    public void setId(Integer id) {
        this.id = id;
    }



    public String getProductName() {
        return productName;
    }



    public void setProductName(String productName) {
        this.productName = productName;
    }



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



    public String getSearchKeyword() {
        return searchKeyword;
    }



    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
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



    public String getMerchantTopurl() {
        return merchantTopurl;
    }



    public void setMerchantTopurl(String merchantTopurl) {
        this.merchantTopurl = merchantTopurl;
    }



    public String getPinPai() {
        return pinPai;
    }



    public void setPinPai(String pinPai) {
        this.pinPai = pinPai;
    }






    public double getPrice1() {
        return price1;
    }

    public void setPrice1(double price1) {
        this.price1 = price1;
    }

    public String getShowPrice() {
        return showPrice;
    }



    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }



    public String getShowRefPrice() {
        return showRefPrice;
    }



    public void setShowRefPrice(String showRefPrice) {
        this.showRefPrice = showRefPrice;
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



    public String getBrowseNodeKeyword() {
        return browseNodeKeyword;
    }



    public void setBrowseNodeKeyword(String browseNodeKeyword) {
        this.browseNodeKeyword = browseNodeKeyword;
    }



    public String getCategoryName() {
        return categoryName;
    }



    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }



    public String getDiscount() {
        return discount;
    }



    public void setDiscount(String discount) {
        this.discount = discount;
    }



    public String getDiscounturl() {
        return discounturl;
    }



    public void setDiscounturl(String discounturl) {
        this.discounturl = discounturl;
    }



    public String getShortIntro() {
        return shortIntro;
    }



    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

}
