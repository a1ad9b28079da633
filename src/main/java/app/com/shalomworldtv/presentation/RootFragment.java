package app.com.shalomworldtv.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;

/**
 * Only inflates fragment_root; it adds no state or behaviour of its own.
 */
public class RootFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in goes unused; this one is built from the fragment's context.
        // False keeps the view detached, since the fragment manager attaches the returned view to
        // the container itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_root, container, false);
    }
}
