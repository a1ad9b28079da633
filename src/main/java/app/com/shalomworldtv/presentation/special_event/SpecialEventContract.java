/*
 * Defines the three roles of the special-event screen. A View shows progress, the loaded event or
 * an error message. A Presenter starts a load for an event address and is torn down. An Interactor
 * fetches the details and reports back through its nested listener.
 */
package app.com.shalomworldtv.presentation.special_event;

import app.com.shalomworldtv.data.SpecialEventResponseModel;

public interface SpecialEventContract {

    interface View {

        void showProgress();

        void hideProgress();

        void onSpecialEvent(SpecialEventResponseModel specialEventResponseModel);

        void onSpecialEventError(String message);


    }

    interface Presenter {

        void loadSpecialEventDetails(String eventUrl);

        void onDestroy();
    }

    interface Interactor {

        interface SpecialEventInteractorListener {
            void loadSpecialEventSetails(SpecialEventResponseModel specialEventResponseModel);

            void onSpecialEventError(String message);

        }

        void fetchSpecialEventDetails(String eventUrl,SpecialEventInteractorListener listener);

    }
}
