/*
 * Sits between the contact view and the interactor: it starts requests and, as both listener
 * types, receives their results and forwards them to the view. The address load shows progress
 * before fetching and hides it on either outcome, while submission results reach the view with no
 * progress change. After onDestroy, late callbacks are dropped because view is null.
 */
package app.com.shalomworldtv.presentation.contact;

import app.com.shalomworldtv.data.AddressResponseModel;
import app.com.shalomworldtv.data.ContactSubmitResponseModel;

public class ContactPresenter implements ContactContract.Presenter, ContactContract.Interactor.ContactInteractorListener
        , ContactContract.Interactor.OnFinishedListener {

    private ContactContract.View view;
    private ContactContract.Interactor interactor;

    public ContactPresenter(ContactContract.View view, ContactContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loadContactDetails(String region) {
        if (view != null) {
            view.showProgress();
        }
        if (interactor != null) {
            // Passes itself so that the interactor's callbacks land in this class's listener
            // methods below.
            interactor.fetchContactDetails(region, this);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
        interactor = null;
    }

    @Override
    public void requestSubmitContactData(String firstName,String email,String countryCode,String phone,String message) {
        // There is no null check on interactor here, so this must not be called after onDestroy.
        interactor.requestSubmitContact(this, firstName, email, countryCode, phone, message);
    }

    @Override
    public void loadContactDetails(AddressResponseModel contactInfoResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onContactDetailsResponse(contactInfoResponseModel);
        }
    }

    @Override
    public void onContactDetailsError(String message) {
        if (view != null) {
            view.hideProgress();
            view.onContactDetailsError(message);
        }
    }

    @Override
    public void onFinished(ContactSubmitResponseModel submitContactResponseModel) {
        if (view != null) {
            view.onSubmitContactData(submitContactResponseModel);
        }
    }

    @Override
    public void onFailure(String message) {
        if (view != null) {
            view.onResponseFailure(message);
        }
    }
}
