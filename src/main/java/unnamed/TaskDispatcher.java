/*
 * Routes several kinds of asynchronous callbacks through one object, where the constructor's kind
 * picks the behaviour and target is the object it acts on. As a navigation-bar listener it swaps
 * the fragment in CheckActivity's content area by menu item, using the static
 * CheckActivity.currentTab as shared state to skip re-opening the visible tab. As a success
 * listener it forwards results to an ActivityCallback for two kinds. As an activity-result
 * callback, kind 27 starts user-location setup on a map fragment and every other kind updates the
 * notifications screen from a permission result.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;
import com.obnerix.android.classes.PageApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher implements Response.Listener, NavigationBarView.OnItemSelectedListener, OnSuccessListener, ActivityResultCallback {

    // Selects which behaviour the shared callback methods run
    public final int kind;
    // The object the callbacks act on; its type depends on kind
    public final Object target;

    /**
     * Both values are fixed for the object's lifetime, so the caller must pair each kind with a
     * target of the type its callback casts to, or the cast throws ClassCastException when the
     * callback fires.
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The target is cast to CheckActivity whatever kind is, so this listener is only usable
        // with an activity target.
        CheckActivity checkActivity = (CheckActivity) this.target;
        String str = CheckActivity.currentTab;
        // Throws NullPointerException here if item is null, before its id is read.
        item.getClass();
        int itemId = item.getItemId();
        // Each branch acts only when the chosen tab differs from currentTab; for example, with
        // currentTab "Prizes", tapping prizes skips the transaction and falls through to return
        // false.
        if (itemId == R.id.check_navigation_rules) {
            if (!CheckActivity.currentTab.equals("Rules")) {
                FragmentManager fragmentManagerN = checkActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerN.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Replacing inside content_wrapper and adding to the back stack lets Back restore
                // the previous fragment; back-stack names differ from the tab strings, such as
                // "CheckMainFragment" for Rules.
                fragmentTransaction.replace(R.id.content_wrapper, new CheckMainFragment(), null);
                fragmentTransaction.addToBackStack("CheckMainFragment");
                fragmentTransaction.commit();
                // currentTab is static, so it is shared with every other reader of CheckActivity
                // and drives the next comparison.
                CheckActivity.currentTab = "Rules";
                return true;
            }
        } else if (itemId == R.id.check_navigation_prizes) {
            if (!CheckActivity.currentTab.equals("Prizes")) {
                FragmentManager fragmentManagerN2 = checkActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManagerN2.beginTransaction();
                fragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction2.replace(R.id.content_wrapper, new PrizesFragment(), null);
                fragmentTransaction2.addToBackStack("CheckPrizesFragment");
                fragmentTransaction2.commit();
                CheckActivity.currentTab = "Prizes";
                return true;
            }
        } else if (itemId == R.id.check_navigation_registration) {
            if (!CheckActivity.currentTab.equals("Registration")) {
                FragmentManager fragmentManagerN3 = checkActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManagerN3.beginTransaction();
                fragmentTransaction3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction3.replace(R.id.content_wrapper, new CheckRegistrationFragment(), null);
                fragmentTransaction3.addToBackStack("CheckRegistrationFragment");
                fragmentTransaction3.commit();
                CheckActivity.currentTab = "Registration";
                return true;
            }
        } else if (itemId == R.id.check_navigation_winners) {
            if (!CheckActivity.currentTab.equals("Winners")) {
                FragmentManager fragmentManagerN4 = checkActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction4 = fragmentManagerN4.beginTransaction();
                fragmentTransaction4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction4.replace(R.id.content_wrapper, new WinnersFragment(), null);
                fragmentTransaction4.addToBackStack("CheckWinnersFragment");
                fragmentTransaction4.commit();
                CheckActivity.currentTab = "Winners";
                return true;
            }
        } else if (itemId == R.id.check_navigation_account && !CheckActivity.currentTab.equals("Account")) {
            FragmentManager fragmentManagerN5 = checkActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction5 = fragmentManagerN5.beginTransaction();
            fragmentTransaction5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction5.replace(R.id.content_wrapper, new AccountChecksFragment(), null);
            fragmentTransaction5.addToBackStack("CheckAccountFragment");
            fragmentTransaction5.commit();
            CheckActivity.currentTab = "Account";
            return true;
        }
        // Reached for an unknown item or an already-current tab; returning false tells
        // NavigationBarView not to show the item as selected.
        return false;
    }

    @Override
    public void onResponse(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kinds 2 and 10 both pass the result unchanged to the target's invoke; any other kind
        // ignores it.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                ((ActivityCallback) obj2).invoke(obj);
                return;
            case 10:
                ((ActivityCallback) obj2).invoke(obj);
                return;
        }
    }

    /** NotificationsFragment hands this on as a method reference. */
    public void onResult(Object obj) {
        // Delegates so the same kind-based dispatch applies to results passed through this method
        // reference.
        onActivityResult(obj);
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 27:
                // Kind 27 expects a DeliveryAddressMapFragment target.
                DeliveryAddressMapFragment deliveryAddressMapFragment = (DeliveryAddressMapFragment) obj2;
                ((Boolean) obj).getClass();
                deliveryAddressMapFragment.setupUserLocation();
                return;
            default:
                // Every kind other than 27 treats the target as a NotificationsFragment and the
                // result as a permission Boolean.
                NotificationsFragment notificationsFragment = (NotificationsFragment) obj2;
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                NotificationsBinding componentRuntime = notificationsFragment.binding;
                // Binding is null-checked before each view change, so the log line is still
                // written when no binding is set.
                if (zBooleanValue2) {
                    if (componentRuntime != null) {
                        // On grant, only the fifth view is hidden.
                        componentRuntime.fifth.setVisibility(View.GONE);
                    }
                    Log.i("ObnerixApi", "Разрешение на уведомления получено");
                } else {
                    if (componentRuntime != null) {
                        ((AppCompatImageView) componentRuntime.second).setVisibility(View.GONE);
                        ((TextView) componentRuntime.fourth).setText("Уведомления отключены!");
                        ((TextView) componentRuntime.third).setText("Для получения уведомлений включите их\nв настройках приложения вашего устройства");
                    }
                    Log.i("ObnerixApi", "Разрешение на уведомления не получено");
                }
                break;
        }
    }

}
