/*
 * Keeps the product menu's selection in step with the scroll position. On each scroll change it
 * walks the fragment's productMenu in order and looks up each item's view inside the binding's
 * scrollView. It records the index of the first view that is at least partly visible in
 * lastVisibleIndex. Only when that index differs from previousVisibleIndex does it rewrite every
 * item's selected flag and refresh productMenuAdapter, so scrolling within one section causes no
 * redraw.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Listens for scroll events and updates the selected product menu item accordingly. */
public final class ProductMenuScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final ProductFragment fragment;
   /**
    * Index of the first visible menu item; it keeps its old value when no item is visible, so the
    * previous selection stays.
    */
   public final MutableInt lastVisibleIndex;
   /**
    * Index last applied to the selected flags; compared with lastVisibleIndex to skip redundant
    * adapter refreshes.
    */
   public final MutableInt previousVisibleIndex;

   public ProductMenuScrollListener(ProductFragment fragment, MutableInt lastVisibleIndex, MutableInt previousVisibleIndex) {
      this.fragment = fragment;
      this.lastVisibleIndex = lastVisibleIndex;
      this.previousVisibleIndex = previousVisibleIndex;
   }

   @Override
   public final void onScrollChanged() {
      ProductFragment fragment = this.fragment;
      // Nothing happens while the fragment is not added. productMenu is still checked each time
      // because it is a late-initialized property.
      if (fragment.isAdded()) {
         ArrayList menu = fragment.productMenu;
         if (menu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productMenu");
            throw null;
         }

         int size = menu.size();
         int i = 0;
         MutableInt lastVisible;
         // The loop stops at the first visible item, so earlier items win: if items 0 and 1 are
         // both partly on screen, index 0 is chosen.
         while (true) {
            lastVisible = this.lastVisibleIndex;
            if (i >= size) {
               break;
            }

            ArrayList items = fragment.productMenu;
            if (items == null) {
               Intrinsics.throwUninitializedPropertyAccessException("productMenu");
               throw null;
            }

            ProductMenuItem item = (ProductMenuItem) items.get(i);
            int kind = item.kind;
            int viewId = item.viewId;
            View view;
            // Every kind of menu item is looked up in the same scroll container.
            if (kind != 1) {
               FragmentProductBinding binding = fragment.binding;
               if (kind != 2) {
                  if (kind != 3) {
                     if (kind != 4) {
                        // getClass() on the binding throws a NullPointerException if the binding
                        // is null, before scrollView is read.
                        binding.getClass();
                        view = (ViewGroup) binding.scrollView.findViewById(viewId);
                     } else {
                        binding.getClass();
                        view = (ViewGroup) binding.scrollView.findViewById(viewId);
                     }
                  } else {
                     binding.getClass();
                     view = (ViewGroup) binding.scrollView.findViewById(viewId);
                  }
               } else {
                  binding.getClass();
                  view = (ViewGroup) binding.scrollView.findViewById(viewId);
               }
            } else {
               FragmentProductBinding binding = fragment.binding;
               binding.getClass();
               view = (ViewGroup) binding.scrollView.findViewById(viewId);
            }

            if (view != null) {
               // getHitRect fills rect with the scroll view's bounds. getLocalVisibleRect then
               // overwrites rect with the item view's visible part and returns whether any part is
               // visible.
               Rect rect = new Rect();
               FragmentProductBinding binding = fragment.binding;
               binding.getClass();
               binding.scrollView.getHitRect(rect);
               if (view.getLocalVisibleRect(rect)) {
                  lastVisible.value = i;
                  break;
               }
            }

            i++;
         }

         int visibleIndex = lastVisible.value;
         MutableInt previous = this.previousVisibleIndex;
         // Nothing is updated unless the visible index changed since the last applied one.
         if (visibleIndex != previous.value) {
            previous.value = visibleIndex;
            ArrayList items = fragment.productMenu;
            if (items == null) {
               Intrinsics.throwUninitializedPropertyAccessException("productMenu");
               throw null;
            }

            int count = items.size();
            for (int index = 0; index < count; index++) {
               ArrayList current = fragment.productMenu;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("productMenu");
                  throw null;
               }

               ((ProductMenuItem) current.get(index)).selected = index == lastVisible.value;
            }

            RecyclerView.Adapter adapter = fragment.productMenuAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("productMenuAdapter");
               throw null;
            }

            // A full refresh is used because both the newly selected row and the previously
            // selected row changed.
            adapter.notifyDataSetChanged();
         }
      }
   }
}
