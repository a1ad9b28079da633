/*
 * Sits between the navigation screen and its interactor. It shows the progress indicator and
 * starts the request with itself as the listener. On either outcome it hides the progress first,
 * then passes the result or the message to the view.
 */
package app.com.shalomworldtv.presentation.navigation;

import app.com.shalomworldtv.data.PrivacyPolicyResponseModel;

public class NavigationPresenter implements NavigationContract.Presenter, NavigationContract.Interactor.PrivacyAndTermsAPICompleteListener {
    private NavigationContract.Interactor interactor;
    private NavigationContract.View view;

    NavigationPresenter(NavigationContract.View view, NavigationContract.Interactor interactor) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void callPrivacyAndTermsAPI(String type, String language) {
        if (view != null) {
            view.showProgress();
        }

        if (interactor != null) {
            interactor.callPrivacyAndTermsAPI(type, language, this);
        }
    }

    @Override
    public void onDestroy() {
        // After onDestroy both references are null, so a request still in flight finishes
        // silently; the callbacks below check view before using it.
        view = null;
        interactor = null;
    }

    @Override
    public void onCompleteListener(PrivacyPolicyResponseModel response) {
        if (view != null) {
            view.hideProgress();
            view.onCompleteListener(response);
        }
    }

    @Override
    public void onErrorListener(String message) {
        if (view != null) {
            view.hideProgress();
            view.onErrorListener(message);
        }
    }
}
