/*
 * Passes the form values from the fragment to the interactor and routes the reply back to the
 * view, acting as the interactor's listener. onDestroy cuts both links, and replies that arrive
 * afterwards are dropped by the null checks.
 */
package app.com.shalomworldtv.presentation.feedback;

import app.com.shalomworldtv.data.FeedbackSubmitResponseModel;

public class FeedbackPresenter implements FeedbackContract.Presenter, FeedbackContract.Interactor.OnFinishedListener {
    private FeedbackContract.View view;
    private FeedbackContract.Interactor interactor;

    public FeedbackPresenter(FeedbackContract.View view, FeedbackContract.Interactor feedbackInteractor) {
        this.view = view;
        this.interactor = feedbackInteractor;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        this.interactor = null;
    }

    @Override
    public void requestSubmitFeedbackData(String episode, String program, String firstName, String email, String countryCode, String phone, String message, String subject, String type) {
        // Must only be called before onDestroy, which sets interactor to null.
        interactor.requestSubmitFeedback(this, episode, program, firstName, email, countryCode, phone, message, subject, type);
    }

    @Override
    public void onFinished(FeedbackSubmitResponseModel responseModel) {
        if (view != null) {
            view.onSubmitFeedbackData(responseModel);
        }
    }

    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.onResponseFailure(error);
        }
    }


}
