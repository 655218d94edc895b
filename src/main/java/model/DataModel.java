/*
 * Two callbacks without parameters; what each click does is left to the implementation.
 */
package model;

/**
 * Model of the search bar layouts (main_screen_notification_layout, input_bar): their bindings
 * forward a click on the search button and on the voice button to it.
 */
public interface DataModel {

    void onSearchClick();

    void onVoiceClick();
}
