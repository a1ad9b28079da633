/*
 * Plain holder for one day in a schedule list: two date strings (uiDate, apiDate), a day label,
 * and flags for whether it is the current day and whether it is selected. It has no Gson
 * annotations and is filled in through its setters.
 */
package app.com.shalomworldtv.data;

public class ScheduleDay {
    private String uiDate;
    private String apiDate;
    private String day;
    private boolean isCurrentDay;
    private boolean isSelected;

    public String getUiDate() {
        return uiDate;
    }

    public void setUiDate(String uiDate) {
        this.uiDate = uiDate;
    }

    public String getApiDate() {
        return apiDate;
    }

    public void setApiDate(String apiDate) {
        this.apiDate = apiDate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    /**
     * Following bean naming, the setter drops the "is" prefix of the field.
     */
    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
