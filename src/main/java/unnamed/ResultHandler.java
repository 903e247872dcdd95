/*
 * Routes UI callbacks from several screens to fragment navigation. The kind passed to a
 * constructor decides what target holds, and onUpdate uses it to choose its branch. Each callback
 * casts target to the fragment type it expects. It then sets static fields of the destination
 * fragment class and replaces the view in R.id.content_wrapper through the parent fragment
 * manager, adding a back stack entry. getInstance lazily creates one shared handler with kind 0
 * and a null target.
 */
package unnamed;
import app.catalog.CartFragment4;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.res.ColorStateList;
import android.widget.Button;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import app.helpers.AppUtilsKt;

public class ResultHandler implements SelectionListener, OrderHost, FilterOptionListener, FilterListener {
   /**
    * Typed as Object and cast again in each callback, so a handler only works for callbacks that
    * match the fragment type it was built with.
    */
   public Object target;
   public static ResultHandler instance;
   public final int kind;

   public ResultHandler(int kind) {
      this.kind = kind;
      // Only kinds 1 and 15 create a target here; any other kind leaves target null until it is
      // assigned from outside.
      switch(kind) {
      case 1:
         this.target = new HashMap();
         break;
      case 15:
         this.target = new ChecksComparator(12);
      }

   }

   /**
    * Fixes kind at 21 and stores a private copy, so later writes to the caller's array do not
    * reach target.
    */
   public ResultHandler(byte[] bytes) {
      this.kind = 21;
      this.target = new byte[bytes.length];
      System.arraycopy(bytes, 0, this.target, 0, bytes.length);
   }

   public ResultHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Synchronized, so threads calling at the same time still get one shared instance.
    */
   public static synchronized ResultHandler getInstance() {
      ResultHandler current = instance;
      if (current == null) {
         current = new ResultHandler(0);
         instance = current;
      }

      return current;
   }

   /** The brand page's gammas rows (OrderItemAdapter, ActionClickListener8) open the brand catalog. */
   @Override
   public void onFilterSelected(FilterOption option) {
      applyFilter(option);
   }

   /**
    * Writes the static fields before the new fragment is created and committed. The selected
    * filter is added after resetCatalogFilters runs. Because of the back stack entry, pressing
    * Back returns to the brand page.
    */
   public void applyFilter(FilterOption option) {
      AppUtilsKt.resetCatalogFilters();
      BrandPageFragment2.brandSlug = BrandPageFragment.brandSlug;
      BrandPageFragment2.catalogTitle = BrandPageFragment.brandName;
      BrandPageFragment2.lastRequestUrl = "";
      BrandPageFragment2.savedState.clear();
      AppConstants.selectedItems.add(new Filter(option.key, option.value, option.title));
      FragmentManager manager = ((BrandPageFragment)this.target).getParentFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      transaction.replace(R.id.content_wrapper, new BrandPageFragment2(), null);
      transaction.addToBackStack("BrandCatalogFragment");
      transaction.commit();
   }


   /**
    * Target must be a RegionCitiesFragment; the city's id, region and name are passed on
    * unchanged.
    */
   public void onCityPicked(CityItem city) {
      ((RegionCitiesFragment)this.target).onCitySelected(city.id, city.region, city.name);
   }






   /**
    * Kind 9 refreshes the cart. Any other kind, including 0 from getInstance, runs the logout
    * branch.
    */
   public void onUpdate() {
      switch(this.kind) {
      case 9:
         CartFragment4 cart = (CartFragment4)this.target;
         AppUtilsKt.resetOrderDatabase(cart.getActivity(), cart.requireContext());
         FragmentManager removeManager = cart.getParentFragmentManager();
         FragmentTransaction removeTransaction = removeManager.beginTransaction();
         CartFragment4 removed = cart.thisFragment;
         // thisFragment is a Kotlin lateinit property, so reading it before assignment throws
         // UninitializedPropertyAccessException instead of passing null to detach.
         if (removed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
            throw null;
         }

         // Detaching and then attaching in two separate commits rebuilds the fragment's view after
         // the order database reset. commitAllowingStateLoss keeps this from throwing when the
         // activity's state has already been saved.
         removeTransaction.detach(removed);
         removeTransaction.commitAllowingStateLoss();
         FragmentManager attachManager = cart.getParentFragmentManager();
         FragmentTransaction attachTransaction = attachManager.beginTransaction();
         CartFragment4 attached = cart.thisFragment;
         if (attached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisFragment");
            throw null;
         }

         attachTransaction.attach(attached);
         attachTransaction.commitAllowingStateLoss();
         break;
      default:
         // The authorized flag and the token are cleared before AccountFragment is shown.
         AppConstants.authorized = false;
         BaseFragment settings = (PersonalSettingsFragment)this.target;
         AppUtilsKt.clearToken(settings.getActivity());
         FragmentManager accountManager = settings.getParentFragmentManager();
         FragmentTransaction accountTransaction = accountManager.beginTransaction();
         accountTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
         accountTransaction.replace(R.id.content_wrapper, new AccountFragment(), null);
         accountTransaction.addToBackStack("AccountFragment");
         accountTransaction.commit();
         // requireView throws if the settings fragment has no view at this point.
         AppUtilsKt.hideKeyboard(settings.requireActivity(), settings.requireView());
      }

   }

   public void onCategorySelected(Category category) {
      AppUtilsKt.resetCatalogFilters();
      SubcatalogFragment.categoryId = category.id;
      SubcatalogFragment.categoryTitle = category.title;
      // hasBrands may be null, so comparing it with TRUE turns both null and false into false.
      SubcatalogFragment.hasBrands = Intrinsics.areEqual(category.hasBrands, Boolean.TRUE);
      SubcatalogFragment.lastProductsUrl = "";
      SubcatalogFragment.lastBrandsUrl = "";
      SubcatalogFragment.savedState.clear();
      SubcatalogFragment.useAlternateFragment = false;
      FragmentManager manager = ((CatalogThirdFragment)this.target).getParentFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      transaction.replace(R.id.content_wrapper, new SubcatalogFragment(), null);
      transaction.addToBackStack("SubCatalogVisualLevel2Fragment");
      transaction.commit();
   }




   public void showHistoryOrder(OrderItem2 order) {
      // Throws NullPointerException for a null order before any static field of
      // OrderHistoryFragment is changed.
      order.getClass();
      OrderHistoryFragment.orderId = String.valueOf(order.id);
      OrderHistoryFragment.resetTitle = false;
      OrderHistoryFragment.isRare = order.isRare;
      OrderHistoryFragment.showNavigation = true;
      FragmentManager manager = ((HistoryOrdersFragment)this.target).getParentFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      transaction.replace(R.id.content_wrapper, new OrderHistoryFragment(), null);
      transaction.addToBackStack("HistoryOrderFragment");
      transaction.commit();
   }


   /**
    * Sets kind 22 and stores the given list itself as target, not a copy.
    */
   public ResultHandler(String first, String second, String third, ArrayList values) {
      this.kind = 22;
      this.target = values;
   }
}
