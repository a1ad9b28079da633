/*
 * Constructing this presenter at once asks the given view to load its web view.
 */
package app.com.shalomworldtv.presentation.programs;

public class ProgramsPresenter {

    ProgramsContract.View view;

    public ProgramsPresenter(ProgramsContract.View view) {
        this.view = view;
        view.loadWebView();
    }
}
