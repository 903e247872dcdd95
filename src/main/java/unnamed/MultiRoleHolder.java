/*
 * Packs several unrelated callback roles into one object: an int variant picks the role, and two
 * untyped slots, first and second, hold that role's collaborators or data. The constructors fill
 * the slots, either directly or by building int and float arrays from colors and positions. The
 * callback methods switch on variant and cast the slots back to concrete types. A variant whose
 * slots hold other types fails with ClassCastException when a callback runs.
 */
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

import app.cart.dialog.FragmentActions;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleHolder
  implements ConfirmationCallback, StockCallback, FragmentActions
{
  // Selects which role this instance plays; first and second hold the role's state.
  public final int variant;
  public Object first;
  public Object second;
  
  @Override
  public void onConfirm()
  {
    try
    {
      // The only branch is default, so every variant reads the slots as a JSON city and a
      // city-search fragment.
      switch (this.variant)
      {
      default:
        {
          JSONObject city = (JSONObject) this.second;
          CitySearchFragment picker = (CitySearchFragment) this.first;
          // A confirmation can arrive after the fragment has been detached, and then it is
          // ignored.
          if (picker.isAdded())
          {
            // For example, a city with id 5, regionId 2 and name "Omsk" leads to onCityChosen(5,
            // 2, "Omsk"). A missing or non-numeric key throws JSONException, which the catch below
            // turns unchecked.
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
      // The helper always throws; the throw keyword here only tells the compiler that the method
      // ends.
      throw rethrowUnchecked(e);
    }
  }
  
  @Override
  public void onDecline()
  {
    switch (variant)
    {
    default:
      {
        BaseFragment screen = (CitySearchFragment) this.first;
        // requireContext needs an attached fragment, so the toast is skipped once the fragment is
        // gone.
        if (screen.isAdded()) {
          // A duration of 1 equals Toast.LENGTH_LONG.
          Toast.makeText(screen.requireContext(),
              "\u0412\u043e\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435\u0441\u044c \u043f\u043e\u0438\u0441\u043a\u043e\u043c \u0438\u043b\u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0440\u043e\u0434 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0445",
              1).show();
        }
        return;
      }
    }
  }
  
  /**
   * Both slots stay null. The boolean only tells this signature apart from the others.
   */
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
  
  /**
   * The layout is not stored; variant 17 keeps the button in first and the edit text in second.
   */
  public MultiRoleHolder(LinearLayoutCompat layout, Button button, EditText editText)
  {
    variant = 17;
    this.first = button;
    this.second = editText;
  }
  
  /**
   * positions must have at least as many elements as colors, all non-null Float, and colors all
   * non-null Integer; otherwise indexing, cast or unboxing throws. For example, colors [c1, c2]
   * and positions [0f, 1f] give int[]{c1, c2} and float[]{0f, 1f}.
   */
  public MultiRoleHolder(ArrayList colors, ArrayList positions)
  {
    variant = 18;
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
    // Two colors sit at the ends, 0 and 1.
    second = new float[]{0.0F, 1.0F};
  }
  
  public MultiRoleHolder(int startColor, int centerColor, int endColor)
  {
    variant = 18;
    first = new int[]{startColor, centerColor, endColor};
    // Three colors are spaced evenly: start at 0, center at 0.5, end at 1.
    second = new float[]{0.0F, 0.5F, 1.0F};
  }
  
  /**
   * The argument order is second before first, the reverse of the three-argument constructor.
   */
  public MultiRoleHolder(int variant, Object second, Object first, boolean unused)
  {
    this.variant = variant;
    this.second = second;
    this.first = first;
  }
  
  /**
   * The stock rows' gift choice (DeliveryStockAdapter's callback) for the card's drugstore. Variant
   * 20 is the map's drugstore card (first the drugstore, second the map screen), variant 9 a card of
   * the drugstore chooser (first its holder, second the chooser's adapter).
   */
  @Override
  public void onSelect(CartItem stock)
  {
    switch (variant)
    {
    case 20:
      {
        DrugstoresMapFragment fragment = (DrugstoresMapFragment) this.second;
        ((ClickItem) this.first).chooseGift(stock, this, fragment.requireActivity().getSupportFragmentManager());
        return;
      }
    default:
      {
        ProductSectionViewHolder holder = (ProductSectionViewHolder) this.first;
        DrugstoreAdapter adapter = (DrugstoreAdapter) this.second;
        // The position is read when the callback runs, so it picks the row's current drugstore
        // even if the list has shifted since binding.
        ClickItem drugstore = (ClickItem) adapter.items.get(holder.getBindingAdapterPosition());
        drugstore.chooseGift(stock, this, adapter.host.getSupportFragmentManager());
      }
    }
  }

  /**
   * After the gift dialog (variants 20 and 9): the card's stock rows show the new cart state.
   */
  @Override
  public void refresh()
  {
    switch (variant)
    {
    case 20:
      ((DrugstoresMapFragment) this.second).onGiftFlowComplete(true);
      return;
    default:
      ((ProductSectionViewHolder) this.first).primaryAdapter.notifyDataSetChanged();
    }
  }

  /**
   * No role of this class holds fragments, so there is nothing to remove.
   */
  @Override
  public void removeFragments()
  {
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Because of erasure the cast to T is not checked at run time. The caller infers T as
    // RuntimeException, so the checked exception passes undeclared.
    throw (T) thrown;
  }
}
