/*
 * Callback with no arguments or result, fired through onBindingStarted.
 */
package app.com.shalomworldtv.interfaces;

public interface BindingStartedListener {
    void onBindingStarted();
}
