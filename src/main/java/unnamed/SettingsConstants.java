package unnamed;

public abstract class SettingsConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        int thisFlag = Constants2.c;
        new IntentAction("android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY");
    }
}
