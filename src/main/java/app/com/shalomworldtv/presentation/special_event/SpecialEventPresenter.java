/*
 * Passes the event request from the view to the interactor, and as the interactor's listener hides
 * progress and passes the result or error back to the view. After onDestroy both references are
 * null, so new loads are ignored and late replies are dropped.
 */
package app.com.shalomworldtv.presentation.special_event;

import app.com.shalomworldtv.data.SpecialEventResponseModel;

/**
 * Forwards the event request to the interactor and, as its listener, hands the result to the
 * view after hiding progress.
 */
public class SpecialEventPresenter implements SpecialEventContract.Presenter, SpecialEventContract.Interactor.SpecialEventInteractorListener {
    private SpecialEventContract.View view;
    private SpecialEventContract.Interactor interactor;

    /**
     * The view and the interactor are kept until onDestroy.
     */
    public SpecialEventPresenter(SpecialEventContract.View view, SpecialEventContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loadSpecialEventDetails(String eventUrl) {
        // Progress is shown only while a view is attached.
        if (view != null) {
            view.showProgress();
        }

        if (interactor != null) {
            // This presenter is passed as the listener, so the reply comes back through
            // loadSpecialEventSetails or onSpecialEventError.
            interactor.fetchSpecialEventDetails(eventUrl, this);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
        interactor = null;
    }

    /**
     * Progress is hidden before the result is delivered; with no view, the result is discarded.
     */
    @Override
    public void loadSpecialEventSetails(SpecialEventResponseModel specialEventResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onSpecialEvent(specialEventResponseModel);
        }
    }

    @Override
    public void onSpecialEventError(String message) {
        // Same order as a successful reply: hide progress, then pass the message on.
        if (view != null) {
            view.hideProgress();
            view.onSpecialEventError(message);
        }
    }
}
