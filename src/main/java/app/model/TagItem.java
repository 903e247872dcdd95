package app.model;

/**
 * A row of MultiViewAdapter's list type 8 (the drugstore dialog): its address, parts separated by
 * ';'. The dialog's rows are AddressItems.
 */
public class TagItem {
    public String tags;
}
