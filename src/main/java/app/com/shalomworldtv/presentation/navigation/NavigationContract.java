/*
 * Defines the three roles for loading privacy policy or terms content. The Presenter takes a
 * content type and a language and hands them to the Interactor together with a completion
 * listener. It then drives the View's progress and result callbacks. Success carries a
 * PrivacyPolicyResponseModel; failure carries a message string.
 */
package app.com.shalomworldtv.presentation.navigation;

import app.com.shalomworldtv.data.PrivacyPolicyResponseModel;

public interface NavigationContract {

    interface View {
        void showProgress();

        void hideProgress();

        void onCompleteListener(PrivacyPolicyResponseModel response);

        void onErrorListener(String message);
    }

    interface Presenter {
        void callPrivacyAndTermsAPI(String type, String language);

        void onDestroy();
    }

    interface Interactor {

        void callPrivacyAndTermsAPI(String type, String language, PrivacyAndTermsAPICompleteListener privacyAndTermsAPICompleteListener);

        interface PrivacyAndTermsAPICompleteListener {
            void onCompleteListener(PrivacyPolicyResponseModel response);

            void onErrorListener(String message);
        }
    }
}
