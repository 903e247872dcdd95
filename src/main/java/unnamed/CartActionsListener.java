package unnamed;

/**
 * Told by GiftChooseDialog when its gift flow ends (giftAdded: a gift went into the cart), so the
 * screen that opened it can refresh its list. ChooseDrugstoreFragment and DrugstoresMapFragment
 * implement it.
 */
public interface CartActionsListener {
    void onGiftFlowComplete(boolean giftAdded);
}
