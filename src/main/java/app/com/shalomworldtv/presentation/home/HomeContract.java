/*
 * Groups the home view's two no-argument callbacks under one contract.
 */
package app.com.shalomworldtv.presentation.home;

public interface HomeContract {
    interface View {
        void loadWebView();
        void initWebView();
    }
}
