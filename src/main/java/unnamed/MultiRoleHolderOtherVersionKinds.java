package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.account.AccountRegionFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.widget.Toast;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Roles of MultiRoleHolder that nothing in this version creates or calls: they name
 * CheckoutFragment, GiftOffer, OrderSummary, FragmentRef, OrderSummaryBinder, GiftChooserDialog,
 * GiftConfirmation, GiftState and GiftRequestHandler (the gift role, requestGift: nothing calls it),
 * UserPrefs, CitySession, PrefsFactory, DrugstoresMainFragment, DrugstoreSearchFragment, LoginFlow,
 * ActivityLauncher and AccountRegionFragment.openedFromAccount (variant 16 of onConfirm and onDecline),
 * ItemScreen, PendingItem and ValueBox (variant 19), BrandListFragment, BrandAdapter and BrandItem
 * (the brand search role, onQueryTextChange: no MultiRoleHolder is set as a query listener) of
 * another version of the app. Moved verbatim out of MultiRoleHolder; left out of the build (README).
 */
final class MultiRoleHolderOtherVersionKinds {

  /**
   * Does nothing when the order has no gift offer. Throws NullPointerException for a null
   * listener.
   */
  @Override
  public void requestGift(GiftSelectionListener listener)
  {
    listener.getClass();
    GiftOffer offer = ((OrderSummary) first).giftOffer;
    if (offer == null) {
      return;
    }
    FragmentRef host = ((OrderSummaryBinder) this.second).host;
    Integer giftId = offer.giftId;
    String giftCode = offer.giftCode;
    String title = offer.title;
    ArrayList options = offer.options;
    String description = offer.description;
    String subtitle = offer.subtitle;
    String footnote = offer.footnote;
    String conditions = offer.conditions;
    CheckoutFragment fragment = (CheckoutFragment) host.fragment;
    // A non-blank code other than the literal text "null", together with a gift id, means the gift
    // is already fixed, so only a confirmation is shown.
    if (giftCode != null && !StringExt.isBlank(giftCode) && !giftCode.equals("null") && giftId != null)
    {
      Integer selectedGiftId = GiftState.selectedGiftId;
      GiftConfirmation.prepare(giftId, listener, description, conditions, true);
      GiftConfirmation.show(fragment.hostActivity().screenManager());
      return;
    }
    ModalDialog dialog = new GiftChooserDialog(fragment.selectionHandler);
    // The chooser is configured through static fields shared by every chooser, so they must be set
    // before display.
    GiftChooserDialog.title = title;
    GiftChooserDialog.listener = listener;
    GiftChooserDialog.options = options;
    GiftChooserDialog.description = description;
    GiftChooserDialog.subtitle = subtitle;
    GiftChooserDialog.footnote = footnote;
    GiftChooserDialog.conditions = conditions;
    dialog.display(fragment.hostActivity().screenManager(), "Choose Gift");
  }
  

    void kind16() {
        switch (16) {
      case 16:
        {
          JSONObject city = (JSONObject) this.first;
          int regionId = city.getInt("regionId");
          CitySearchFragment fragment = (CitySearchFragment) this.second;
          UserPrefs.saveRegionId(regionId, fragment.hostActivity());
          UserPrefs.saveCityId(city.getInt("id"), fragment.hostActivity());
          UserPrefs.saveCityName(city.get("name").toString(), fragment.hostActivity());
          boolean authSkipped = CitySession.authSkipped;
          CitySession.cityId = Integer.parseInt(city.get("id").toString());
          CitySession.regionId = Integer.parseInt(city.get("regionId").toString());
          CitySession.cityName = city.get("name").toString();
          // Only the exact stored string "true" skips login. An absent preference leads to
          // AuthActivity.
          if (Intrinsics.areEqual(PrefsFactory.defaults(fragment.hostContext()).getString("skipAuth", null), "true"))
          {
            CitySession.authSkipped = true;
            DrugstoreSearchFragment.searchQuery = "";
            DrugstoresMainFragment.selectedTab = 0;
            FragmentManager manager = fragment.screenManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(4097);
            transaction.replace(R.id.content_wrapper, new DrugstoresMainFragment(), null);
            transaction.addToBackStack("DrugstoresMainFragment");
            transaction.commit();
          }
          else
          {
            LoginFlow.codeRequested = false;
            LoginFlow.codeVerified = false;
            Intent intent = new Intent(fragment.hostContext(), AuthActivity.class);
            ActivityLauncher launcher = fragment.authActivityLauncher;
            // The launcher must be set up before a confirmation arrives.
            if (launcher == null)
            {
              Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
              throw null;
            }
            launcher.launch(intent);
          }
          return;
        }
        }
    }

    void kind19() {
        switch (19) {
      case 19:
        {
          PendingItem item = ((ItemScreen) this.first).pendingItem;
          if (item != null) {
            ((ServiceBinding) ((ValueBox) this.second).value).bind(item);
          }
          return;
        }
        }
    }

    void kind16OnDecline() {
        switch (16) {
    case 16:
      {
        BaseFragment screen = (CitySearchFragment) this.second;
        Toast.makeText(screen.hostContext(),
            "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0440\u043e\u0434 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430",
            1).show();
        AccountRegionFragment.openedFromAccount = false;
        FragmentManager manager = screen.screenManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new AccountRegionFragment(), null);
        transaction.addToBackStack("AccountRegionFragment");
        transaction.commit();
        return;
      }
        }
    }

  @Override
  public boolean onQueryTextChange(String query)
  {
    // Throws NullPointerException for a null query. The adapter filters only when its list type is
    // "brendy", but true is returned either way.
    query.getClass();
    BrandListFragment fragment = (BrandListFragment) this.first;
    BrandAdapter adapter = fragment.adapter;
    if (((String) adapter.listType).equals("brendy"))
    {
      ((ValueBox) this.second).value = query;
      String trimmed = StringExt.trim(query).toString();
      // Matching uses the trimmed query lowercased with Locale.ROOT, so results do not depend on
      // the device locale. A blank query shows a copy of every item.
      String needle = trimmed.toLowerCase(Locale.ROOT);
      ArrayList filtered;
      if (needle.length() == 0)
      {
        filtered = new ArrayList<>((ArrayList) adapter.allItems);
      }
      else
      {
        ArrayList allItems = (ArrayList) adapter.allItems;
        ArrayList matches = new ArrayList<>();
        int size = allItems.size();
        int i = 0;
        while (i < size)
        {
          Object o = allItems.get(i);
          i++;
          String name = ((BrandItem) o).name;
          // Items with no name are treated as empty, so they appear only when the query is blank.
          if (name == null) {
            name = "";
          }
          String lowered = name.toLowerCase(Locale.ROOT);
          if (StringExt.contains(lowered, needle, false)) {
            matches.add(o);
          }
        }
        filtered = new ArrayList<>(matches);
      }
      adapter.visibleItems = filtered;
      adapter.refresh();
      fragment.onListFiltered();
    }
    return true;
  }
  
  @Override
  public boolean onQueryTextSubmit(String query)
  {
    return false;
  }
  
}
