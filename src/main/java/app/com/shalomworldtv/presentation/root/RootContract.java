/*
 * Defines the root screen's contract between view, presenter and interactor. The presenter
 * requests the menu or the current region from the interactor and gives it a listener. The
 * interactor answers through that listener's success or failure method, and the view declares
 * matching handlers for menu and region results. loadFragment and loadFragmentNew share one
 * signature: a fragment, a container id, a stack flag, a URL, a tag and four further fragments.
 */
package app.com.shalomworldtv.presentation.root;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.data.CurrentRegionResponseModel;
import app.com.shalomworldtv.data.MenuBaseResponse;

public interface RootContract {

    interface View {
        void initClickListeners();

        void addTabs();

        void showProgress();

        void hideProgress();

        void onLoadMenu(MenuBaseResponse menuBaseResponse);

        void onMenuResponseError(String errorMsg);

        Context getContext();

        void setTabIcons();

        void onCurrentRegionError(String errorMsg);

        void onCurrentRegionSuccess(CurrentRegionResponseModel currentRegionResponseModel);
    }

    interface Presenter {

        void onDestroy();

        void menu();
        void currentRegion(String ip);
        void loadFragment(Fragment mFragment, int container, boolean stack, String url,
                          String tag,
                          Fragment toolbarView,
                          Fragment toolbarWhiteView,
                          Fragment menuView,
                          Fragment mBackListener);
        void loadFragmentNew(Fragment mFragment, int container, boolean stack, String url,
                          String tag,
                          Fragment toolbarView,
                          Fragment toolbarWhiteView,
                          Fragment menuView,
                          Fragment mBackListener);
    }

    interface Interactor {
        void menu(OnMenuFinishedListener onMenuFinishedListener);

        /**
         * The listener comes first and the ip string second.
         */
        void currentRegion(onCurrentRegionFinishedListener onCurrentRegionFinishedListener, String ip);

        interface OnMenuFinishedListener {
            void onFinished(MenuBaseResponse menuBaseResponse);

            void onFailure(String errorMsg);
        }


        /**
         * Named in lower case as declared; implementers refer to it as
         * Interactor.onCurrentRegionFinishedListener.
         */
        interface onCurrentRegionFinishedListener {
            void onCurrentRegionFinished(CurrentRegionResponseModel currentRegionResponseModel);

            void onCurrentRegionFailure(String errorMsg);
        }
    }
}
