/*
 * Declares the three roles of the feedback form. The View shows progress and results, the
 * Presenter takes the form values, and the Interactor sends them and reports back through
 * OnFinishedListener. Both submit methods take the same nine string values in the same order.
 */
package app.com.shalomworldtv.presentation.feedback;

import app.com.shalomworldtv.data.FeedbackSubmitResponseModel;

public interface FeedbackContract {
    interface Interactor {
        interface OnFinishedListener {
            void onFinished(FeedbackSubmitResponseModel feedbackSubmitResponseModel);

            void onFailure(String error);
        }

        void requestSubmitFeedback(OnFinishedListener onFinishedListener, String episode, String program, String firstName, String email, String countryCode, String phone, String message, String subject, String type);

    }

    interface View {

        void hideProgress();

        void showProgress();

        void onSubmitFeedbackData(FeedbackSubmitResponseModel feedbackSubmitResponseModel);

        void onResponseFailure(String error);
    }

    interface Presenter {
        void onDestroy();


        void requestSubmitFeedbackData(String episode, String program, String firstName, String email, String countryCode, String phone, String message, String subject, String type);
    }

}
