/*
 * Declares the single callback a presenter uses to start the donation page load.
 */
package app.com.shalomworldtv.presentation.donate;

public interface DonateContract {

    interface View {
        void loadWebView();
    }
}
