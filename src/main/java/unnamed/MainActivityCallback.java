/*
 * Routes Android activity results, bottom navigation selections and Volley success and error
 * callbacks to one MainActivity, with the int index fixed at construction choosing which branch of
 * each callback runs. Success branches first pass the payload to
 * AppUtils.handleApiResponseDefaults and read it only when that returns false, then copy fields
 * into static settings on AppConstants and fragment classes or into the activity. Navigation
 * branches share one pattern: close search, reset the target section's static state, replace the
 * content_wrapper fragment and record MainActivity.currentSection. The delivery check pairs
 * success index 12 with error index 13, and both finish through runDeliveryCallbacks.
 */
package unnamed;

import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import app.catalog.CartFragment4;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainActivityCallback implements ActivityResultCallback, NavigationBarView.OnItemSelectedListener, Response.ErrorListener, Response.Listener {
  /**
   * Selects the branch in each callback; an index not listed falls to that method's default
   * branch, so index 1 handles responses as title and modal texts and errors as a banner failure.
   * The navigation listener ignores it.
   */
  public final int index;

  /**
   * Final target of every callback; its fields and static state are read and changed on each call.
   */
  public final MainActivity activity;

  public MainActivityCallback(MainActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public void onActivityResult(Object obj) {
    MainActivity mainActivity = this.activity;
    // The cast requires a launcher that delivers ActivityResult; any other result type throws
    // ClassCastException here.
    ActivityResult smsResult = (ActivityResult) obj;
    switch (this.index) {
        case 0:
            // Acts only while an authorization flow is in progress; a result that arrives in any
            // other state is ignored.
            if (mainActivity.igrotekaState == NavigationState.AUTHORIZING) {
                // -1 is Activity.RESULT_OK; both it and a positive AppUtils.isAuthorized check are
                // needed, so a cancelled flow, or an OK without authorization, takes the else
                // branch.
                if (smsResult.getResultCode() == -1 && AppUtils.isAuthorized(mainActivity)) {
                    MainActivity.openAccountOnResume = false;
                    mainActivity.igrotekaState = NavigationState.NAVIGATE_HOME;
                } else {
                    mainActivity.igrotekaState = NavigationState.IDLE;
                    // Shows the main fragment only when the content container is empty, so a
                    // failed authorization does not replace a screen already on display.
                    if (mainActivity.fragmentManager.findFragmentById(R.id.content_wrapper) == null) {
                        mainActivity.showMainFragment(false);
                    }
                }
            }
            return;
        case 14: {
            String section = MainActivity.currentSection;
            // Only a successful recognition is handled; a cancelled one leaves the search field as
            // it was.
            if (smsResult.getResultCode() == -1) {
                Intent data = smsResult.getData();
                if (data != null) {
                    // The key is RecognizerIntent.EXTRA_RESULTS, and only the first entry of the
                    // list is used.
                    ArrayList<String> resultList = data.getStringArrayListExtra("android.speech.extra.RESULTS");

                    if (resultList != null && !resultList.isEmpty()) {
                        // Устанавливаем распознанный текст
                        mainActivity.getBinding().filterBinding.searchView.setQuery(resultList.get(0), true);

                        // Если текст достаточно длинный, переходим к поиску
                        if (resultList.get(0).length() > 2) {
                            // For example "ab" is only set and submitted in the search box, while
                            // "abc" also opens a new search screen with that query.
                            Object firstResult = resultList.get(0);
                            SearchSubCatalogFragment.searchQuery = (String) firstResult;
                            // Cleared so that the stored last query no longer matches the new
                            // searchQuery.
                            SearchSubCatalogFragment.lastSearchQuery = "";

                            // Переходим к фрагменту поиска
                            FragmentManager fragmentManager = mainActivity.fragmentManager;
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.replace(R.id.content_wrapper, new SearchSubCatalogFragment(), null);
                            transaction.addToBackStack("SearchSubCatalogFragment");
                            transaction.commit();

                            // Очищаем поле поиска
                            mainActivity.getBinding().filterBinding.searchView.setQuery("", false);
                        }
                    }
                }
            }
            return;
        }
      default:
        // Cleared before the result code is checked, so a cancelled or failed result also ends the
        // pending navigation.
        mainActivity.pendingNavigation = false;
        if (smsResult.getResultCode() == -1) {
          Intent intent2 = smsResult.getData();
          // An OK result that carries no data intent navigates nowhere.
          if (intent2 != null) {
            // The extra picks the destination: true returns to the main screen, false or absent
            // opens the account screen.
            if (intent2.getBooleanExtra("merch_auth_from_home", false)) {
              mainActivity.showMainFragment(true);
            } else {
              mainActivity.navigateTo(new AccountFragment(), "Account");
            }
          }
        }
        return;
    }
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    MainActivity mainActivity = this.activity;
    FragmentManager fragmentManager = mainActivity.fragmentManager;
    String section = MainActivity.currentSection;
    // Each branch acts only if currentSection differs from its own section name; reselecting the
    // current section, or an unknown item id, falls through to return false, which
    // NavigationBarView treats as not selecting the item.
    int itemId = menuItem.getItemId();
    if (itemId == R.id.navigation_home) {
      if (!MainActivity.currentSection.equals("Home")) {
        // Home is switched by openHome; every other branch below sets currentSection itself.
        mainActivity.openHome();
        return true;
      }
    } else if (itemId == R.id.navigation_catalog) {
      if (!MainActivity.currentSection.equals("Catalog")) {
        // Catalog state is reset first, so no earlier catalog URL or filter carries into the new
        // screen.
        AltCatalogFragment.lastUrl = "";
        AppUtils.resetCatalogFilters();
        AppUtils.closeSearchView(mainActivity);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.setTransition(4097);
        // Catalog reuses the shared MainActivity.emptyFragment instance, while the other sections
        // create a new fragment.
        beginTransaction.replace(R.id.content_wrapper, MainActivity.emptyFragment, null);
        beginTransaction.addToBackStack("CatalogFragment");
        beginTransaction.commit();
        // Set right after commit; the guards compare against these exact strings, so a changed
        // spelling would break the reselection check.
        MainActivity.currentSection = "Catalog";
        return true;
      }
    } else if (itemId == R.id.navigation_cart) {
      if (!MainActivity.currentSection.equals("Cart")) {
        AppUtils.closeSearchView(mainActivity);
        AppUtils.resetSearchState();
        // Both static caches are emptied before the new CartFragment4 is created.
        CartFragment4.cachedSummary = null;
        CartFragment4.popularList = null;
        FragmentTransaction beginTransaction2 = fragmentManager.beginTransaction();
        beginTransaction2.setTransition(4097);
        beginTransaction2.replace(R.id.content_wrapper, new CartFragment4(), null);
        beginTransaction2.addToBackStack("CartFragment");
        beginTransaction2.commit();
        MainActivity.currentSection = "Cart";
        return true;
      }
    } else if (itemId == R.id.navigation_drugstore) {
      if (!MainActivity.currentSection.equals("Drugstore")) {
        // The new PharmacyListFragment starts with an empty saved URL and page 0.
        DrugstoresFragment.savedUrl = "";
        PharmacyListFragment.currentPage = 0;
        AppUtils.closeSearchView(mainActivity);
        FragmentTransaction beginTransaction3 = fragmentManager.beginTransaction();
        beginTransaction3.setTransition(4097);
        beginTransaction3.replace(R.id.content_wrapper, new PharmacyListFragment(), null);
        // Back stack names are per fragment and differ from the section strings, e.g.
        // DrugstoresMainFragment for Drugstore.
        beginTransaction3.addToBackStack("DrugstoresMainFragment");
        beginTransaction3.commit();
        MainActivity.currentSection = "Drugstore";
        return true;
      }
    } else if (itemId == R.id.navigation_account) {
      if (!MainActivity.currentSection.equals("Account")) {
        AppUtils.closeSearchView(mainActivity);
        FragmentTransaction beginTransaction4 = fragmentManager.beginTransaction();
        beginTransaction4.setTransition(4097);
        beginTransaction4.replace(R.id.content_wrapper, new AccountFragment(), null);
        beginTransaction4.addToBackStack("AccountFragment");
        beginTransaction4.commit();
        MainActivity.currentSection = "Account";
        return true;
      }
    }
    // Reached only when no branch switched sections.
    return false;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    MainActivity mainActivity = this.activity;
    switch (this.index) {
        // Index 10 logs the error and re-adds the main fragment when a newly constructed
        // MainFragment reports needsRefresh; the index 9 response branch runs the same check on
        // exceptions.
        case 10: {
            String section = MainActivity.currentSection;
            Log.i("ObnerixError", volleyError.toString());
            if (new MainFragment().needsRefresh) {
                mainActivity.addOrReplaceFragment(new MainFragment(), "MainFragment");
            }
            return;
        }
      case 13: {
        String section = MainActivity.currentSection;
        Log.i("ObnerixError", "Delivery check error " + volleyError);
        // A failed delivery check clears the Yandex delivery status and runs the pending delivery
        // callbacks with false, the same outcome as an unavailable result on index 12.
        AppConstants.yandexDeliveryStatus = false;
        mainActivity.runDeliveryCallbacks(false);
        return;
      }
      default: {
          String section = MainActivity.currentSection;
          Log.i("ObnerixError", volleyError.toString());
          // Any other index resets the igroteka state through the static MainActivity method and
          // then reports the banner request as finished.
          MainActivity.resetIgrotekaState();
          mainActivity.onBannerRequestFinished();
          return;
      }
    }
  }

  @Override
  public void onResponse(Object obj) {
    MainActivity mainActivity = this.activity;
    // Index 2 casts the payload to String and all other indexes to JSONObject; the cast comes
    // before the try, so a mismatched pairing throws ClassCastException out of this method.
    switch (this.index) {
        case 2: {
            String str = (String) obj;
            String section = MainActivity.currentSection;
            try {
                // The string is parsed as a JSON array; an empty array clears the four stored
                // drugstore id and address preferences, a non-empty one changes nothing, and
                // invalid JSON is only logged.
                if (!AppUtils.handleApiResponseDefaults(mainActivity, str, 1, false, 24) && new JSONArray(str).length() == 0) {
                    Context baseContext_4 = mainActivity.getBaseContext();
                    AppUtils.savePrefString(baseContext_4, "drugstore_id", "");
                    Context baseContext_5 = mainActivity.getBaseContext();
                    AppUtils.savePrefString(baseContext_5, "drugstore_address", "");
                    Context baseContext_6 = mainActivity.getBaseContext();
                    AppUtils.savePrefString(baseContext_6, "selected_drugstore_id", "");
                    Context baseContext_7 = mainActivity.getBaseContext();
                    AppUtils.savePrefString(baseContext_7, "selected_drugstore_address", "");
                }
            } catch (Exception e) {
                Log.i("ObnerixError", e.toString());
            }
            return;
        }
        case 3: {
            JSONObject jSONObject4 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject4, 0, false, 24) && jSONObject4.optBoolean("status")) {
                    // Can only set the flag to true; a false or missing status leaves the earlier
                    // value.
                    AppConstants.phoneChangeAllowed = true;
                }
            } catch (Exception e2) {
                Log.i("ObnerixError", e2.toString());
            }
            return;
        }
        case 4: {
            JSONObject jSONObject5 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject5, 0, false, 24) && jSONObject5.optBoolean("status", false)) {
                    // Each field is copied only if present, so a response without phone keeps the
                    // earlier support phone.
                    if (jSONObject5.has("phone")) {
                        AppConstants.supportPhone = jSONObject5.optString("phone", "");
                    }
                    if (jSONObject5.has("phoneCall")) {
                        AppConstants.supportPhoneUri = jSONObject5.optString("phoneCall", "");
                    }
                }
            } catch (Exception e3) {
                Log.i("ObnerixError", e3.toString());
            }
            return;
        }
        case 5: {
            JSONObject jSONObject6 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject6, 0, false, 24)) {
                    // enabled can only switch animation on; animationType is written on every such
                    // response, falling back to 1 when missing or not a number.
                    if (jSONObject6.optBoolean("enabled")) {
                        AppConstants.animationEnabled = true;
                    }
                    AppConstants.animationType = jSONObject6.optInt("animationType", 1);
                }
            } catch (Exception e4) {
                Log.i("ObnerixError", e4.toString());
            }
            return;
        }
        case 6: {
            JSONObject jSONObject7 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject7, 0, false, 24)) {
                    // The message is stored only when status is true and the key exists, so other
                    // responses keep the earlier text.
                    if (jSONObject7.optBoolean("status", false) && jSONObject7.has("message")) {
                        AppConstants.wrongNumberMessage = jSONObject7.optString("message", "Для изменения номера телефона необходимо обратиться в службу поддержки");
                    }
                }
            } catch (Exception e5) {
                Log.i("ObnerixError", e5.toString());
            }
            return;
        }
        case 7: {
            JSONObject jSONObject8 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject8, 0, false, 24)) {
                    if (jSONObject8.optBoolean("status")) {
                        // The badge count falls back to 0 when count is missing.
                        mainActivity.getFarmBar().setBadgeCount(jSONObject8.optInt("count", 0));
                    }
                }
            } catch (Exception e6) {
                Log.i("ObnerixError", e6.toString());
            }
            return;
        }
        case 8: {
            JSONObject jSONObject9 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject9, 0, false, 24)) {
                    if (jSONObject9.optBoolean("promocodeIndividualWithActivationEnabled")) {
                        AppConstants.promocodeIndividualActivation = true;
                    }
                }
            } catch (Exception e7) {
                Log.i("ObnerixError", e7.toString());
            }
            return;
        }
        case 9: {
            JSONObject jSONObject10 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject10, 0, false, 24)) {
                    // Each limit is applied only if present and positive, so maxAptCountProduct of
                    // 0 or absent keeps the current count.
                    Integer optIntOrNull = AppUtils.optIntOrNull(jSONObject10, "maxAptCountProduct");
                    if (optIntOrNull != null && optIntOrNull.intValue() > 0) {
                        mainActivity.getMaxAptCountProduct().count = optIntOrNull;
                    }
                    Integer optIntOrNull2 = AppUtils.optIntOrNull(jSONObject10, "maxCountProduct");
                    if (optIntOrNull2 != null && optIntOrNull2.intValue() > 0) {
                        // maxCountProduct goes into the global page size, not into the per-product
                        // limit object.
                        AppConstants.pageSize = optIntOrNull2;
                    }
                    String optStringOrNull = AppUtils.optStringOrNull(jSONObject10, "message");
                    if (optStringOrNull != null && optStringOrNull.length() != 0) {
                        mainActivity.getMaxAptCountProduct().message = optStringOrNull;
                    }
                    // The limit is saved whether or not it changed, using the limit object's own
                    // activity reference cast to MainActivity; the count is stored through
                    // String.valueOf.
                    AptCountProvider countLimit = mainActivity.getMaxAptCountProduct();
                    String countText = String.valueOf(countLimit.count);
                    MainActivity limitActivity = (MainActivity) countLimit.activity;
                    AppUtils.savePrefString(limitActivity, "aptMaxCountProduct", countText);
                    AppUtils.savePrefString(limitActivity, "aptMaxCountMessage", countLimit.message);
                }
            } catch (Exception e8) {
                Log.i("ObnerixError", e8.toString());
                // After any exception in this branch, the main fragment is re-added when a new
                // MainFragment reports needsRefresh, as in error index 10.
                if (new MainFragment().needsRefresh) {
                    mainActivity.addOrReplaceFragment(new MainFragment(), "MainFragment");
                }
            }
            return;
        }
        case 11: {
            JSONObject jSONObject11 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject11, 0, false, 24)) {
                    // These keys are read on each response, so an absent key still replaces the
                    // earlier value.
                    AppConstants.cartWarningMessage = AppUtils.optStringOrNull(jSONObject11, "cartWarningMessage");
                    AppConstants.orderWarningMessage = AppUtils.optStringOrNull(jSONObject11, "orderWarningMessage");
                    // Each flag is true only for an exact value of 1; a missing key gives 0 and so
                    // false.
                    CartBookingMainFragment.onlinePaymentAvailable = jSONObject11.optInt("onlinePayDelivery", 0) == 1;
                    CartBookingMainFragment.isPickupOnly = jSONObject11.optInt("onlinePayPickup", 0) == 1;
                    AppConstants.socketLink = AppUtils.optStringOrNull(jSONObject11, "socketLink");
                }
            } catch (Exception e9) {
                Log.i("ObnerixError", e9.toString());
            }
            return;
        }
        case 12: {
            JSONObject jSONObject12 = (JSONObject) obj;
            String section = MainActivity.currentSection;
            boolean deliveryAvailable = false;
            try {
                // If the defaults handler takes the response, the town id and queued callbacks are
                // dropped without running; every other path here reaches runDeliveryCallbacks.
                if (AppUtils.handleApiResponseDefaults(mainActivity, jSONObject12, 0, false, 24)) {
                    mainActivity.lastTownId = null;
                    mainActivity.deliveryCallbacks.clear();
                    return;
                }
                // Reset first, so an empty object reports no Yandex delivery.
                AppConstants.yandexDeliveryStatus = false;
                if (jSONObject12.length() != 0) {
                    boolean optBoolean = jSONObject12.optBoolean("status");
                    String optStringOrNull2 = AppUtils.optStringOrNull(jSONObject12, "deliveryWarning");
                    AppConstants.yandexDeliveryStatus = jSONObject12.optBoolean("statusYandexDelivery");
                    // Availability follows status alone; deliveryWarning becomes emptyText only
                    // when available, with null turned into an empty string.
                    if (optBoolean) {
                        deliveryAvailable = true;
                        AppConstants.emptyText = optStringOrNull2 != null ? optStringOrNull2 : "";
                    }
                }
            } catch (Exception e10) {
                Log.i("ObnerixError", "Delivery check exception " + e10);
            }
            // Called after the try, so the callbacks also run on an exception, then with false.
            mainActivity.runDeliveryCallbacks(deliveryAvailable);
            return;
        }
        default: {
            JSONObject jSONObject = (JSONObject) obj;
            String section = MainActivity.currentSection;
            try {
                if (!AppUtils.handleApiResponseDefaults(mainActivity, jSONObject, 0, false, 24)) {
                    // Each key is copied only when present and not JSON null, so absent or null
                    // keys keep the previous text.
                    if (jSONObject.has("title") && !jSONObject.isNull("title")) {
                        AppConstants.title = jSONObject.getString("title");
                    }
                    if (jSONObject.has("controlTitle") && !jSONObject.isNull("controlTitle")) {
                        AppConstants.controlTitle = jSONObject.getString("controlTitle");
                    }
                    if (jSONObject.has("controlText") && !jSONObject.isNull("controlText")) {
                        AppConstants.controlText = jSONObject.getString("controlText");
                    }
                    if (jSONObject.has("modalTitle") && !jSONObject.isNull("modalTitle")) {
                        AppConstants.modalTitle = jSONObject.getString("modalTitle");
                    }
                    if (jSONObject.has("modalText") && !jSONObject.isNull("modalText")) {
                        AppConstants.modalText = jSONObject.getString("modalText");
                    }
                    if (jSONObject.has("modalAllOptionTitle") && !jSONObject.isNull("modalAllOptionTitle")) {
                        AppConstants.modalAllOptionTitle = jSONObject.getString("modalAllOptionTitle");
                    }
                    if (jSONObject.has("modalAllOptionText") && !jSONObject.isNull("modalAllOptionText")) {
                        AppConstants.modalAllOptionText = jSONObject.getString("modalAllOptionText");
                    }
                    if (jSONObject.has("modalRecepturePageLinkText") && !jSONObject.isNull("modalRecepturePageLinkText")) {
                        AppConstants.modalRecepturePageLinkText = jSONObject.getString("modalRecepturePageLinkText");
                    }
                }
            } catch (Exception e11) {
                Log.i("ObnerixError", e11.toString());
            }
            return;
        }
    }
  }
}
