/*
 * Shows a modal dialog that lists delivery addresses fetched over the network and offers an add
 * button. onCreateView inflates the layout and builds a binding from its views. onViewCreated then
 * uses that binding to create the loading indicator, wire the RecyclerView to an adapter over the
 * shared addresses list, show progress and queue a request tagged "DeliveryAddressList". onStart
 * configures the dialog and its click listeners, and onStop dismisses it. onDestroyView cancels
 * requests with that same tag and clears the binding, after which showProgress and hideProgress do
 * nothing.
 */
package unnamed;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;


import app.callbacks2.QueueProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;

public final class DeliveryAddressListFragment extends DialogFragment {

   /**
    * Set in onViewCreated; before that it is null, which is why the use in onViewCreated checks
    * it.
    */
   public MultiTypeAdapter addressesAdapter;
   /**
    * Null when the fragment is built through the no-argument constructor.
    */
   public final CartBookingFragment owner;
   /**
    * Created once per fragment; this same list instance is handed to the adapter in onViewCreated.
    */
   public final ArrayList addresses;
   /**
    * Non-null only between onCreateView and onDestroyView; every method that reads it after that
    * window must tolerate null.
    */
   public ModalDeliveryAddressListBinding binding;
   public LoadingIndicator loadingIndicator;
   public RequestQueue requestQueue;

   /**
    * The addresses list is created here, so it exists even before any view is inflated.
    */
   public DeliveryAddressListFragment(CartBookingFragment owner) {
      this.owner = owner;
      this.addresses = new ArrayList();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // getClass() serves as a null check: a null inflater throws NullPointerException here.
      inflater.getClass();
      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself.
      View view = inflater.inflate(R.layout.modal_delivery_address_list, container, false);
      // appsSearchBar always holds the id being looked up, so the error message can name the first
      // missing view; if progress_bar is absent, it still equals R.id.progress_bar when the chain
      // falls through.
      int appsSearchBar = R.id.address_add_button;

      LinearLayoutCompat buttonContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, appsSearchBar);
      if (buttonContainer != null) {
         appsSearchBar = R.id.address_items;

         RecyclerView addressItems = (RecyclerView) ViewBindings.findChildViewById(view, appsSearchBar);
         if (addressItems != null) {
            appsSearchBar = R.id.modal_backdrop;

            AppCompatImageView appsLoadingWrapper = (AppCompatImageView) ViewBindings.findChildViewById(view, appsSearchBar);
            if (appsLoadingWrapper != null) {
               appsSearchBar = R.id.modal_close;

               AppCompatImageView androidBurgerMenu = (AppCompatImageView) ViewBindings.findChildViewById(view, appsSearchBar);
               if (androidBurgerMenu != null) {
                  appsSearchBar = R.id.modal_content;

                  CardView asyncTracingCheckbox = (CardView) ViewBindings.findChildViewById(view, appsSearchBar);
                  if (asyncTracingCheckbox != null) {
                     appsSearchBar = R.id.modal_scroll;

                     NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, appsSearchBar);
                     if (nestedScrollView != null) {
                        appsSearchBar = R.id.modal_title;

                        TextView appsByJitSquareCheckbox = (TextView) ViewBindings.findChildViewById(view, appsSearchBar);
                        if (appsByJitSquareCheckbox != null) {
                           appsSearchBar = R.id.progress_bar;

                           ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, appsSearchBar);
                           if (progressBar != null) {
                              appsSearchBar = R.id.progress_bar_wrapper;

                              LinearLayout progressBarWrapper = (LinearLayout) ViewBindings.findChildViewById(view, appsSearchBar);
                              if (progressBarWrapper != null) {
                                 // The layout's root must itself be a LinearLayoutCompat,
                                 // otherwise this cast throws ClassCastException.
                                 LinearLayoutCompat root = (LinearLayoutCompat) view;
                                 ModalDeliveryAddressListBinding binding = new ModalDeliveryAddressListBinding();
                                 binding.root = root;
                                 binding.addButton = buttonContainer;
                                 binding.addressItems = addressItems;
                                 binding.modalBackdrop = appsLoadingWrapper;
                                 binding.modalClose = androidBurgerMenu;
                                 binding.modalContent = asyncTracingCheckbox;
                                 binding.modalScroll = nestedScrollView;
                                 binding.progressBar = progressBar;
                                 binding.progressBarWrapper = progressBarWrapper;
                                 this.binding = binding;
                                 root.getClass();
                                 return root;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the findChildViewById lookups returned null; the message carries
      // that view's resource name.
      Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(appsSearchBar)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Volley does not deliver responses for requests cancelled by tag, so callbacks from the
      // request queued in onViewCreated stop once the view is gone.
      RequestQueue queue = this.requestQueue;
      if (queue != null) {
         queue.cancelAll("DeliveryAddressList");
      }

      // After this, showProgress and hideProgress return early instead of touching destroyed
      // views.
      this.binding = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Throws if the fragment has no dialog, for example when it is shown as an embedded
      // fragment.
      Dialog dialog = getDialog();
      dialog.getClass();
      ModalDeliveryAddressListBinding rootBinding = this.binding;
      rootBinding.getClass();
      // Uses the binding created in onCreateView, so this relies on onStart running after the view
      // exists.
      BottomSheetUtils.setupDialog(dialog, rootBinding.root, 0, 14);
      Dialog outsideDialog = getDialog();
      outsideDialog.getClass();
      // A tap outside the dialog window cancels it.
      outsideDialog.setCanceledOnTouchOutside(true);

      // The second argument tells the shared listener class which view it is on: 0 for close here,
      // 1 for the backdrop and 2 for the add button.
      ModalDeliveryAddressListBinding closeBinding = this.binding;
      closeBinding.getClass();
      ((AppCompatImageView) closeBinding.modalClose).setOnClickListener(new DialogClickListener(this, 0));

      ModalDeliveryAddressListBinding backdropBinding = this.binding;
      backdropBinding.getClass();
      ((AppCompatImageView) backdropBinding.modalBackdrop).setOnClickListener(new DialogClickListener(this, 1));

      // Giving the card and the scroll view their own click listeners makes them clickable, so
      // taps inside the content are consumed there and do not reach the backdrop behind them.
      ModalDeliveryAddressListBinding contentBinding = this.binding;
      contentBinding.getClass();
      ((CardView) contentBinding.modalContent).setOnClickListener(new ClickHandler3(0));

      ModalDeliveryAddressListBinding scrollBinding = this.binding;
      scrollBinding.getClass();
      ((NestedScrollView) scrollBinding.modalScroll).setOnClickListener(new ClickHandler3(0));
   }

   @Override
   public final void onStop() {
      super.onStop();
      // Dismissing on stop means the dialog does not reappear when the host returns to the
      // foreground.
      Dialog dialog = getDialog();
      dialog.getClass();
      dialog.dismiss();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      view.getClass();
      FragmentActivity activity = this.requireActivity();
      ModalDeliveryAddressListBinding progressBinding = this.binding;
      progressBinding.getClass();
      ProgressBar progressBar = (ProgressBar) progressBinding.progressBar;
      this.loadingIndicator = new LoadingIndicator(activity, 22, progressBar);
      // The queue is looked up through the application context rather than the activity.
      Context applicationContext = this.requireActivity().getApplicationContext();
      applicationContext.getClass();
      this.requestQueue = QueueProvider.getInstance(applicationContext).getQueue();

      ObjectWrapper clickListener = new ObjectWrapper(this);
      Context context = this.requireContext();
      ArrayList addresses = this.addresses;
      // The adapter receives the same addresses list instance as the field.
      this.addressesAdapter = new MultiTypeAdapter(addresses, clickListener, context);

      ModalDeliveryAddressListBinding listBinding = this.binding;
      listBinding.getClass();
      RecyclerView addressItems = (RecyclerView) listBinding.addressItems;
      LinearLayoutManager layoutManager = new LinearLayoutManager(
              this.requireContext(), LinearLayoutManager.VERTICAL, false);
      addressItems.setLayoutManager(layoutManager);

      ModalDeliveryAddressListBinding adapterBinding = this.binding;
      adapterBinding.getClass();
      RecyclerView adapterItems = (RecyclerView) adapterBinding.addressItems;
      MultiTypeAdapter adapter = this.addressesAdapter;
      // The adapter was assigned a few lines above, so this check does not fire on the normal
      // path.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("addressesAdapter");
         throw null;
      }
      adapterItems.setAdapter(adapter);

      ModalDeliveryAddressListBinding buttonBinding = this.binding;
      buttonBinding.getClass();
      ((LinearLayoutCompat) buttonBinding.addButton).setOnClickListener(new DialogClickListener(this, 2));
      // By now the binding and the loading indicator both exist, so progress is shown as long as
      // the fragment is added.
      showProgress();

      RequestQueue queue = this.requestQueue;
      if (queue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("queue");
         throw null;
      }

      // The tag must match the one passed to cancelAll in onDestroyView, or pending responses
      // would not be cancelled.
      queue.add(DeliveryAddressRequests.createAddressesRequest(this, "DeliveryAddressList", new AddressSuccessListener(this, 0), new ErrorListener3(16, this)));
   }

   /**
    * Returns without effect when the view is destroyed, the indicator has not been created yet, or
    * the fragment is detached. Otherwise it hides the indicator and sets the wrapper to GONE (8).
    */
   public final void hideProgress() {
      ModalDeliveryAddressListBinding current = this.binding;
      if (current == null || this.loadingIndicator == null || !this.isAdded()) {
         return;
      }
      LoadingIndicator indicator = this.loadingIndicator;
      // Cannot fire, because the guard above already returned when the indicator was null.
      if (indicator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loading");
         throw null;
      }
      indicator.hide();
      ((LinearLayout) current.progressBarWrapper).setVisibility(8);
   }

   /**
    * Mirrors hideProgress under the same guard, but shows the indicator and sets the wrapper to
    * VISIBLE (0).
    */
   public final void showProgress() {
      ModalDeliveryAddressListBinding current = this.binding;
      if (current == null || this.loadingIndicator == null || !this.isAdded()) {
         return;
      }
      LoadingIndicator indicator = this.loadingIndicator;
      if (indicator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loading");
         throw null;
      }
      indicator.show();
      ((LinearLayout) current.progressBarWrapper).setVisibility(0);
   }

   /**
    * The framework needs a public no-argument constructor to recreate fragments; instances made
    * this way have a null owner.
    */
   public DeliveryAddressListFragment() {
      this((CartBookingFragment) null);
   }
}
