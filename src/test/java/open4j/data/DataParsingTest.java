/*
 * Checks that each data class and factory maps its JSON keys to the right getters. Bodies.record
 * fills text fields with their own key names, so an assert such as getShortIntro() equals
 * "shortIntro" proves which key fed which getter. Numeric and date members are written out by hand
 * to test type conversion, nulls and defaults. Each test builds its answer, parses it and asserts
 * a few fields.
 */
package open4j.data;

import static open4j.data.Bodies.DATE;
import static open4j.data.Bodies.DATE_MILLIS;
import static open4j.data.Bodies.body;
import static open4j.data.Bodies.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * One answer body per job, read through the data classes' own constructors and factories.
 */
public class DataParsingTest {

    /**
     * Products arrive three ways: inside a paged object under results, as a bare array, and as one
     * object; the single form is built from asJSONObject, not from a factory.
     */
    @Test
    public void productsParsePagedAsArrayAndSingle() throws Exception {
        // The record holds a numeric id, merchantId, price1 and refprice, and its fifteen text
        // keys echo themselves.
        String product = record("'id':7,'merchantId':3,'price1':99.5,'refprice':120", "productName", "url",
                "unionCode", "searchKeyword", "merchantName", "merchantTopurl", "pinPai", "showPrice",
                "showRefPrice", "picurl", "browseNodeKeyword", "categoryName", "discount", "discounturl",
                "shortIntro");
        PagableResponseList<Product> page = Product.createPagableProductList(body("{'results':[" + product + "]}"));
        assertEquals(Integer.valueOf(7), page.get(0).getId());
        assertEquals(99.5, page.get(0).getPrice1(), 0);
        // The two array entries are identical, so reading the second checks that the factory walks
        // past the first.
        List<Product> list = Product.createProductList(body("[" + product + "," + product + "]"));
        assertEquals(2, list.size());
        assertEquals("shortIntro", list.get(1).getShortIntro());

        // Here id, price and refprice are JSON strings, yet the asserts expect 5 and 199.0, so
        // numeric text must be read as numbers.
        GwkSingleProduct single = new GwkSingleProduct(body(record("'id':'5','merchantId':'3','price':'199.00',"
                + "'refprice':'250'", "merchantName", "category", "url", "picurl", "shortintro", "brand",
                "smallpicurl", "productName", "unionCode")).asJSONObject());
        assertEquals(Integer.valueOf(5), single.getId());
        assertEquals(199.0, single.getPrice(), 0);
        assertEquals("unionCode", single.getUnionCode());
    }

    @Test
    public void categoriesParse() throws Exception {
        PagableResponseList<Category> categories = Category.createPagableCateGoryList(
                body("{'categorys':[{'catName':'Books','catId':4}]}"));
        assertEquals("Books", categories.get(0).getCatName());
        assertEquals(4, categories.get(0).getCatId());
        // The sub-category object also carries catName, but getSubCatName must return the value of
        // subCatName.
        List<SubCategory> subs = SubCategory.createSubCategoryList(
                body("[{'id':41,'catName':'Books','subCatName':'Novels'}]"));
        assertEquals(41, subs.get(0).getSubCatId());
        assertEquals("Novels", subs.get(0).getSubCatName());
    }

    @Test
    public void merchantsParse() throws Exception {
        Merchant merchant = Merchant.createPagableMerchantList(body("{'merchants':["
                + record("'merchantid':9,'priority':2,'id':1", "cat", "logo", "name", "unionurl", "memo", "createdate")
                + "]}")).get(0);
        // merchantid 9 is checked apart from id 1, so the two id keys cannot be swapped unnoticed.
        assertEquals(9, merchant.getMerchantid());
        assertEquals("createdate", merchant.getCreatedate());
        // The key is cat but the getter is getCategory, so a rename on either side breaks this
        // assert.
        MerchantCat cat = MerchantCat.createMerchantCatList(body("[{'merchantid':9,'cat':'Shoes'}]")).get(0);
        assertEquals("Shoes", cat.getCategory());
        MerchantsInfo info = MerchantsInfo.createPagableMerchantList(body("{'merchantinfos':["
                + record("'campaignId':12", "campaignName", "logoPath", "billLink") + "]}")).get(0);
        assertEquals(Long.valueOf(12), info.getCampaignId());
        assertEquals("billLink", info.getBillLink());
        MerchantSingleInfo single = MerchantSingleInfo.createMerchantSingleInfo(
                body(record("", "campaignName", "logoPath", "billLinkUrl")).asJSONObject());
        assertEquals("billLinkUrl", single.getBillLinkUrl());

        // merchantid is a %s slot filled per entry, so one template gives both a numeric-text id
        // and an empty one.
        String pdtMerchant = record("'merchantid':'%s'", "realmname", "topurl", "name", "unionurl", "activeId",
                "information");
        List<GwkPdtMerchant> pdtMerchants = GwkPdtMerchant.createPagablePdtMerchantList(body("{'pdtmerchants':["
                + String.format(pdtMerchant, "77") + "," + String.format(pdtMerchant, "") + "]}"));
        assertEquals(77, pdtMerchants.get(0).getMerchantid());
        assertEquals("information", pdtMerchants.get(0).getInformation());
        assertEquals("realmname", pdtMerchants.get(0).getRealmname());
        // An empty merchantid reads as 0.
        assertEquals(0, pdtMerchants.get(1).getMerchantid());
    }

    @Test
    public void cpsCampaignsParse() throws Exception {
        CpsCampaignInfo campaign = CpsCampaignInfo.createPagableCpsCampaignList(body("{'cpscampaigninfo':["
                + record("'campaignId':3,'advertiserId':8", "campaignName", "logoPath", "billLinkUrl", "commision",
                        "campaignCycle", "auditingType", "topUrl", "description") + "]}")).get(0);
        assertEquals(8, campaign.getAdvertiserId());
        assertEquals("commision", campaign.getCommision());
        CpsCategoryInfo category = CpsCategoryInfo.createCpsCategoryList(
                body("[{'categoryId':2,'label':'Travel','campaignCount':'15'}]")).get(0);
        assertEquals(Long.valueOf(2), category.getCategoryId());
        // campaignCount is written as the string '15', and the assert expects that same string,
        // not a number.
        assertEquals("15", category.getCampaignCount());
    }

    @Test
    public void discountsParseUnderBothKeys() throws Exception {
        // createtime and endtime carry the shared date text and lastmodified is empty, so one
        // record tests both a parsed Date and the null that empty text gives.
        String discount = record("'createtime':" + DATE + ",'endtime':" + DATE + ",'lastmodified':''", "id",
                "productName", "activityurl", "categoryid", "categroy", "localpicurl", "merchantid",
                "merchantname", "name", "picurl", "searchstring", "unicode", "websiteurl");
        GwkDiscount discounted = GwkDiscount.createPagableProductList(body("{'gwkdiscounts':[" + discount + "]}")).get(0);
        assertEquals("name", discounted.getName());
        // The end time must equal DATE_MILLIS, the count Bodies pairs with DATE.
        assertEquals(DATE_MILLIS, discounted.getEndtime().getTime());
        assertNull(discounted.getLastmodified());
        // The same record under limitActivitys, read by the other factory, must give the same
        // fields.
        GwkDiscount limited = GwkDiscount.createPagableGwkDiscountList(body("{'limitActivitys':[" + discount + "]}")).get(0);
        assertEquals("websiteurl", limited.getWebsiteurl());
    }

    @Test
    public void hotBrandsParse() throws Exception {
        // Creation times print on a 24-hour clock in the default zone.
        String afternoon = "'Mon Jan 05 15:30:00 GMT 2015'";
        // 19800000 ms is 5 h 30 min, the gap from DATE's 10:00 to afternoon's 15:30; %tF %<tT
        // prints that instant as a date and a time, with %< reusing the one argument.
        String printed = String.format("%tF %<tT", new Date(DATE_MILLIS + 19800000L));
        GwkHotBrand brand = GwkHotBrand.createGwkHotBrandsList(body("[" + record("'id':5,'recommendPriority':2,"
                + "'category':3,'createTime':" + afternoon, "name", "status", "merchantUrl", "remark", "isLogo",
                "picUrl", "isColor", "linkType") + "]")).get(0);
        assertEquals(Long.valueOf(3), brand.getCategory());
        assertEquals("linkType", brand.getLinkType());
        // createTime is expected back as that printed text, not as a Date.
        assertEquals(printed, brand.getCreateTime());
        String category = record("'id':6,'recommendPriority':1,'createTime':%s", "name", "status", "remark");
        List<GwkHotBrandCategory> categories = GwkHotBrandCategory.createGwkHotBrandCategoryList(body("["
                + String.format(category, afternoon) + "," + String.format(category, "'null'") + "]"));
        assertEquals(Long.valueOf(6), categories.get(0).getId());
        assertEquals(printed, categories.get(0).getCreateTime());
        assertEquals("", categories.get(1).getCreateTime());
    }

    @Test
    public void hotelsParse() throws Exception {
        // The hotel id is the string '12' yet is expected as the int 12, and both dates are read
        // from the shared date text.
        GwkHotel hotel = GwkHotel.createPagableProductList(body("{'gwkhotels':[" + record("'id':'12',"
                + "'createDate':" + DATE + ",'updateDate':" + DATE, "name", "hotelId", "address", "url",
                "introduction", "picurl", "localPicurl", "localPicstatus", "star", "roominfo", "privilege", "city",
                "brand", "searchKeyword", "price", "status", "startdate", "enddate", "identify", "starlevel",
                "advertiser", "minprice", "memo") + "]}")).get(0);
        assertEquals(12, hotel.getId());
        assertEquals("memo", hotel.getMemo());
        assertEquals(DATE_MILLIS, hotel.getUpdateDate().getTime());
    }

    @Test
    public void toursParse() throws Exception {
        // price 1999 is expected as a Long, and ksdate is checked as a third date read from the
        // same text.
        GwkTour tour = GwkTour.createPagableProductList(body("{'gwktours':[" + record("'days':4,'price':1999,"
                + "'endDate':" + DATE + ",'updateTime':" + DATE + ",'ksdate':" + DATE, "id", "tnid", "title", "url",
                "startdate", "priceInclude", "priceExclude", "attention", "warmAttention", "selfCharge", "smallPic",
                "sights", "info", "company", "tel", "siteName", "traffic", "hotel", "tour", "fit", "topType",
                "signedInfo", "payInfo", "bookingTips", "city", "count", "period", "provider") + "]}")).get(0);
        assertEquals(Long.valueOf(1999), tour.getPrice());
        assertEquals("provider", tour.getProvider());
        assertEquals(DATE_MILLIS, tour.getKsdate().getTime());
    }

    @Test
    public void productCommentsParse() throws Exception {
        // This factory takes the JSONArray itself, so the body is converted with asJSONArray
        // before the call.
        ProductCommentDTO comment = ProductCommentDTO.createGwkCommentList(body("[" + record("'id':1,'productId':2,"
                + "'merchantId':3,'xingcount':5,'good':1,'normal':0,'less':0,'total':9,'commentCount':4,'page':2,"
                + "'rownum':20,'goodCount':7,'normalCount':1,'lessCount':1,'lastvisit':'','commentDate':" + DATE,
                "productName", "merchantName", "productident", "title", "content", "type", "identpinglun",
                "commenturl", "commentuser", "commentpic", "commentuserurl", "lastvisitdate", "commentDateString")
                + "]").asJSONArray()).get(0);
        // page 2 and goodCount 7 differ from every other count in the record, so a swapped key
        // would show.
        assertEquals(2, comment.getPage());
        assertEquals(7, comment.getGoodCount());
        assertEquals("content", comment.getContent());
        assertEquals(DATE_MILLIS, comment.getCommentDate().getTime());
        // Without a lastvisit date the text from the answer is kept.
        assertEquals("lastvisitdate", comment.getLastvisitdate());
    }

    @Test
    public void tuanDirectoryParses() throws Exception {
        // Each tuan directory class has one or two fields; the asserts check the key-to-getter
        // pairs whose names differ.
        assertEquals("Site", GwkTuanSite.createPagableCateGoryList(body("{'tuansites':[{'siteName':'Site'}]}"))
                .get(0).getSiteName());
        GwkTuanWebSite website = GwkTuanWebSite.createPagableTuanWebSiteList(
                body("{'websites':[{'name':'Web','unionUrl':'http://u'}]}")).get(0);
        assertEquals("http://u", website.getUnionUrl());
        assertEquals("Food", GwkTuanPdtCat.createPagableCateGoryList(body("{'categorys':[{'name':'Food'}]}"))
                .get(0).getCatName());
        GwkTuanPdtSubCat sub = GwkTuanPdtSubCat.createPagableSubCategoryList(
                body("{'tuansubcategorys':[{'name':'Food','nickname':'Hotpot'}]}")).get(0);
        assertEquals("Hotpot", sub.getSubCatName());
        GwkTuanDistrictor city = GwkTuanDistrictor.createPagableTuanDistrictorList(
                body("{'citys':[{'name':'Beijing','citybelong':'beijing'}]}")).get(0);
        // citybelong, not name, must feed getNameEn.
        assertEquals("beijing", city.getNameEn());
    }

    @Test
    public void statusesParseWithUserGeoAndVenue() throws Exception {
        // id 9000000000 exceeds the int maximum of 2147483647, so it must be read as a long;
        // is_retweet_by_user is the string 'false' and favorited_at is empty, which the asserts
        // expect as false and null.
        String fields = record("'id':9000000000,'in_reply_to_status_id':1,'in_reply_to_user_id':2,"
                + "'retweet_count':3,'comments_count':4,'favorited':true,'root_in_reply_to_status_id':5,"
                + "'is_retweet_by_user':'false','retweet_user_id':6,'root_in_reply_to_user_id':7,"
                + "'created_at':" + DATE + ",'favorited_at':'','retweet_created_at':" + DATE, "source", "text",
                "in_reply_to_screen_name", "in_reply_to_status_text", "in_reply_to_user_name", "cursor_id",
                "retweet_user_name", "retweet_user_screen_name", "root_in_reply_to_screen_name",
                "root_in_reply_to_user_name", "root_in_reply_to_status_text");
        // substring drops the record's closing brace so user, geo and venue can be appended before
        // a new one.
        String full = fields.substring(0, fields.length() - 1) + ",'user':{'id':11,'screen_name':'ann',"
                + "'name':'Ann'},'geo':{'latitude':39.9,'longitude':116.4},'venue':{'id':12,'name':'Cafe'}}";
        Status status = new Status(body(full));
        assertEquals(9000000000L, status.getId());
        assertEquals(DATE_MILLIS, status.getCreatedAt().getTime());
        assertNull(status.getFavoritedAt());
        assertTrue(status.isFavorited());
        assertFalse(status.isIsRetweetByUser());
        assertEquals("root_in_reply_to_status_text", status.getRootInReplyToStatusText());
        assertEquals("ann", status.getUser().getScreenName());
        assertEquals(116.4, status.getGeoInfor().getLongitude(), 0);
        assertEquals("Cafe", status.getVenue().getName());

        // user, geo and venue may be missing or null.
        String bare = fields.substring(0, fields.length() - 1) + ",'geo':null}";
        // The array mixes the full and bare forms, and the count of 2 shows that neither is
        // dropped.
        List<Status> statuses = Status.constructStatuses(body("[" + full + "," + bare + "]"));
        assertEquals(2, statuses.size());
        assertNull(statuses.get(1).getUser());
        assertNull(statuses.get(1).getGeoInfor());
    }

    @Test
    public void pagingCursorsReadAndDefault() throws Exception {
        PagableResponseList<Category> first = Category.createPagableCateGoryList(
                body("{'categorys':[],'previous_cursor':0,'next_cursor':20}"));
        assertTrue(first.isEmpty());
        // previous_cursor 0 reads as no previous page, while next_cursor 20 reads as a next page.
        assertFalse(first.hasPrevious());
        assertTrue(first.hasNext());
        assertEquals(20, first.getNextCursor());
        PagableResponseList<Category> last = Category.createPagableCateGoryList(
                body("{'categorys':[],'next_cursor':0}"));
        // next_cursor 0 again means there is no next page.
        assertFalse(last.hasNext());
        // A missing cursor reads as -1, which counts as present.
        assertEquals(-1, last.getPreviousCursor());
        assertTrue(last.hasPrevious());
    }
}
