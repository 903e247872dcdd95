/*
 * Builds a screen that shows steps, a product grid, a banner, titles and footer contacts, filling
 * it from static fields that outlive any one fragment instance. onCreateView looks up every
 * required child view by id, packs them into an AuthFragmentBinding, and throws if any is absent.
 * onViewCreated configures the host CheckActivity and its bar, then either sends a settings
 * request while firstLoad is true, handing the reply to PromoResponseHandler2 instances built with
 * this fragment, or hides the loader and renders the cached data through refreshViews. onPause
 * cancels requests by the shared tag, and onDestroyView stops the banner load and loader animation
 * before dropping the binding, so refreshViews and hideBanner do nothing once it is null.
 */
package unnamed;
import androidx.collection.ArrayMap;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.JsonObjectPostRequest;
import app.cart.ClickListener2;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Instance fields live only as long as one view, while the static fields below are shared by every
 * instance and persist across view recreation.
 */
public final class CheckMainFragment extends BaseFragment {
   /**
    * Non-null only between onCreateView and onDestroyView; each method that touches views reads it
    * into a local and checks it first.
    */
   public AuthFragmentBinding binding;
   /**
    * Assigned in onViewCreated and read in onPause to cancel tagged requests; it stays null if the
    * fragment pauses before a view was ever created.
    */
   public RequestQueue requestQueue;
   /**
    * Both adapters are replaced with new instances on every refreshViews call where their list is
    * non-empty.
    */
   public TemplateAdapter stepsAdapter;
   public TemplateAdapter productsAdapter;

   // Settings are fetched only once; later views reuse the cached static data.
   public static boolean firstLoad = true;
   /**
    * Cached texts: a null title, subtitle or bannerText hides its view, while the steps and
    * products titles are also hidden when empty.
    */
   public static String title;
   public static String subtitle;
   public static String bannerText;
   public static String bannerUrl;
   public static String stepsTitle;
   public static String productsTitle;
   public static String stepsText;
   public static String productsButtonLabel;
   public static String firstHint;
   public static String secondHint;
   public static String thirdHint;
   public static String fourthHint;
   public static String fifthHint;

   /**
    * Only tested for null in refreshViews: any non-null value shows the products button, and the
    * number itself is not read here.
    */
   public static Integer productCount;
   /**
    * These list objects themselves are handed to the adapters in refreshViews, so the adapters see
    * whatever the lists hold at that point.
    */
   public static final ArrayList steps = new ArrayList<>();
   public static final ArrayList products = new ArrayList<>();
   public static final ArrayMap lock = new ArrayMap(0);
   public static final ArrayList competitions = new ArrayList<>();
   public static final ArrayList pendingProducts = new ArrayList<>();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View localView = inflater.inflate(R.layout.check_fragment_main, container, false);
      // The same id variable is reused for each lookup, so when a check fails it still holds the
      // failing id; for example, a missing cm_products_list leaves that id for the exception
      // message.
      int id = R.id.cm_banner;
      AppCompatImageView cmBanner = (AppCompatImageView) ViewBindings.findChildViewById(localView, id);
      if(cmBanner != null) {
         id = R.id.cm_banner_button;
         LinearLayoutCompat cmBannerButton = (LinearLayoutCompat) ViewBindings.findChildViewById(localView, id);
         if(cmBannerButton != null) {
            id = R.id.cm_banner_button_text;
            TextView cmBannerButtonText = (TextView) ViewBindings.findChildViewById(localView, id);
            if(cmBannerButtonText != null) {
               id = R.id.cm_banner_wrapper;
               ConstraintLayout cmBannerWrapper = (ConstraintLayout) ViewBindings.findChildViewById(localView, id);
               if(cmBannerWrapper != null) {
                  id = R.id.cm_first_loader;
                  AppCompatImageView cmFirstLoader = (AppCompatImageView) ViewBindings.findChildViewById(localView, id);
                  if(cmFirstLoader != null) {
                     id = R.id.cm_products_button;
                     Button cmProductsButton = (Button) ViewBindings.findChildViewById(localView, id);
                     if(cmProductsButton != null) {
                        id = R.id.cm_products_list;
                        RecyclerView cmProductsList = (RecyclerView) ViewBindings.findChildViewById(localView, id);
                        if(cmProductsList != null) {
                           id = R.id.cm_products_title;
                           TextView cmProductsTitle = (TextView) ViewBindings.findChildViewById(localView, id);
                           if(cmProductsTitle != null) {
                              id = R.id.cm_products_wrapper;
                              LinearLayoutCompat cmProductsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(localView, id);
                              if(cmProductsWrapper != null) {
                                 id = R.id.cm_scroll;
                                 NestedScrollView cmScroll = (NestedScrollView) ViewBindings.findChildViewById(localView, id);
                                 if(cmScroll != null) {
                                    id = R.id.cm_steps_list;
                                    RecyclerView cmStepsList = (RecyclerView) ViewBindings.findChildViewById(localView, id);
                                    if(cmStepsList != null) {
                                       id = R.id.cm_steps_text;
                                       TextView cmStepsTextView = (TextView) ViewBindings.findChildViewById(localView, id);
                                       if(cmStepsTextView != null) {
                                          id = R.id.cm_steps_title;
                                          TextView cmStepsTitleView = (TextView) ViewBindings.findChildViewById(localView, id);
                                          if(cmStepsTitleView != null) {
                                             id = R.id.cm_steps_wrapper;
                                             LinearLayoutCompat cmStepsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(localView, id);
                                             if(cmStepsWrapper != null) {
                                                id = R.id.cm_subtitle;
                                                TextView cmSubtitle = (TextView) ViewBindings.findChildViewById(localView, id);
                                                if(cmSubtitle != null) {
                                                   id = R.id.cm_title;
                                                   TextView cmTitle = (TextView) ViewBindings.findChildViewById(localView, id);
                                                   if(cmTitle != null) {
                                                      id = R.id.footer;
                                                      View footer = ViewBindings.findChildViewById(localView, id);
                                                      if(footer != null) {
                                                         // The footer is an included layout, so it is wrapped
                                                         // in its own binding rather than stored as a plain
                                                         // view.
                                                         CheckFooterBinding ccIncludeFooter = CheckFooterBinding.bind(footer);
                                                         id = R.id.footer_button;
                                                         View footerButton = ViewBindings.findChildViewById(localView, id);
                                                         if(footerButton != null) {
                                                            ValueHolder footerButtonBinding = ValueHolder.bind(footerButton);
                                                            id = R.id.footer_button_wrapper;
                                                            LinearLayoutCompat footerButtonWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(localView, id);
                                                            if(footerButtonWrapper != null) {
                                                               id = R.id.footer_wrapper;
                                                               LinearLayoutCompat footerWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(localView, id);
                                                               if(footerWrapper != null) {
                                                                  // Casting the inflated root assumes the layout's
                                                                  // top-level element is a ConstraintLayout.
                                                                  ConstraintLayout rootView = (ConstraintLayout) localView;
                                                                  this.binding = new AuthFragmentBinding(rootView, cmBanner, cmBannerButton, cmBannerButtonText, cmBannerWrapper, cmFirstLoader, cmProductsButton, cmProductsList, cmProductsTitle, cmProductsWrapper, cmScroll, cmStepsList, cmStepsTextView, cmStepsTitleView, cmStepsWrapper, cmSubtitle, cmTitle, ccIncludeFooter, footerButtonBinding, footerButtonWrapper, footerWrapper);
                                                                  return rootView;
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups returned null; getResourceName turns the numeric id
      // into a readable resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(localView.getResources().getResourceName(id)));
   }

   @Override
   public final void onDestroyView() {
      // If the view was never bound there is no image load or animation to stop.
      AuthFragmentBinding authBinding = this.binding;
      if(authBinding != null) {
         AppCompatImageView banner = (AppCompatImageView) authBinding.banner;
         // Clearing the Glide request cancels a pending load into the banner and frees its
         // resources, and the loader's running fade is cancelled too, so neither can act on a view
         // being torn down.
         com.bumptech.glide.Glide.with(banner).clear(banner);
         ((AppCompatImageView)authBinding.firstLoader).animate().cancel();
      }

      super.onDestroyView();
      // Set after super returns; from here on refreshViews and hideBanner return without touching
      // any view.
      this.binding = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      FragmentActivity hostActivity = this.getActivity();
      // The cast yields null when the host is another activity type, in which case the loading
      // call is skipped.
      CheckActivity activity = hostActivity instanceof CheckActivity ? (CheckActivity)hostActivity : null;
      if(activity != null) {
         activity.showLoading();
      }

      RequestQueue requestQueue = this.requestQueue;
      if(requestQueue != null) {
         // The tag must match the one set on the request in onViewCreated; a request cancelled
         // here never reaches its listeners, and firstLoad remains true.
         requestQueue.cancelAll("CheckMainFragment");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Each host-activity call below repeats the instanceof check, so every step is skipped
      // independently when the host is not a CheckActivity.
      FragmentActivity hostActivity = this.getActivity();
      CheckActivity checkActivity = hostActivity instanceof CheckActivity ? (CheckActivity)hostActivity : null;
      if(checkActivity != null) {
         checkActivity.showLoading();
      }

      FragmentActivity hostActivity2 = this.getActivity();
      CheckActivity activity2 = hostActivity2 instanceof CheckActivity ? (CheckActivity)hostActivity2 : null;
      if(activity2 != null) {
         // isAdded is passed through, so the activity learns whether this fragment is currently
         // attached.
         activity2.selectTab("Rules", isAdded());
      }

      FragmentActivity hostActivity3 = this.getActivity();
      CheckActivity checkActivity2 = hostActivity3 instanceof CheckActivity ? (CheckActivity)hostActivity3 : null;
      // farmBar stays null when there is no CheckActivity host or it has no bar; every following
      // step is guarded on that.
      CheckFarmBar farmBar = null;
      if(checkActivity2 != null) {
         farmBar = checkActivity2.getFarmBar();
      }

      if(farmBar != null) {
         // resetState runs before the flags and title are set, and attach runs last, after the bar
         // holds the values set here.
         farmBar.resetState();
      }

      if(farmBar != null) {
         farmBar.rulesVisible = true;
      }

      if(farmBar != null) {
         // The bar title is a fixed literal rather than one of the cached settings.
         farmBar.titleView.setText("Правила");
      }

      if(farmBar != null) {
         farmBar.rulesClickable = true;
      }

      if(farmBar != null) {
         farmBar.attach(this.getActivity(), this);
      }

      // The application context outlives this fragment and is used to obtain the shared queue.
      Context currentContext = this.requireContext().getApplicationContext();
      RequestQueue queue = this.requestQueue = QueueProvider.getInstance(currentContext).getRequestQueue();
      // The flag is cleared only when the settings have been read, so a view after a request that
      // failed or was cancelled in onPause fetches again; later views render what the
      // static fields hold.
      if(firstLoad) {
         // The query carries the token from AppUtilsKt.getTokenId and a fixed type parameter.
         String url = app.core.UrlBuilder.concat("https://check.app.example/api/setting/get?token=", AppUtilsKt.getTokenId(this.requireContext()), "&type=3");
         FragmentActivity hostActivity4 = this.getActivity();
         CheckActivity activity4 = hostActivity4 instanceof CheckActivity ? (CheckActivity)hostActivity4 : null;
         if(activity4 != null) {
            activity4.hideLoading();
         }

         // The request is a GET, yet it is still constructed with an empty JSON body.
         JSONObject body = new JSONObject();
         // Two separate handler instances serve as the success and the error listener, each given
         // this fragment.
         PromoResponseHandler2 responseListener = new PromoResponseHandler2(this);
         PromoResponseHandler2 errorListener = new PromoResponseHandler2(this);
         com.android.volley.Request request = new JsonObjectPostRequest(Request.Method.GET, url, body, responseListener, errorListener);
         boolean debugEnabled = AppConstants.enabled;
         // A 30000 ms timeout with 0 retries and backoff multiplier 1 means one attempt that gives
         // up after 30 seconds.
         request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1f));
         // This tag is what onPause cancels by.
         request.setTag("CheckMainFragment");
         queue.add(request);
         // Returning here skips refreshViews, so the fetched path renders only through the
         // response handler.
         return;
      }

      // On the cached path the binding is set because onCreateView ran first; the loader is set to
      // GONE (8) before the cached data is drawn.
      AuthFragmentBinding currentBinding = this.binding;
      ((AppCompatImageView) currentBinding.firstLoader).setVisibility(8);
      this.refreshViews();
   }

   /**
    * Renders the static cached data into the current views; it does nothing when the binding is
    * null, and each list section is skipped when the fragment has no context.
    */
   public final void refreshViews() {
      AuthFragmentBinding binding = this.binding;
      if(binding != null) {
         AppCompatImageView banner = (AppCompatImageView) binding.banner;
         Button productsButton = (Button) binding.productsButton;
         // The two strings are copied before the locals at 265 and 266 reuse the names stepsText
         // and stepsTitle, which from then on refer to the TextViews.
         String localStepsTitle = stepsTitle;
         String localStepsText = stepsText;
         TextView stepsText = binding.stepsText;
         TextView stepsTitle = binding.stepsTitle;
         RecyclerView stepsList = (RecyclerView) binding.stepsList;
         // getContext returns null when the fragment is detached, and then the whole steps section
         // is left as it is.
         Context context = this.getContext();
         if(context != null) {
            ArrayList stepItems = steps;
            // With no steps the whole wrapper is set to GONE (8); otherwise the list is set to
            // VISIBLE (0).
            if(!stepItems.isEmpty()) {
               this.stepsAdapter = new TemplateAdapter(stepItems, new CheckStepFactory(8), context);
               stepsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
               stepsList.setAdapter(this.stepsAdapter);
               stepsList.setVisibility(0);
               // Both null and an empty string hide the title, so an empty setting never leaves a
               // blank gap.
               if(localStepsTitle != null && !localStepsTitle.equals("")) {
                  stepsTitle.setText(localStepsTitle);
                  stepsTitle.setVisibility(0);
               } else {
                  stepsTitle.setVisibility(8);
               }

               if(localStepsText != null && !localStepsText.equals("")) {
                  stepsText.setText(localStepsText);
                  stepsText.setVisibility(0);
               } else {
                  stepsText.setVisibility(8);
               }
            } else {
               binding.stepsWrapper.setVisibility(8);
            }
         }

         // Copied before the local TextView named productsTitle is declared at 297.
         String localProductsTitle = productsTitle;
         // The binding is read again, so this section runs on its own null check.
         AuthFragmentBinding localBinding = this.binding;
         if(localBinding != null) {
            TextView productsTitle = localBinding.productsTitle;
            RecyclerView productsList = (RecyclerView) localBinding.productsList;
            Context productsContext = this.getContext();
            if(productsContext != null) {
               ArrayList productItems = products;
               if(!productItems.isEmpty()) {
                  this.productsAdapter = new TemplateAdapter(productItems, new CheckProductFactory(8), productsContext);
                  // Products are laid out in a two-column grid, while steps use a vertical list.
                  productsList.setLayoutManager(new GridLayoutManager(productsContext, 2));
                  productsList.setAdapter(this.productsAdapter);
                  productsList.setVisibility(0);
                  if(localProductsTitle != null && !localProductsTitle.equals("")) {
                     productsTitle.setText(localProductsTitle);
                     productsTitle.setVisibility(0);
                  } else {
                     productsTitle.setVisibility(8);
                  }
               } else {
                  localBinding.productsWrapper.setVisibility(8);
               }
            }
         }

         // When productCount is set and productsButtonLabel is null the built-in label is used; an
         // empty label is kept as empty text.
         if(productCount != null) {
            String label = productsButtonLabel;
            productsButton.setText(label == null ? "Смотреть все товары" : label);
            productsButton.setVisibility(0);
            productsButton.setOnClickListener(new ClickListener2(14, this));
         }

         String localBannerUrl = bannerUrl;
         // A null or empty URL starts the loader fade through hideBanner and clears any image left
         // in the banner view.
         if(localBannerUrl != null && !localBannerUrl.equals("")) {
            com.bumptech.glide.Glide.with(banner).load(bannerUrl).listener(new VisibilityRequestListener(1, this)).into(banner);
         } else {
            this.hideBanner();
            banner.setImageDrawable(null);
         }

         // Unlike the steps title, only null hides the title; an empty string is shown as empty
         // text.
         String localTitle = title;
         TextView titleView = binding.title;
         if(localTitle != null) {
            titleView.setText(localTitle);
         } else {
            titleView.setVisibility(8);
         }

         String localSubtitle = subtitle;
         TextView subtitleView = binding.subtitle;
         if(localSubtitle != null) {
            subtitleView.setText(localSubtitle);
         } else {
            subtitleView.setVisibility(8);
         }

         // A null bannerText hides the whole bannerButton container, not just its text view.
         String localBannerText = bannerText;
         if(localBannerText != null) {
            binding.bannerButtonText.setText(localBannerText);
         } else {
            binding.bannerButton.setVisibility(8);
         }

         ((ConstraintLayout) binding.bannerWrapper).setOnClickListener(new ActionClickListener2(binding, 9, this));
         // The footer contact views are handed to the host activity, which fills them; without a
         // CheckActivity host they stay as inflated.
         FragmentActivity hostActivity2 = this.getActivity();
         CheckActivity activity = hostActivity2 instanceof CheckActivity ? (CheckActivity)hostActivity2 : null;
         if(activity != null) {
            activity.bindContactInfo(binding.footerButtonWrapper, (CheckFooterBinding) binding.footer, binding.footerWrapper, (ValueHolder) binding.footerButton);
         }
      }

   }

   /**
    * Fades the loader view to alpha 0 over 600 ms and then runs FadeOutAction; it returns at once
    * when the view has been destroyed.
    */
   public final void hideBanner() {
      AuthFragmentBinding currentBinding = this.binding;
      if(currentBinding == null) {
         return;
      }

      ((AppCompatImageView) currentBinding.firstLoader).animate().alpha(0.0F).setDuration(600L).withEndAction(new FadeOutAction(this, 0)).start();
   }

}
