// Stand-in for com.vikktorn.picker.StatePicker: holds the shared list of the picked country's
// states (equalStateObject), which the contact form fills and shows.
package com.vikktorn.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class StatePicker {

    public static List<State> equalStateObject = new ArrayList<>();

    private StatePicker() {
    }

    public static class Builder {

        /** The shared list needs nothing from the activity. */
        public Builder with(Activity activity) {
            return this;
        }

        public StatePicker build() {
            return new StatePicker();
        }
    }
}
