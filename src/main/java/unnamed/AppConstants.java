package unnamed;

import com.obnerix.android.R;

import java.util.ArrayList;

/**
 * Process-wide mutable state: every field is static, so values are shared by all screens and last
 * until the process ends.
 */
public abstract class AppConstants {
    public static String authToken;
    public static String currentDate;
    public static String lastSyncDate;
    public static String currentRegionKey;
    public static String deviceId;
    public static String cityName;
    public static String lastOrderId;
    public static String regionName;
    public static String warningText;
    public static String lastStatus;
    public static boolean isFirstRun;
    public static boolean isReady;
    public static String sessionId;
    public static boolean isLoadingMore;
    public static boolean isRefreshing;
    public static boolean showPromo;
    public static boolean isEmptyResult;
    public static boolean hasFilters;
    public static int cartCount;
    public static boolean hasSort;
    public static boolean isSearching;
    public static boolean isSelectionMode;
    public static boolean isUpdateRequired;
    public static boolean isNotificationsEnabled;
    public static int pageLimit;
    public static boolean isCartOpen;
    public static boolean isDebugMode;
    public static boolean isLoggedIn;
    public static String pushToken;
    public static String promoCode;
    public static int minQuantity;
    public static String userPhone;
    public static boolean isTablet;
    public static int maxQuantity;
    public static String selectedStoreId;
    public static double minPrice;
    public static String lastErrorMessage;
    public static double maxPrice;
    public static int maxCount;
    /**
     * The selected city starts equal to the default city, both 1.
     */
    public static Integer defaultCityId = 1;
    public static String defaultCityName = "Уфа";
    public static Integer selectedCityId = 1;
    public static int pageSize = 50;
    public static String searchQuery = "";
    public static String categoryName = "";
    public static String selectedSortIndex = "";
    public static String brandName = "";
    public static String relevanceLabel = "По релевантности";
    public static String priceFilter = "";
    public static String ratingFilter = "";
    public static String relevanceSortLabel = "По релевантности";
    public static String keywordFilter = "";
    public static String distanceFilter = "";
    /**
     * Entry 0 has an empty field and direction and stands for relevance. Price and title each
     * appear twice, ASC and DESC, under the same label, so the label alone does not identify an
     * entry.
     */
    public static final ArrayList<SortOption> sortOptions = BarcodeUtils.arrayListOf(new SortOption[]{new SortOption("", "", "По релевантности"), new SortOption("price", "ASC", "По цене"), new SortOption("price", "DESC", "По цене"), new SortOption("title", "ASC", "По названию"), new SortOption("title", "DESC", "По названию")});
    public static int currentPage = 1;
    /**
     * -1 means nothing is selected.
     */
    public static int selectedFilterIndex = -1;
    public static int selectedShort = -1;
    /**
     * The reference is final but the list stays mutable, so clearing it affects every reader.
     */
    public static final ArrayList<String> selectedItems = new ArrayList<>();
    public static String emptyText = "";
    public static String wrongNumberMessage = "Для изменения номера телефона необходимо обратиться в службу поддержки";
    public static String supportPhoneNumber = "8 800 000-00-00";
    /**
     * Keep the dial URI's digits in step with supportPhoneNumber, which is the form shown to
     * users.
     */
    public static String supportPhoneUri = "tel:+78000000000";
    public static final ArrayList<String> ratingSortOptions = BarcodeUtils.arrayListOf(new String[]{"По рейтингу", "По алфавиту", "По расстоянию"});
    public static final ArrayList<String> allSortOptions = BarcodeUtils.arrayListOf(new String[]{"По рейтингу", "По алфавиту", "По цене", "По расстоянию"});
    public static final LockHolder iconResourceMap;

    static {
        HeaderEntry[] icons = new HeaderEntry[]{new HeaderEntry(1, Integer.valueOf(R.raw.podsolnuh)), new HeaderEntry(2, Integer.valueOf(R.raw.pshik)), new HeaderEntry(3, Integer.valueOf(R.raw.oduvan4ik))};
        // Capacity 3 matches the number of entries.
        LockHolder map = new LockHolder(3);
        for (int i = 0; i < 3; i++) {
            HeaderEntry entry = icons[i];
            map.put(entry.first, entry.second);
        }
        iconResourceMap = map;
    }
}
