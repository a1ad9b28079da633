// Stand-in for com.vikktorn.picker.CountryPicker: the fixed list of countries the contact form
// offers. The ids are the list's numbering; assets/states.json refers to them as "country_id".
package com.vikktorn.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class CountryPicker {

    private static final String[] COUNTRY_NAMES = {
            "Australia", "Canada", "France", "Germany", "Ghana", "India", "Ireland", "Italy", "Kenya",
            "New Zealand", "Nigeria", "Philippines", "Singapore", "South Africa", "Spain",
            "United Kingdom", "United States"
    };

    private CountryPicker() {
    }

    /** The countries in list order, numbered from 1. */
    public List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (int i = 0; i < COUNTRY_NAMES.length; i++) {
            countries.add(new Country(i + 1, COUNTRY_NAMES[i]));
        }
        return countries;
    }

    public static class Builder {

        /** The fixed list needs nothing from the activity. */
        public Builder with(Activity activity) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker();
        }
    }
}
