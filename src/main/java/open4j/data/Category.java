/*
 * Maps category JSON into Category objects, each holding a name and a numeric id. Both
 * constructors pass their JSON to init, which reads the two required keys. Each static factory
 * loops over a JSON array and builds one Category per element. One factory reads the array under
 * "categorys" inside an object response and wraps it in a PagableResponseList. The other two
 * accept a bare JSONArray or a response whose body is itself an array.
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

public class  Category extends OpenYiqifaResponse{
    private String catName;
    private int catId;

    public Category(Response res) throws OpenYiqifaException{
        init(res.asJSONObject());
    }
    public Category(JSONObject json) throws OpenYiqifaException{
          init(json);
    }
    /**
     * A missing or mistyped key raises an OpenYiqifaException whose message is the JSON error plus
     * the full object text.
     */
    private void init(JSONObject json) throws OpenYiqifaException{
        try {
            catName = json.getString("catName");
            catId =   json.getInt("catId");
        }catch (JSONException je){
            throw new OpenYiqifaException(je.getMessage() + ":" + json.toString(), je);
        }
    }

    public static PagableResponseList<Category> createPagableCateGoryList(Response res) throws OpenYiqifaException {
        try {
            JSONObject json = res.asJSONObject();
            JSONArray list = json.getJSONArray("categorys");
            int size = list.length();
            // The list receives the array length together with the parsed object and the raw
            // response before any element is added.
            PagableResponseList<Category> categorys = new PagableResponseList<Category>(size, json, res);
            for (int i = 0; i < size; i++) {
                categorys.add(new Category(list.getJSONObject(i)));
            }
            return categorys;
        } catch (JSONException jsone) {
            throw new OpenYiqifaException(jsone);
        } catch (OpenYiqifaException te) {
            throw te;
        }
    }
    public static  List<Category> createCategoryList(JSONArray array) throws OpenYiqifaException{
        try {
            List<Category> categorys = new ArrayList<Category>();
            for (int i = 0;i<array.length();i++){
                categorys.add(new Category(array.getJSONObject(i)));
            }
            return  categorys;
        }catch (JSONException jsone){
            throw  new OpenYiqifaException(jsone);
        }
    }
    /**
     * Expects the response body to be a top-level JSON array; an empty array gives an empty list.
     */
    public static List<Category> createCategoryList(Response res) throws  OpenYiqifaException{
        try {
            JSONArray list = res.asJSONArray();
            List<Category> categorys = new ArrayList<Category>();
            for (int i = 0;i<list.length();i++){
                categorys.add(new Category(list.getJSONObject(i)));
            }
            return  categorys ;
        }catch (JSONException jsone){
            throw new OpenYiqifaException(jsone);
        }
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
