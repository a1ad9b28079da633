// Stand-in for com.vikktorn.picker.Country: one entry of CountryPicker's list, with the id that
// the states in assets/states.json name as their "country_id".
package com.vikktorn.picker;

public class Country {

    private final int countryId;
    private final String name;

    Country(int countryId, String name) {
        this.countryId = countryId;
        this.name = name;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    /** The flag's drawable resource; there is no flag art, so 0 (no drawable). */
    public int getFlag() {
        return 0;
    }
}
