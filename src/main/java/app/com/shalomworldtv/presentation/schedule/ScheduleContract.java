/*
 * Defines the three roles of the schedule screen. The view asks the presenter for the live
 * schedule by type, or for the full schedule by start and end date. The presenter passes itself to
 * the interactor as the listener. The interactor reports each request back through a success or
 * failure method, which the presenter forwards to the matching view method.
 */
package app.com.shalomworldtv.presentation.schedule;

import app.com.shalomworldtv.data.ScheduleBaseResponse;

public interface ScheduleContract {

    interface Interactor {
        interface OnLiveScheduleFinishedListener {
            void onLiveScheduleFinished(ScheduleBaseResponse response);
            void onLiveScheduleFailure(String error);
        }

        interface OnFullScheduleFinishedListener {
            void onFullScheduleFinished(ScheduleBaseResponse response);
            void onFullScheduleFailure(String error);
        }


        void getLiveSchedule(OnLiveScheduleFinishedListener onFinishedListener, String type);
        void getFullSchedule(OnFullScheduleFinishedListener onFinishedListener, String startDate, String endDate);
    }

    interface Presenter {

        void getLiveSchedule(String type);
        void getFullSchedule(String startDate, String endDate);

        void onDestroy();
    }

    interface View {

        void showProgress();

        void hideProgress();

        void onLoadLiveScheduleList(ScheduleBaseResponse response);
        void onLoadFullScheduleList(ScheduleBaseResponse response);

        void onLiveScheduleResponseError(String errorMessage);
        void onFullScheduleResponseError(String errorMessage);
    }
}
