/*
 * Holds one pharmacy row as an immutable value, set once by the constructor.
 */
package unnamed;

/** A pharmacy row (MultiTypeAdapter type 11); distance in metres. */
public final class DrugstoreInfo {
    public final int id;
    public final String address;
    public final String workTime;
    public final String phone;
    /**
     * distance is a boxed Double and may be null when a row has no distance; the other number and
     * boolean fields are primitives and always hold a value.
     */
    public final Double distance;
    public final String label;
    public final String labelColor;
    public final boolean hasBonus;

    public DrugstoreInfo(int id, String address, String workTime, String phone, Double distance, String label, String labelColor, boolean hasBonus) {
        this.id = id;
        this.address = address;
        this.workTime = workTime;
        this.phone = phone;
        this.distance = distance;
        this.label = label;
        this.labelColor = labelColor;
        this.hasBonus = hasBonus;
    }
}
