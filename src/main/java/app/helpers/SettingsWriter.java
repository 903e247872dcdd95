package app.helpers;

/**
 * Writes straight into shared static fields with no validation or synchronization.
 */
public abstract class SettingsWriter {
    public static void setX(double value) {
        unnamed.AppConstants.x = value;
    }

    public static void setY(double value) {
        unnamed.AppConstants.y = value;
    }
}
