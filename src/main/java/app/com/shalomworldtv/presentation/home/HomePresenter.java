/*
 * Tells its view to load the web view on construction.
 */
package app.com.shalomworldtv.presentation.home;

class HomePresenter {

    private HomeContract.View view;

    HomePresenter(HomeContract.View view) {
        this.view = view;
        this.view.loadWebView();
    }


}
