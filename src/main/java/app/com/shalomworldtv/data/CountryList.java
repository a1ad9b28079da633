/*
 * Holds one country name string through a plain getter and setter.
 */
package app.com.shalomworldtv.data;

public class CountryList {
    String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
