/*
 * Immutable value object carrying device, locale, network and build details for one Android
 * client, compared, hashed and printed field by field in one fixed order. equals and hashCode walk
 * the same twelve fields, so instances that compare equal also hash alike. Each field is
 * dereferenced, so a null field makes either method throw NullPointerException.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    /**
     * Boxed, so it can hold null, though equals and hashCode call methods on it directly.
     */
    public final Integer sdkVersion;

    /**
     * Parameters run from sdkVersion to applicationBuild, the order used by equals, hashCode and
     * toString rather than the field declaration order.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not ClientInfoBase compare unequal; otherwise all twelve fields are
        // compared with equals, starting with sdkVersion.
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase other = (ClientInfoBase) obj;
            if (this.sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) && this.model.equals(((AndroidClientInfo) other).model) && this.hardware.equals(((AndroidClientInfo) other).hardware) && this.device.equals(((AndroidClientInfo) other).device) && this.product.equals(((AndroidClientInfo) other).product) && this.osBuild.equals(((AndroidClientInfo) other).osBuild) && this.manufacturer.equals(((AndroidClientInfo) other).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) other).fingerprint) && this.locale.equals(((AndroidClientInfo) other).locale) && this.country.equals(((AndroidClientInfo) other).country) && this.mccMnc.equals(((AndroidClientInfo) other).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) other).applicationBuild)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Starts with sdkVersion's hash XOR 1000003, then repeatedly multiplies by 1000003 and
        // XORs in the next field's hash, with int overflow wrapping silently. For sdkVersion 30
        // the first step gives 30 ^ 1000003 = 1000029, which is multiplied by 1000003 before model
        // is mixed in.
        return ((((((((((((((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.hardware.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.mccMnc.hashCode()) * 1000003) ^ this.applicationBuild.hashCode();
    }

    public String toString() {
        // Produces text like AndroidClientInfo{sdkVersion=30, model=..., applicationBuild=...};
        // the last value and the closing brace are handed to UrlBuilder2.appendAndBuild to finish
        // the string.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return UrlBuilder2.appendAndBuild(sb, this.applicationBuild, "}");
    }
}
