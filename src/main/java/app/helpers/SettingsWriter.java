package app.helpers;

/**
 * Writes straight into shared static fields with no validation or synchronization.
 */
public abstract class SettingsWriter {
    public static void setX(double value) {
        app.callbacks2.AppConstants.x = value;
    }

    public static void setY(double value) {
        app.callbacks2.AppConstants.y = value;
    }
}
