/*
 * Immutable pair of manufacturer and model strings, with equality and hashing based on both fields
 * and a readable toString.
 */
package unnamed;

public final class DeviceInfo2 {
    public final String manufacturer;
    public final String model;

    public DeviceInfo2(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceInfo(");
        sb.append("manufacturer=").append(this.manufacturer);
        sb.append(", ");
        sb.append("model=").append(this.model);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines the two hashes as 31 * manufacturer hash + model hash, which agrees with equals.
     * Both fields must be non-null, or this method and equals throw NullPointerException.
     */
    public int hashCode() {
        int result = this.manufacturer.hashCode();
        return (result * 31) + this.model.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo2)) {
            return false;
        }
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) other;
        return this.manufacturer.equals(deviceInfo2.manufacturer) && this.model.equals(deviceInfo2.model);
    }
}
