// Stand-in for com.rilixtech.widget.countrycodepicker.CountryCodePicker: a view showing the chosen
// country's calling code ("+1"); a tap lists every region libphonenumber knows to choose from.
// getSelectedCountryCode() answers that code's digits ("1").
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private String selectedRegion;

    /**
     * Unlike the library's picker, this stub takes no default country from its layout attributes
     * and shows no flag. It starts from the device locale instead.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts at the device's country, or the United States where libphonenumber lacks it.
        String region = Locale.getDefault().getCountry();
        selectRegion(phoneNumberUtil.getSupportedRegions().contains(region) ? region : "US");
        setOnClickListener(v -> showRegions());
    }

    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(selectedRegion));
    }

    private void selectRegion(String region) {
        selectedRegion = region;
        setText("+" + getSelectedCountryCode());
    }

    private void showRegions() {
        List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        regions.sort(Comparator.comparing(CountryCodePicker::regionName));
        String[] items = new String[regions.size()];
        for (int i = 0; i < items.length; i++) {
            String region = regions.get(i);
            items[i] = regionName(region) + " (+" + phoneNumberUtil.getCountryCodeForRegion(region) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> selectRegion(regions.get(which)))
                .show();
    }

    private static String regionName(String region) {
        return new Locale("", region).getDisplayCountry();
    }
}
