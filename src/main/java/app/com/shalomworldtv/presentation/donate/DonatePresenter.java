/*
 * Holds the view and makes it load its page at construction.
 */
package app.com.shalomworldtv.presentation.donate;

public class DonatePresenter {

    DonateContract.View view;

    public DonatePresenter(DonateContract.View view) {
        this.view = view;
        view.loadWebView();
    }

}
