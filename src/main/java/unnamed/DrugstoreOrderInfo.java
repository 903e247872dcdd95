package unnamed;

/**
 * One pharmacy of an order in the order history (the "drugstores" array of an order): its id, the
 * order's status there (statusTitle shown on a badge tinted with statusColor), its address (the
 * row's label), working hours, phones and coordinates (null when the answer has none).
 */
public final class DrugstoreOrderInfo {
    public final int drugstoreId;
    public final String subtitle;
    public final String color;
    public final String title;
    public final String workTime;
    public final String phone;
    public final Double latitude;
    public final Double longitude;

    public DrugstoreOrderInfo(int drugstoreId, String statusTitle, String statusColor, String address, String workTime,
                              String phone, Double latitude, Double longitude) {
        this.drugstoreId = drugstoreId;
        this.subtitle = statusTitle;
        this.color = statusColor;
        this.title = address;
        this.workTime = workTime;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
