package app.com.shalomworldtv.presentation.root;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.com.shalomworldtv.data.CurrentRegionResponseModel;
import app.com.shalomworldtv.data.MenuBaseResponse;

/**
 * Presenter of the root screen. It builds the tab bar as soon as it is created, forwards the
 * start-up requests to the interactor and their results to the view, and places fragments in the
 * root screen's container.
 */
public class RootPresenter implements RootContract.Presenter, RootContract.Interactor.OnMenuFinishedListener, RootContract.Interactor.onCurrentRegionFinishedListener {

    /**
     * Cleared in onDestroy; every later use checks for null.
     */
    private RootContract.View view;
    private RootContract.Interactor interactor;

    /**
     * The tabs are added before their icons are set, because setTabIcons attaches the custom
     * views to tabs that must already exist.
     */
    public RootPresenter(RootContract.View view, RootContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        view.addTabs();
        view.setTabIcons();
        view.initClickListeners();
    }

    @Override
    public void onDestroy() {
        // After this, results that still arrive are dropped and no fragment is loaded.
        view = null;
        interactor = null;
    }

    @Override
    public void menu() {
        if (view != null) {
            // Shown for each request. The first result to arrive hides it, even while the other
            // request is still running.
            view.showProgress();
        }

        if (interactor != null) {
            interactor.menu(this);
        }
    }

    @Override
    public void currentRegion(String ip) {
        if (view != null) {
            view.showProgress();
        }

        if (interactor != null) {
            interactor.currentRegion(this, ip);
        }
    }

    @Override
    public void loadFragment(Fragment mFragment, int container, boolean stack, String url, String tag, Fragment toolbarView, Fragment toolbarWhiteView, Fragment menuView, Fragment mBackListener) {
        // Behaves exactly like loadFragmentNew.
        loadFragmentNew(mFragment, container, stack, url, tag, toolbarView, toolbarWhiteView, menuView, mBackListener);
    }

    /**
     * The fragment replaces whatever the container holds, under the given tag, and reads url as
     * its "url" argument. The four trailing fragments need no handling of their own: replace
     * already removes every fragment in the container.
     */
    @Override
    public void loadFragmentNew(Fragment mFragment, int container, boolean stack, String url, String tag, Fragment toolbarView, Fragment toolbarWhiteView, Fragment menuView, Fragment mBackListener) {
        // Once destroyed, no transaction is started.
        if (view == null) {
            return;
        }
        // Arguments already set are kept and only the url is updated, because a fragment that is
        // shown again may not have its arguments replaced.
        Bundle arguments = mFragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            mFragment.setArguments(arguments);
        }
        arguments.putString("url", url);

        // The view's context must be a FragmentActivity, or this cast throws.
        FragmentTransaction fragmentTransaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, mFragment, tag);
        if (stack) {
            // The entry is named by the tag, and Back undoes this replace.
            fragmentTransaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss lets a result that arrives after the state was saved still
        // change the screen.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onFinished(MenuBaseResponse menuBaseResponse) {
        if (view != null) {
            view.hideProgress();
            view.onLoadMenu(menuBaseResponse);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (view != null) {
            view.hideProgress();
            view.onMenuResponseError(errorMsg);
        }
    }

    @Override
    public void onCurrentRegionFinished(CurrentRegionResponseModel currentRegionResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onCurrentRegionSuccess(currentRegionResponseModel);
        }
    }

    @Override
    public void onCurrentRegionFailure(String errorMsg) {
        if (view != null) {
            view.hideProgress();
            view.onCurrentRegionError(errorMsg);
        }
    }
}
