/*
 * Captures the device's UTC offset and locale once, during initialisation, and returns them
 * through getters that call checkInitialized before reading.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleTimeZone extends ComponentInitializer {
    public String localeTag;
    public long utcOffsetMinutes;

    public LocaleTimeZone(AppMeasurementReceiver2 wrapper) {
        super(wrapper, 0);
    }

    @Override
    public final boolean doInitialize() {
        Calendar calendar = Calendar.getInstance();
        // zone offset plus daylight saving offset
        long offsetMillis = calendar.get(15) + calendar.get(16);
        // Integer division truncates: a +05:30 zone gives 19800000 ms, which becomes 330 minutes.
        this.utcOffsetMinutes = offsetMillis / 60000;
        Locale currentLocale = Locale.getDefault();
        // Language and country are lowercased with English rules and joined by a hyphen, so en and
        // US become en-us; an empty country leaves a trailing hyphen (en-).
        this.localeTag = String.valueOf(currentLocale.getLanguage().toLowerCase(Locale.ENGLISH)).concat("-" + currentLocale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getUtcOffsetMinutes() {
        checkInitialized();
        return utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }
}
