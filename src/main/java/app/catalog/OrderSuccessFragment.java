/*
 * Shows a fixed order-confirmation screen. The view override inflates a layout, requires three
 * child views to exist and returns its root. The view-ready override resets the shared ItemViews
 * header and shows a primary title.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks2.ItemViews;
import app.helpers.SessionManager;

import app.helpers.P6_2;

public final class OrderSuccessFragment extends Fragment {
   @Override
   public final View E(LayoutInflater inflater, ViewGroup group) {
      View view = inflater.inflate(2131493003, group, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // id tracks which lookup is running, so the exception names the first view that is missing;
      // only when all three are found is the layout returned.
      int id = 2131297455;
      if ((TextView) P6_2.a(view, 2131297455) != null) {
         id = 2131297456;
         if ((TextView) P6_2.a(view, 2131297456) != null) {
            id = 2131297897;
            if ((AppCompatImageView) P6_2.a(view, 2131297897) != null) {
               return layout;
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void G() {
      // Marks the lifecycle callback as handled without running the base implementation
      D = true;
   }

   @Override
   public final void O(View view) {
      // reset comes before the new values are set, and applyVisibility comes after them.
      ItemViews itemViews = SessionManager.getItemViews();
      itemViews.reset();
      itemViews.showPrimaryText = true;
      itemViews.primaryText = "Заказ оформлен";
      itemViews.applyVisibility();
   }
}
