/*
 * Contract between the programs presenter and the view it drives.
 */
package app.com.shalomworldtv.presentation.programs;

public interface ProgramsContract {

    interface View {

        /**
         * Configures the web view and loads the programs content into it.
         */
        void loadWebView();

    }
}
