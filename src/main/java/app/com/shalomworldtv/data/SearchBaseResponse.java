/*
 * One page of search results as Gson reads it; total is text while pages is a boxed Integer, so
 * pages is null, not 0, when its key is absent.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results; status is "error" when nothing matches.
 */
public class SearchBaseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("pages")
    @Expose
    private Integer pages;
    /**
     * Read from the results key; it may be null, so check it before iterating, even when status is
     * not "error".
     */
    @SerializedName("results")
    @Expose
    private List<SearchResult> result;

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getTotal() {
        return total;
    }

    public Integer getPages() {
        return pages;
    }

    public List<SearchResult> getResult() {
        return result;
    }
}
