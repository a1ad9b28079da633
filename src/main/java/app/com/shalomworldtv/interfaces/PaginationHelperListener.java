/*
 * Page-loading callbacks; every one except onZeroItemsLoaded receives the page number.
 */
package app.com.shalomworldtv.interfaces;

public interface PaginationHelperListener {

    void onLoading(int page);
    void onError(int page);
    void onLastItemsLoaded(int page);
    void onZeroItemsLoaded();
    void onPageLoadingFinished(int page);

}
