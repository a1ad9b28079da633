/*
 * Sits between the schedule view and the interactor. Each request shows the progress indicator and
 * starts the interactor call with this presenter as the listener. Each of the four callbacks hides
 * the progress and passes the result or error message to the view. After onDestroy both references
 * are null, so later requests do nothing and replies that arrive late are dropped instead of
 * reaching the view.
 */
package app.com.shalomworldtv.presentation.schedule;

import app.com.shalomworldtv.data.ScheduleBaseResponse;

public class SchedulePresenter implements ScheduleContract.Presenter, ScheduleContract.Interactor.OnFullScheduleFinishedListener, ScheduleContract.Interactor.OnLiveScheduleFinishedListener {

  private ScheduleContract.View view;
  private ScheduleContract.Interactor interactor;

  SchedulePresenter(ScheduleContract.View view, ScheduleContract.Interactor interactor) {
    this.interactor = interactor;
    this.view = view;
  }

  @Override
  public void getLiveSchedule(String type) {
    if (view != null) {
      view.showProgress();
    }

    if (interactor != null) {
      interactor.getLiveSchedule(this, type);
    }
  }

  @Override
  public void getFullSchedule(String start_date, String end_date) {
    if (view != null) {
      view.showProgress();
    }

    if (interactor != null) {
      interactor.getFullSchedule(this, start_date, end_date);
    }
  }

  @Override
  public void onDestroy() {
    // Clearing the view here is what stops callbacks for requests still in flight from touching
    // the screen.
    view = null;
    interactor = null;
  }

  @Override
  public void onLiveScheduleFinished(ScheduleBaseResponse response) {
    if (view != null) {
      view.hideProgress();
      view.onLoadLiveScheduleList(response);
    }
  }

  @Override
  public void onLiveScheduleFailure(String errorMessage) {
    if (view != null) {
      view.hideProgress();
      view.onLiveScheduleResponseError(errorMessage);
    }
  }

  @Override
  public void onFullScheduleFinished(ScheduleBaseResponse response) {
    if (view != null) {
      view.hideProgress();
      view.onLoadFullScheduleList(response);
    }
  }

  @Override
  public void onFullScheduleFailure(String errorMessage) {
    if (view != null) {
      view.hideProgress();
      view.onFullScheduleResponseError(errorMessage);
    }
  }

}
