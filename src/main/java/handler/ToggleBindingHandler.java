/*
 * Two callbacks without arguments or a result; the status bar binding calls them on a click.
 */
package handler;

/**
 * Receives the clicks of the status bar (main_screen_notification_layout): the Bluetooth toggle
 * and the status text.
 */
public interface ToggleBindingHandler {
    void toggleBluetoothService();

    void onNotificationAction();
}
