/*
 * Groups the View, Presenter and Interactor interfaces of the contact screen. The presenter loads
 * contact details for a region or submits a contact message. The interactor reports back through
 * its two nested listener interfaces, whose success and error methods mirror the view's result,
 * failure and progress callbacks.
 */
package app.com.shalomworldtv.presentation.contact;

import app.com.shalomworldtv.data.AddressResponseModel;
import app.com.shalomworldtv.data.ContactSubmitResponseModel;

public interface ContactContract {

    interface View {
        void showProgress();

        void hideProgress();

        void onContactDetailsResponse(AddressResponseModel addressResponseModel);

        void onResponseFailure(String errorMsg);

        void onContactDetailsError(String message);

        void onSubmitContactData(ContactSubmitResponseModel responseModel);
    }

    interface Presenter {

        void loadContactDetails(String region);

        void requestSubmitContactData(String firstName, String email, String countryCode, String phone, String message);

        void onDestroy();

    }

    interface Interactor {

        interface OnFinishedListener {
            void onFailure(String errorMsg);

            void onFinished(ContactSubmitResponseModel responseModel);
        }

        /**
         * The listener comes first here but last in fetchContactDetails, so keep argument order
         * straight when implementing or calling either.
         */
        void requestSubmitContact(OnFinishedListener onFinishedListener, String firstName, String email, String countryCode, String phone, String message);

        interface ContactInteractorListener {
            void loadContactDetails(AddressResponseModel addressResponseModel);

            void onContactDetailsError(String message);
        }

        void fetchContactDetails(String region, ContactInteractorListener listener);
    }
}
