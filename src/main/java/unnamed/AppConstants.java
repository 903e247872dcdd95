/*
 * Holds app-wide mutable state as public static fields that any class can read and write directly.
 * It covers session and login values, catalog search, sort, filter and paging selections, map
 * coordinates and screen texts. Most fields start at the Java defaults (null, false, 0, 0.0) until
 * some caller assigns them, while a few start preset, such as city id 1, page size 50 and page 1.
 * Only the static initializer at the end runs code, and it fills a small lookup map from integer
 * keys to raw resource ids.
 */
package unnamed;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.SortOption;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Abstract with no abstract members, so it is never instantiated and every use goes through the
 * static members.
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
    /**
     * Starts at 0. No code here keeps it in step with the item lists below; callers must update it
     * themselves.
     */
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
     * defaultCityId and selectedCityId both start at 1, so until a city is chosen the selected
     * city equals the default one.
     */
    public static Integer defaultCityId = 1;
    public static String defaultCityName = "Уфа";
    public static Integer selectedCityId = 1;
    /**
     * Items per page. currentPage starts at 1, so paging is 1-based: page 2 with this size covers
     * items 51 to 100.
     */
    public static int pageSize = 50;
    public static String searchQuery = "";
    public static String categoryName = "";
    /**
     * -1 means no sort has been chosen yet; valid indexes into sortOptions run from 0 to 4.
     */
    public static int selectedSortIndex = -1;
    public static String brandName = "";
    /**
     * Same text as relevanceSortLabel and as the label of sortOptions[0], the option with no sort
     * field.
     */
    public static String relevanceLabel = "По релевантности";
    public static String priceFilter = "";
    public static String ratingFilter = "";
    public static String relevanceSortLabel = "По релевантности";
    public static String keywordFilter = "";
    public static String distanceFilter = "";
    /**
     * Index 0 has an empty field and direction, meaning no explicit ordering. Indexes 1 and 2
     * share the label "По цене" and differ only in ASC or DESC, and 3 and 4 do the same for title,
     * so a label alone can't tell which direction is meant. The final modifier fixes the reference
     * only, and the list contents can still change.
     */
    public static final ArrayList<SortOption> sortOptions = CollectionsKt.arrayListOf(new SortOption[]{new SortOption("", "", "По релевантности"), new SortOption("price", "ASC", "По цене"), new SortOption("price", "DESC", "По цене"), new SortOption("title", "ASC", "По названию"), new SortOption("title", "DESC", "По названию")});
    public static int currentPage = 1;
    public static int selectedFilterIndex = -1;
    public static int selectedShort = -1;
    /**
     * Raw ArrayList, so element types are not checked when items are added.
     */
    public static final ArrayList selectedItems = new ArrayList<>();
    public static String emptyText = "";
    public static String wrongNumberMessage = "Для изменения номера телефона необходимо обратиться в службу поддержки";
    public static String supportPhoneNumber = "8 800 000-00-00";
    /**
     * The tel: URI form used for dialing, kept apart from the display string in
     * supportPhoneNumber.
     */
    public static String supportPhoneUri = "tel:+78000000000";
    /**
     * Three entries, while allSortOptions below has four with "По цене" inserted at index 2. The
     * same index can therefore name different options: 2 is "По расстоянию" here but "По цене"
     * there.
     */
    public static final ArrayList<String> ratingSortOptions = CollectionsKt.arrayListOf(new String[]{"По рейтингу", "По алфавиту", "По расстоянию"});
    public static final ArrayList<String> allSortOptions = CollectionsKt.arrayListOf(new String[]{"По рейтингу", "По алфавиту", "По цене", "По расстоянию"});
    /**
     * DEBUG, debug, debugEnabled, debugMode, isDebug and isDebugMode are separate fields, so
     * setting one changes none of the others.
     */
    public static boolean DEBUG;
    public static String PHONE_URI;
    public static String actionLabel;
    public static boolean activationAvailable;
    public static final ArrayList activeFilters = new ArrayList<>();
    public static String allSubtitle;
    public static String allTitle;
    public static boolean animationEnabled;
    public static int animationStyle;
    public static int animationType;
    public static String appVersion;
    public static int authErrorCount;
    public static int authErrorShown;
    public static int authRedirect;
    public static boolean authSkipped;
    public static boolean authTextLoading;
    public static boolean authorized;
    public static String backupPhone;
    public static int bannerCount;
    public static int bannerLimit;
    public static boolean bonusCardShown;
    public static boolean bonusEnabled;
    public static String bookingNotice;
    public static String callLowerText;
    public static String callPhone;
    public static String cartWarningMessage;
    public static String catalogSortField;
    public static String catalogSortKey;
    public static String catalogSortOrder;
    public static String catalogSortTitle;
    public static String city;
    /**
     * Unlike defaultCityId and selectedCityId this starts as null, and unboxing it into an int
     * before assignment throws NullPointerException.
     */
    public static Integer cityId;
    /**
     * Like latitude, longitude, savedLatitude, userLatitude and firstDrugstoreLatitude, this
     * starts at 0.0. That is also a real coordinate, so the value alone can't tell an unset
     * position from a set one.
     */
    public static double cityLatitude;
    public static double cityLongitude;
    public static String controlText;
    public static String controlTitle;
    public static Integer currentLocation;
    public static boolean debug;
    public static boolean debugEnabled;
    public static boolean debugMode;
    public static int defaultBannerCount;
    /** The default city's (defaultCityName) centre, where a map goes when the user's position is unknown. */
    public static double defaultLatitude = 54.735152;
    /**
     * Pairs with defaultLatitude; both are decimal degrees.
     */
    public static double defaultLongitude = 55.958736;
    public static String defaultSortLabel;
    public static String defaultSortName;
    public static int defaultVisibleCount;
    public static boolean deliveryFlag;
    public static String deliveryWarning;
    public static boolean demoMode;
    /**
     * Starts as an empty string rather than null, as does fallbackDeviceToken, so string methods
     * can be called on both before any token is stored.
     */
    public static String deviceToken = "";
    public static boolean enableCache;
    public static boolean enabled;
    public static String fallbackDeviceToken = "";
    public static int filterFrom;
    public static int filterId;
    public static final ArrayList filterItems = new ArrayList<>();
    public static int filterLevel;
    /**
     * filterMinPrice and filterMaxPrice are ints, while minPrice and maxPrice above are doubles;
     * no code here links the two pairs.
     */
    public static int filterMaxPrice;
    public static int filterMinPrice;
    public static int filterTo;
    public static final ArrayList filterValues = new ArrayList<>();
    /**
     * Must stay above selectedFilters: static fields are set in text order, so if selectedFilters
     * came first it would copy the still-null reference.
     */
    public static final ArrayList<FilterEntry> filters = new ArrayList<>();
    public static boolean filtersEnabled;
    public static boolean flag;
    public static boolean fortuneLoaded;
    public static boolean guestMode;
    public static boolean hasClubCard;
    /** The loyalty card is attached to the account (account screen). */
    public static boolean cardLinked;
    /** The server allows a new order for this account (account screen). */
    public static boolean createNewOrder;
    public static String headerSubtitle;
    public static String headerTitle;
    public static boolean hideContactInputs;
    public static boolean hideName;
    public static boolean igrotekaAvailable;
    public static boolean igrotekaEnabled;
    public static String igrotekaText;
    public static String igrotekaUrl;
    public static boolean initialized;
    public static boolean isActive;
    public static boolean isDebug;
    public static boolean isEnabled;
    public static boolean isGuest;
    public static boolean isInitialized;
    public static boolean isLoaded;
    public static String lastOpenedUrl;
    public static double latitude;
    public static boolean loadFailed;
    public static Integer location;
    public static Integer locationId;
    public static boolean locationSaved;
    public static int loginMode;
    public static double longitude;
    public static boolean mascotEnabled;
    public static int maxCartItems;
    public static String modalAllOptionText;
    public static String modalAllOptionTitle;
    public static String modalRecepturePageLinkText;
    public static String modalText;
    public static String modalTitle;
    public static int mode;
    public static boolean nameEmailStatusLoading;
    public static boolean nameOptional;
    public static int navigationState;
    public static boolean needsRegistration;
    public static boolean noticeWithDelivery;
    public static boolean noticeWithoutDelivery;
    public static boolean openUrlEnabled;
    public static String orderBy;
    public static String orderDir;
    public static String orderWarningMessage;
    public static String otherPhone;
    public static String pendingPaymentUrl;
    public static String phoneHelpText;
    /** Whether the profile may change the phone number itself (the change-username-status answer). */
    public static boolean phoneChangeAllowed;
    public static String pickupDrugstoreId;
    public static boolean prefillDisabled;
    public static int priceFrom;
    public static int priceTo;
    public static boolean profileLoaded;
    public static boolean profileSaved;
    public static boolean promoActive;
    public static boolean promoSliderLoading;
    public static String promoText;
    public static String promoTitle;
    public static boolean promocodeIndividualActivation;
    public static String rareOrderBy;
    public static String rareOrderDir;
    public static String receptureNote;
    public static String receptureSubtitle;
    public static String receptureTitle;
    public static boolean refreshRequired;
    public static Integer region;
    public static int regionId;
    public static boolean release;
    public static boolean requestFlag;
    public static double savedLatitude;
    public static double savedLongitude;
    public static String searchOrderBy;
    public static String searchOrderDir;
    public static String searchSortField;
    public static String searchSortKey;
    public static String searchSortOrder;
    public static String searchSortTitle;
    public static String selectedAddress;
    /** The same list as filters: the screens add the applied filters here and the requests read them there. */
    public static final ArrayList selectedFilters = filters;
    public static int selectedGroupId;
    public static int selectedId;
    public static int selectedItemId;
    public static String selectedLocationName;
    public static int selectedPresentId;
    public static Integer selectedRegionId;
    public static boolean sessionStarted;
    public static boolean showNoticeOnCart;
    public static boolean showNoticeOnNoCart;
    public static boolean skipAuth;
    public static String smsLowerText;
    public static String smsPhone;
    public static String smsTitle;
    public static String smsUpperText;
    public static String socketLink;
    public static String socketUrl;
    public static String sortBy;
    public static Integer sortDefaultId;
    public static String sortDirection;
    public static String sortLabel;
    public static String sortTitle;
    public static Integer sortTitleId;
    public static String sphere;
    public static String supportNotice;
    public static String supportPhone;
    public static String title;
    public static String token;
    public static String tokenId;
    public static int totalCount;
    public static Integer townId;
    public static String userId;
    public static double userLatitude;
    public static double userLongitude;
    public static String userName;
    public static boolean versionCheckLoading;
    public static boolean yandexDeliveryStatus;
    public static double firstDrugstoreLatitude;
    public static double firstDrugstoreLongitude;

    /**
     * Returns null until deliveryWarning has been assigned.
     */
    public static String getDeliveryWarning() {
        return deliveryWarning;
    }

    /**
     * Returns the boxed field, which is null until set; a caller that unboxes it to int before
     * then gets NullPointerException.
     */
    public static Integer getLocation() {
        return location;
    }
    /**
     * Final but assigned in the static block below, which must set it exactly once.
     */
    public static final HashMap<Integer, Integer> iconResourceMap;

    static {
        // Keys 1, 2 and 3 each map to one raw resource id; the keys are the values callers pass to
        // look up an icon.
        Pair<Integer, Integer>[] icons = new Pair[]{new Pair<>(1, Integer.valueOf(R.raw.podsolnuh)), new Pair<>(2, Integer.valueOf(R.raw.pshik)), new Pair<>(3, Integer.valueOf(R.raw.oduvan4ik))};
        // Sized for the three entries it will hold.
        HashMap<Integer, Integer> map = new HashMap<>(3);
        // The bound 3 is fixed and not read from icons.length, so a pair added to the array
        // without raising it would never be put in the map.
        for (int i = 0; i < 3; i++) {
            Pair<Integer, Integer> entry = icons[i];
            // A repeated key would overwrite the earlier entry, and a lookup for any key other
            // than 1 to 3 returns null.
            map.put(entry.getFirst(), entry.getSecond());
        }
        // Assigned only after the loop, so the field is never seen half filled once class
        // initialization is done.
        iconResourceMap = map;
    }
}
