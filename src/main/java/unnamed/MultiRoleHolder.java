package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.account.AccountRegionFragment;
import app.cart.dialog.ActionCallback;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class plays several unrelated roles chosen by variant. The fields first and second are cast
 * differently in each role, so call a method only on an instance built by the constructor for that
 * role.
 */
public final class MultiRoleHolder
  implements GiftRequestHandler, ConfirmationCallback, androidx.appcompat.widget.SearchView.OnQueryTextListener
{
  // Selects which role this instance plays; first and second hold the role's state.
  public final int variant;
  public Object first;
  public Object second;
  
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
  
  /**
   * Variant 16 saves the chosen city and then continues either to the main screen or to login.
   * Variant 19 binds the pending item. Any other variant hands the city to the picker. A missing
   * "id", "regionId" or "name" surfaces as an unchecked JSONException.
   */
  @Override
  public void onConfirm()
  {
    try
    {
      switch (this.variant)
      {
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
      case 19:
        {
          PendingItem item = ((ItemScreen) this.first).pendingItem;
          if (item != null) {
            ((ServiceBinding) ((ValueBox) this.second).value).bind(item);
          }
          return;
        }
      default:
        {
          JSONObject city = (JSONObject) this.second;
          CitySearchFragment picker = (CitySearchFragment) this.first;
          // A picker that is no longer attached is ignored, and the JSON is not read at all in
          // that case.
          if (picker.isAttached())
          {
            int cityId = city.getInt("id");
            int regionId = city.getInt("regionId");
            String name = city.getString("name");
            picker.onCityChosen(cityId, regionId, name);
          }
          return;
        }
      }
    }
    catch (JSONException e)
    {
      throw rethrowUnchecked(e);
    }
  }
  
  /**
   * Toast duration 1 is Toast.LENGTH_LONG. Variant 16 also opens the account region screen, while
   * other variants only show the toast, and only when attached.
   */
  @Override
  public void onDecline()
  {
    switch (variant)
    {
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
    default:
      {
        BaseFragment screen = (CitySearchFragment) this.first;
        if (screen.isAttached()) {
          Toast.makeText(screen.hostContext(),
              "\u0412\u043e\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435\u0441\u044c \u043f\u043e\u0438\u0441\u043a\u043e\u043c \u0438\u043b\u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0440\u043e\u0434 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0445",
              1).show();
        }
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
  
  public MultiRoleHolder(int variant, boolean unused)
  {
    this.variant = variant;
  }
  
  public MultiRoleHolder(Object first, int variant, Object second)
  {
    this.variant = variant;
    this.first = first;
    this.second = second;
  }
  
  public MultiRoleHolder(LinearLayoutCompat layout, Button button, EditText editText)
  {
    variant = 17;
    this.first = button;
    this.second = editText;
  }
  
  public MultiRoleHolder(ArrayList colors, ArrayList positions)
  {
    variant = 18;
    // The size comes from colors. Extra positions are ignored, while fewer positions or null
    // elements throw.
    int size = colors.size();
    first = new int[size];
    second = new float[size];
    for (int i = 0; i < size; i++)
    {
      ((int[]) first)[i] = (Integer) colors.get(i);
      ((float[]) second)[i] = (Float) positions.get(i);
    }
  }
  
  public MultiRoleHolder(int startColor, int endColor)
  {
    variant = 18;
    first = new int[]{startColor, endColor};
    // The two colors sit at positions 0 and 1.
    second = new float[]{0.0F, 1.0F};
  }
  
  public MultiRoleHolder(int startColor, int centerColor, int endColor)
  {
    variant = 18;
    first = new int[]{startColor, centerColor, endColor};
    // The center color sits at 0.5.
    second = new float[]{0.0F, 0.5F, 1.0F};
  }
  
  /**
   * Takes second before first, the reverse of the three-argument constructor.
   */
  public MultiRoleHolder(int variant, Object second, Object first, boolean unused)
  {
    this.variant = variant;
    this.second = second;
    this.first = first;
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Never returns. The declared return type lets callers write throw rethrowUnchecked(e).
    throw (T) thrown;
  }
}
