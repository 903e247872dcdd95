/*
 * Turns the cart screen's network answers into changes on a CartFragment4 screen, acting as both
 * the success and the error listener of one request; the kind fixed at construction picks the
 * branch in onResponse and onErrorResponse. Each success branch first passes the payload to
 * AppUtilsKt.handleApiError and does nothing more when that returns true. It then parses the JSON,
 * often through Gson, and writes into the fragment's binding views, its instance fields or
 * CartFragment4's static lists and flags. Some branches hide the shared SessionManager loader or
 * move on to another screen. Every branch catches its own exceptions and reports them with a
 * toast, a log line, or both.
 */
package app.catalog;
import unnamed.CartBookingFragment;
import unnamed.CartBookingMainFragment;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.json_objects.AutofillPromocode;
import com.obnerix.android.json_objects.DeliveryWarningMessage;
import com.obnerix.android.json_objects.GroupSale;
import com.obnerix.android.json_objects.GroupSaleItem;
import com.obnerix.android.json_objects.OrderPresent;
import com.obnerix.android.json_objects.OrderSectionPresentStatus;
import com.obnerix.android.json_objects.ProductWarningItem;
import com.obnerix.android.json_objects.PromocodeInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;
import app.cart.CartAdapter2;
import app.cart.DialogClickListener;
import app.ui.binding.FilterBinding;
import app.helpers.CartSync;
import app.helpers.SessionManager;
import unnamed.ConfirmationFragment;
import unnamed.CartItem;
import app.model.ProductListing;
import app.model.Product;
import app.model.GiftProduct;
import app.ui.MultiHandler;
import android.view.View;
import com.obnerix.android.R;

/**
 * Response and error listener for the cart screen's requests; {@code kind} selects which request it answers.
 */
public final class CartResponseHandler implements Response.Listener, Response.ErrorListener {
   /**
    * Branch selector for both callbacks: 12, 13, 15 and 17 go to the private handlers, any kind
    * not named in a case ends up in CartFragment4.handleCartResponse on success and in the
    * populating reset on error, and the two switches do not use the same case numbers.
    */
   public final int kind;
   /**
    * Screen that every branch reads from and writes to; it is never replaced, so one handler
    * serves one fragment instance.
    */
   public final CartFragment4 fragment;

   /**
    * Both values are stored as given; the same instance can be passed to a request as its
    * Response.Listener and as its Response.ErrorListener.
    */
   public CartResponseHandler(CartFragment4 fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Reads the presents answer into the static CartFragment4.presentsList and shows or hides the
    * extraOneText caption depending on whether a title came back.
    */
   private final void handlePresents(Object o) {
      JSONObject object = (JSONObject) o;
      CartFragment4 fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      try {
         FragmentActivity activity = fragment.requireActivity();
         Intrinsics.checkNotNull(object);
         // handleApiError gets the JSONObject with mode 0; the string-based branches pass 1. A
         // true result means the error was already dealt with, so nothing on screen changes.
         if (!AppUtilsKt.handleApiError(activity, object, 0)) {
            // Without a products key the list is left as it was and only the title step runs.
            if (object.has("products")) {
               JSONArray array = new JSONArray(object.get("products").toString());
               int length = array.length();
               int index = 0;
               while (index < length) {
                  // The Kotlin-style lateinit check is repeated before each access, so a
                  // presentsList that was never set makes this throw, and the catch below shows
                  // the toast.
                  ArrayList presents = CartFragment4.presentsList;
                  if (presents == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("presentsList");
                     throw null;
                  }
                  // Each array element is turned back into a string and parsed by Gson into an
                  // OrderPresent before it is added.
                  Object present = new com.google.gson.Gson().fromJson(array.get(index).toString(), OrderPresent.class);
                  Intrinsics.checkNotNullExpressionValue(present, "fromJson(...)");
                  presents.add(present);
                  presents = CartFragment4.presentsList;
                  if (presents == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("presentsList");
                     throw null;
                  }
                  // The entry read at position index has its name replaced by the capitalizeFirst
                  // form, so the list holds the display-ready name afterwards.
                  OrderPresent orderPresent = (OrderPresent) presents.get(index);
                  presents = CartFragment4.presentsList;
                  if (presents == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("presentsList");
                     throw null;
                  }
                  orderPresent.setName(AppUtilsKt.capitalizeFirst(((OrderPresent) presents.get(index)).getName()));
                  index++;
               }
            }
            // The title is shown through toString(), so a JSON null here would show as the text
            // null.
            if (object.has("title")) {
               FilterBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.extraOneText.setText(object.get("title").toString());
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.extraOneText.setVisibility(0);
            } else {
               FilterBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.extraOneText.setVisibility(8);
            }
         }
      } catch (Exception e) {
         // Unlike handlePoints, a failure here shows a long toast as well as the log line.
         Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
         Log.e("ShopError", "Request error: " + e);
      }
   }

   /**
    * Builds the loyalty-points block: the count and reset row, an optional card hint with a
    * clickable part, an optional link text, and a next-point message with bold and coloured parts.
    */
   private final void handlePoints(Object o) {
      JSONObject object = (JSONObject) o;
      CartFragment4 fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      try {
         FragmentActivity activity = fragment.requireActivity();
         Intrinsics.checkNotNull(object);
         // Nothing happens unless the answer is non-empty and has a boolean status of true;
         // getBoolean also accepts the strings "true" and "false" and throws on anything else,
         // which the catch logs.
         if (!AppUtilsKt.handleApiError(activity, object, 0) && object.length() != 0 && object.has("status")
               && object.getBoolean("status")) {
            if (object.has("points")) {
               String points = object.getString("points");
               // Points are compared as the string "0", so "0" hides resetLayout and
               // extraTwoLayout, while any other string, such as "00", shows them.
               if (!Intrinsics.areEqual(points, "0")) {
                  FilterBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.doneText.setText("\u0434\u043e " + points + " \u0448\u0442.");
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.resetLayout.setVisibility(0);
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.extraFiveText.setText(points);
                  // The card hint appears when the user is not logged in, or when withCard is
                  // present and false; a missing withCard counts as having a card for a logged-in
                  // user.
                  if (!AppUtilsKt.isUserLoggedIn(fragment.requireContext())
                        || object.has("withCard") && !object.getBoolean("withCard")) {
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.extraThreeText.setVisibility(0);
                     String cardText = fragment.getString(2131886519);
                     SpannableString cardSpan = new SpannableString(cardText);
                     // Underline, colour and click are all laid on characters 18 to 33 of the
                     // resource text, so that text must be at least 33 characters long or setSpan
                     // throws; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                     cardSpan.setSpan(new UnderlineSpan(), 18, 33, 33);
                     int linkColor = ContextCompat.getColor(fragment.requireContext(), 2131034182);
                     cardSpan.setSpan(new ForegroundColorSpan(linkColor), 18, 33, 33);
                     // LinkMovementMethod, set a few lines below, is what lets this click span
                     // receive taps.
                     cardSpan.setSpan(new ClickableLinkSpan(0, fragment), 18, 33, 33);
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.extraThreeText.setText(cardSpan);
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.extraThreeText.setMovementMethod(LinkMovementMethod.getInstance());
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.extraThreeText.setHighlightColor(ContextCompat.getColor(fragment.requireContext(), 2131034197));
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     // Converts 196 dp to pixels with half-up rounding: at density 2.0 this is 196
                     // × 2.0 + 0.5 = 392.5, cast to 392.
                     binding.extraTwoLayout.getLayoutParams().height = (int) (196
                           * fragment.requireContext().getResources().getDisplayMetrics().density + 0.5F);
                     // The constraint set is cloned from the current layout, the top link of that
                     // view is cleared and its bottom is tied to the parent's bottom, so the view
                     // is pinned to the bottom of the taller box.
                     ConstraintSet constraintSet = new ConstraintSet();
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     constraintSet.clone(binding.extraTwoLayout);
                     constraintSet.clear(2131297566, 3);
                     constraintSet.connect(2131297566, 4, 0, 4);
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     constraintSet.applyTo(binding.extraTwoLayout);
                  }
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.extraTwoLayout.setVisibility(0);
               } else {
                  FilterBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.resetLayout.setVisibility(8);
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.extraTwoLayout.setVisibility(8);
               }
            }
            // The link text is always fully underlined and placed on extraFourText, but it gets a
            // click span and becomes visible only when a usable URL is present.
            String linkText = fragment.getString(2131886520);
            SpannableString link = new SpannableString(linkText);
            link.setSpan(new UnderlineSpan(), 0, link.length(), 33);
            // The URL sits in a mutable holder that the click span keeps, so the span reads
            // whatever value the holder has when it is tapped.
            app.core.UrlBuilder urlHolder = new app.core.UrlBuilder(1);
            urlHolder.url = "";
            if (object.has("url")) {
               String url = object.getString("url");
               Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
               urlHolder.url = url;
            }
            // Both an empty string and the text "null" count as no URL; org.json getString turns a
            // JSON null into "null", so both must be ruled out.
            if (!Intrinsics.areEqual(urlHolder.url, "null") && !Intrinsics.areEqual(urlHolder.url, "")) {
               link.setSpan(new ClickableLinkSpan2(urlHolder, fragment), 0, link.length(), 33);
               FilterBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.extraFourText.setVisibility(0);
            }
            // These three steps run whether or not a URL was found; when it was not, the view's
            // visibility is left unchanged.
            FilterBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.extraFourText.setText(link);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.extraFourText.setMovementMethod(LinkMovementMethod.getInstance());
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.extraFourText.setHighlightColor(ContextCompat.getColor(fragment.requireContext(), 2131034197));
            // A missing nextPointIn is read as 0, which hides the points box instead of showing
            // the message.
            if (object.has("nextPointStatus") && object.getBoolean("nextPointStatus")) {
               int nextPointIn;
               if (object.has("nextPointIn")) {
                  nextPointIn = object.getInt("nextPointIn");
               } else {
                  nextPointIn = 0;
               }
               String drugstore;
               if (object.has("nextPointDrugstore")) {
                  drugstore = object.getString("nextPointDrugstore");
                  Intrinsics.checkNotNullExpressionValue(drugstore, "getString(...)");
               } else {
                  drugstore = "";
               }
               // The amount is the whole number followed by a currency sign, and it fills the
               // first placeholder of the format resource; the drugstore part fills the second and
               // stays empty when there is no drugstore name.
               if (nextPointIn != 0) {
                  String amount = nextPointIn + " \u20bd";
                  String drugstoreText;
                  if (!drugstore.equals("")) {
                     drugstoreText = " \u0432 \u0430\u043f\u0442\u0435\u043a\u0435 ".concat(drugstore);
                  } else {
                     drugstoreText = "";
                  }
                  Object[] formatArgs = {amount, drugstoreText};
                  String message = fragment.getResources().getString(2131886521, formatArgs);
                  SpannableString messageSpan = new SpannableString(message);
                  // The first bold range starts at a fixed offset of 29, which assumes the
                  // formatted text has exactly 29 characters before the amount. For example, "150
                  // ₽" has 5 characters, so it is bold from 29 to 34.
                  messageSpan.setSpan(new StyleSpan(1), 29, amount.length() + 29, 33);
                  if (!Intrinsics.areEqual(drugstoreText, "")) {
                     // When there is a drugstore part, a second bold range runs from amount length
                     // plus 38 to amount length plus 29 plus the part's length, which gives the
                     // end of the inserted drugstore text.
                     messageSpan.setSpan(new StyleSpan(1), amount.length() + 38,
                           amount.length() + 29 + drugstoreText.length(), 33);
                  }
                  // Everything from 12 characters after the drugstore part to the end is bold and
                  // coloured. With "150 ₽" and no drugstore this starts at 5 + 29 + 0 + 12 = 46.
                  messageSpan.setSpan(new StyleSpan(1), amount.length() + 29 + drugstoreText.length() + 12,
                        messageSpan.length(), 33);
                  int accentColor = ContextCompat.getColor(fragment.requireContext(), 2131034184);
                  messageSpan.setSpan(new ForegroundColorSpan(accentColor),
                        amount.length() + 29 + drugstoreText.length() + 12, messageSpan.length(), 33);
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.searchHint.setText(messageSpan);
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.searchLayout.setVisibility(0);
               } else {
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.extraTwoLayout.setVisibility(8);
               }
            } else {
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.extraTwoLayout.setVisibility(8);
            }
         }
      } catch (Exception e) {
         // Failures here are only logged at info level, and the user sees no toast.
         Log.i("ShopError", e.toString());
      }
   }

   /**
    * Shows or hides the promocode message row from a Gson-parsed PromocodeInfo.
    */
   private final void handlePromocodeInfo(Object o) {
      JSONObject object = (JSONObject) o;
      CartFragment4 fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      try {
         FragmentActivity activity = fragment.requireActivity();
         Intrinsics.checkNotNull(object);
         if (!AppUtilsKt.handleApiError(activity, object, 0)) {
            PromocodeInfo info = new com.google.gson.Gson().fromJson(object.toString(), PromocodeInfo.class);
            // Status is compared as the string "true", so a JSON boolean true works only if
            // PromocodeInfo stores it as a string.
            if (Intrinsics.areEqual(info.getStatus(), "true")) {
               FilterBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.clearLayout.setVisibility(0);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.clearText.setText(info.getMessage());
               // The third argument makes the contains check ignore case; only a message
               // containing this phrase gets a click listener of kind 4.
               if (info.getMessage() != null && kotlin.text.StringsKt.contains(info.getMessage(),
                     "\u043b\u0438\u0447\u043d\u044b\u0439 \u043a\u0430\u0431\u0438\u043d\u0435\u0442", true)) {
                  binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  binding.clearText.setOnClickListener(new CartClickListener(fragment, 4));
               }
            } else {
               FilterBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.clearLayout.setVisibility(8);
            }
         }
      } catch (Exception e) {
         Log.e("ShopError", "Request error: " + e);
      }
   }

   /**
    * Reacts to the populate request: when status is true it calls fragment.sendCartPopulate to
    * send the next request, and otherwise it toasts the server's message.
    */
   private final void handlePopulateResult(Object o) {
      JSONObject object = (JSONObject) o;
      CartFragment4 fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      try {
         FragmentActivity activity = fragment.requireActivity();
         Intrinsics.checkNotNull(object);
         if (!AppUtilsKt.handleApiError(activity, object, 0)) {
            String searchText = MainActivity.currentSection;
            // The loader is hidden before status is checked, so it disappears on both the true and
            // the false paths.
            SessionManager.getLoader().hide();
            // Status is read through toString(), so a boolean true and the string "true" both
            // pass.
            if (object.has("status") && Intrinsics.areEqual(object.get("status").toString(), "true")) {
               fragment.sendCartPopulate();
            } else if (object.has("message")) {
               Toast.makeText(fragment.requireContext(), object.get("message").toString(), 1).show();
            }
         }
      } catch (Exception e) {
         String searchText = MainActivity.currentSection;
         SessionManager.getLoader().hide();
         if (fragment.getActivity() != null) {
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
         }
         Log.e("ShopError", "Request error: " + e);
      }
   }

   /**
    * Error side of the same handler. Most kinds hide the shared loader and show a long toast;
    * kinds 2 and 16 only toast and log.
    */
   @Override
   public void onErrorResponse(VolleyError error) {
      CartFragment4 fragment = this.fragment;
      // Kinds 5, 14 and default check getActivity() before toasting, while kinds 2, 7, 9, 11, 16
      // and 18 call requireContext() directly, and that throws if the fragment has been detached.
      switch (kind) {
         case 2: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            Log.e("Shop", "Request error: " + error);
            return;
         }
         // Same steps as kinds 7, 9, 11 and 18, except that the toast is skipped for a detached
         // fragment.
         case 5: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            }
            Log.e("ShopError", "Request error: " + error);
            return;
         }
         case 7: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            Log.e("ShopError", "Request error: " + error);
            return;
         }
         case 9: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            Log.e("ShopError", "Request error: " + error);
            return;
         }
         case 11: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            Log.e("ShopError", "Request error: " + error);
            return;
         }
         // Logs first and at info level, then hides the loader, and toasts only if the fragment is
         // still attached.
         case 14: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Log.i("ShopError", error.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            }
            return;
         }
         case 16: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            Log.e("ShopError", "Request error: " + error);
            return;
         }
         case 18: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            Log.e("ShopError", "Request error: " + error);
            return;
         }
         // Covers every kind not listed above; it also clears fragment.populating so that a later
         // populate can start after a failed one.
         default: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            // Clearing this flag on failure keeps the populate guard from staying set once the
            // request has failed.
            fragment.populating = false;
            if (fragment.getActivity() != null) {
               Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
            }
            Log.i("ShopError", error.toString());
            return;
         }
      }
   }

   /**
    * The payload type depends on kind: kinds 4, 6, 10 and the default receive a String body, while
    * the other kinds receive a JSONObject; the cast fails for any other type.
    */
   @Override
   public void onResponse(Object o) {
      // Shared loop counter that only kind 10 uses, starting at 0.
      int index = 0;
      CartFragment4 fragment = this.fragment;
      switch (kind) {
         // Fills in a suggested promocode, but only when the input is empty, so text the user
         // typed is never overwritten.
         case 0: {
            JSONObject object = (JSONObject) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(object);
               if (!AppUtilsKt.handleApiError(activity, object, 0) && object.length() != 0) {
                  AutofillPromocode promocode = new com.google.gson.Gson()
                        .fromJson(object.toString(), AutofillPromocode.class);
                  // A false status from the parsed AutofillPromocode leaves the screen unchanged.
                  if (promocode.getStatus()) {
                     FilterBinding binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     CharSequence text = binding.searchInput.getText();
                     Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                     // The message goes to extraTwoText and the code to searchInput, and both are
                     // written only when searchInput is empty.
                     if (text.length() == 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.extraTwoText.setText(promocode.getMessage());
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.searchInput.setText(promocode.getPromocode());
                     }
                  }
               }
            } catch (Exception e) {
               Log.i("ShopError", e.toString());
            }
            return;
         }
         // Sets the age text when status is exactly Boolean.TRUE; a string "true" fails this
         // comparison and goes to the else branch.
         case 1: {
            JSONObject object = (JSONObject) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(object);
               if (!AppUtilsKt.handleApiError(activity, object, 0)) {
                  // The message is read through get().toString(), so a missing message key throws
                  // and is logged by the catch.
                  if (Intrinsics.areEqual(object.get("status"), Boolean.TRUE)) {
                     FilterBinding binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.ageText.setText(object.get("message").toString());
                  } else {
                     FilterBinding binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.ageText.setVisibility(View.INVISIBLE);
                  }
               }
            } catch (Exception e) {
               Log.e("ShopError", "Request error: " + e);
            }
            return;
         }
         // Shows the delivery warning in a one-button dialog, and only when status is true and a
         // message is present.
         case 3: {
            JSONObject object = (JSONObject) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(object);
               if (!AppUtilsKt.handleApiError(activity, object, 0)) {
                  DeliveryWarningMessage message = new com.google.gson.Gson()
                        .fromJson(object.toString(), DeliveryWarningMessage.class);
                  // The dialog is built on getActivity(); the OK button's listener is
                  // DialogClickListener kind 0.
                  if (message.getStatus() && message.getMessage() != null) {
                     FragmentActivity dialogActivity = fragment.getActivity();
                     AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                     builder.setMessage(message.getMessage());
                     builder.setPositiveButton("\u041e\u043a", new DialogClickListener(0));
                     Dialog dialog = builder.create();
                     Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                     dialog.show();
                  }
               }
            } catch (Exception e) {
               Log.i("ShopError", e.toString());
            }
            return;
         }
         // Main checkout step: syncs the cart from the server array, rebuilds the grouped adapter,
         // copies prices, checks warnings, then opens the auth screen or a booking screen.
         case 4: {
            String response = (String) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(response);
               // Mode 1 tells handleApiError that it is getting a raw string and not a JSONObject.
               if (!AppUtilsKt.handleApiError(activity, response, 1)) {
                  JSONArray array = new JSONArray(response);
                  String searchText = MainActivity.currentSection;
                  SessionManager.getLoader().hide();
                  Context context = fragment.requireContext();
                  FilterBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  com.obnerix.android.databinding.BudgeBinding budgeBinding = fragment.budgeBinding;
                  if (budgeBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                     throw null;
                  }
                  // CartSync builds the new cart list from the array and also updates both
                  // bindings; the fragment's previous cartList is replaced.
                  fragment.cartList = CartSync.INSTANCE.syncCart(array, context, binding, budgeBinding);
                  CartAdapter2 mapAdapter = fragment.chooseMapAdapter;
                  if (mapAdapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                     throw null;
                  }
                  // The size is taken once, then removing element 0 that many times empties the
                  // adapter's items before the grouped sections are merged in.
                  int size = mapAdapter.items.size();
                  for (int i = 0; i < size; i++) {
                     mapAdapter = fragment.chooseMapAdapter;
                     if (mapAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                     }
                     mapAdapter.items.remove(0);
                  }
                  ArrayList list = fragment.cartList;
                  if (list == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("cartList");
                     throw null;
                  }
                  // groupByDrugstore produces the section list, which is stored as cartListSection
                  // and merged into the emptied adapter; notifyDataSetChanged then redraws
                  // everything.
                  ArrayList mapItems = fragment.cartListSection = CartFragment4.groupByDrugstore(list);
                  mapAdapter = fragment.chooseMapAdapter;
                  if (mapAdapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                     throw null;
                  }
                  mapAdapter.mergeItems(mapItems);
                  RecyclerView.Adapter<?> changedAdapter = fragment.chooseMapAdapter;
                  if (changedAdapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                     throw null;
                  }
                  changedAdapter.notifyDataSetChanged();
                  list = fragment.cartList;
                  if (list == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("cartList");
                     throw null;
                  }
                  // Cart entries are matched to array elements by position, so element i must
                  // describe the same product as cartList[i]; when the array has fewer elements
                  // than the list, getJSONObject throws and the catch shows the toast.
                  int itemCount = list.size();
                  for (int i = 0; i < itemCount; i++) {
                     JSONObject jsonObject = array.getJSONObject(i);
                     if (jsonObject.has("salePrice")) {
                        ArrayList cartItems = fragment.cartList;
                        if (cartItems == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("cartList");
                           throw null;
                        }
                        ProductListing cartItem = (ProductListing) cartItems.get(i);
                        String salePrice = jsonObject.getString("salePrice");
                        Intrinsics.checkNotNullExpressionValue(salePrice, "getString(...)");
                        // The salePrice string is stored in the listing's sku field, and
                        // promoPrice, read as a double, goes into rating; a promoPrice whose text
                        // is "null" is skipped.
                        cartItem.sku = salePrice;
                     }
                     if (jsonObject.has("promoPrice")
                           && !Intrinsics.areEqual(jsonObject.get("promoPrice").toString(), "null")) {
                        ArrayList cartItems = fragment.cartList;
                        if (cartItems == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("cartList");
                           throw null;
                        }
                        ((ProductListing) cartItems.get(i)).rating = jsonObject.getDouble("promoPrice");
                     }
                  }
                  // The static checkWarnings flag is used once: it is cleared here, and
                  // hasRedirectWarning is worked out again only on the first sync after the flag
                  // was set.
                  if (CartFragment4.checkWarnings) {
                     CartFragment4.checkWarnings = false;
                     fragment.hasRedirectWarning = false;
                     ArrayList cartItems = fragment.cartList;
                     if (cartItems == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cartList");
                        throw null;
                     }
                     int cartSize = cartItems.size();
                     for (int i = 0; i < cartSize; i++) {
                        cartItems = fragment.cartList;
                        if (cartItems == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("cartList");
                           throw null;
                        }
                        // Each listing's tags are ProductWarningItem entries; the first one with
                        // redirect set marks the cart and stops the inner loop.
                        int warningCount = ((ProductListing) cartItems.get(i)).tags.size();
                        for (int j = 0; j < warningCount; j++) {
                           cartItems = fragment.cartList;
                           if (cartItems == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("cartList");
                              throw null;
                           }
                           if (((ProductWarningItem) ((ProductListing) cartItems.get(i)).tags.get(j)).getRedirect()) {
                              fragment.hasRedirectWarning = true;
                              break;
                           }
                           if (fragment.hasRedirectWarning) {
                              break;
                           }
                        }
                     }
                  }
                  // With no redirect warning, a user who is not logged in goes to AuthActivity,
                  // and ConfirmationFragment.fromCart is set first so the auth flow knows it came
                  // from the cart.
                  if (!fragment.hasRedirectWarning && !AppUtilsKt.isUserLoggedIn(fragment.requireContext())) {
                     ConfirmationFragment.fromCart = true;
                     Context authContext = fragment.requireContext();
                     Intent intent = new Intent(authContext, AuthActivity.class);
                     fragment.startActivity(intent);
                  } else {
                     // The booking screens draw the order from these statics: the selected rows and the answer's total.
                     CartBookingMainFragment.hasRecipeItem = false;
                     CartBookingMainFragment.cartItems = unnamed.AppUtils.filterActiveOrders(AppUtilsKt.cartOrders(fragment.cartList));
                     // Total and discount are read from the first array element only, so an empty
                     // array throws here and ends in the catch toast.
                     CartBookingMainFragment.totalPrice = AppUtilsKt.optDoubleOrNull(array.getJSONObject(0), "total");
                     CartBookingMainFragment.totalDiscount = AppUtilsKt.optDoubleOrNull(array.getJSONObject(0), "totalDiscount");
                     // A redirect warning sends the user to CartFragment3 under the back-stack
                     // name CartWarning; otherwise CartBookingFragment opens under
                     // CartBookingAfterAuth.
                     Fragment next = fragment.hasRedirectWarning ? new CartFragment3() : new CartBookingFragment();
                     String tag = fragment.hasRedirectWarning ? "CartWarning" : "CartBookingAfterAuth";
                     FragmentManager manager = fragment.getParentFragmentManager();
                     FragmentTransaction transaction = manager.beginTransaction();
                     // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN; the new screen replaces
                     // whatever is in the container, and addToBackStack lets Back return to the
                     // cart.
                     transaction.setTransition(4097);
                     transaction.replace(2131296663, next, null);
                     transaction.addToBackStack(tag);
                     transaction.commit();
                  }
               }
            } catch (Exception e) {
               String searchText = MainActivity.currentSection;
               SessionManager.getLoader().hide();
               if (fragment.getActivity() != null) {
                  Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
               }
               Log.e("ShopError", "Request error: " + e);
            }
            return;
         }
         // Rebuilds the static popularList of GiftProduct items from a string array and asks the
         // fragment to show it.
         case 6: {
            String response = (String) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(response);
               // getString throws for any of the nine required keys that is missing, so one
               // incomplete item ends the loop, leaving popularList partly filled and
               // showPopularList not called.
               if (!AppUtilsKt.handleApiError(activity, response, 1)) {
                  JSONArray array = new JSONArray(response);
                  String searchText = MainActivity.currentSection;
                  SessionManager.getLoader().hide();
                  // An empty array leaves the previous popularList in place and does not call
                  // showPopularList. The list is replaced only when there is at least one product.
                  if (array.length() != 0) {
                     CartFragment4.popularList = new ArrayList<>();
                     int length = array.length();
                     // A new list is made before the loop, so earlier entries are dropped even if
                     // parsing fails part way.
                     for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String imagePath = jsonObject.getString("imagePath");
                        String name = jsonObject.getString("name");
                        String firm = jsonObject.getString("firm");
                        String price = jsonObject.getString("price");
                        String label = jsonObject.getString("label");
                        String labelColor = jsonObject.getString("labelColor");
                        String labelKit = jsonObject.getString("labelKit");
                        String labelKitColor = jsonObject.getString("labelKitColor");
                        // The nine required values are passed in a fixed order that the
                        // GiftProduct constructor expects.
                        GiftProduct product = new GiftProduct(id, imagePath, name, firm, price, label, labelColor,
                              labelKit, labelKitColor);
                        // Gift fields are read only when present and non-null, so a missing key
                        // keeps the defaults set by GiftProduct.
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                           product.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                           product.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                           product.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("cardTitle")
                              && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                           jsonObject.get("cardTitle").toString();
                        }
                        if (jsonObject.has("salePrice")
                              && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                           // parseFloat throws NumberFormatException on non-numeric text; the
                           // catch then hides the loader and toasts.
                           product.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                        }
                        // Any non-null value, including false, marks the product as rare.
                        if (jsonObject.has("isRare")
                              && !Intrinsics.areEqual(jsonObject.get("isRare").toString(), "null")) {
                           product.isRare = true;
                        }
                        // Presence of the key alone sets recepture, whatever its value, even a
                        // JSON null.
                        if (jsonObject.has("recepture")) {
                           product.recepture = true;
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                           jsonObject.getBoolean("lenses");
                        }
                        ArrayList products = CartFragment4.popularList;
                        Intrinsics.checkNotNull(products);
                        products.add(product);
                     }
                     fragment.showPopularList();
                  }
               }
            } catch (Exception e) {
               String searchText = MainActivity.currentSection;
               SessionManager.getLoader().hide();
               if (fragment.getActivity() != null) {
                  Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
               }
               Log.e("ShopError", "Request error: " + e);
            }
            return;
         }
         // Shows the group-sale row: title text, a horizontal list of GroupSaleItem entries and a
         // click handler, or hides the row when there is nothing to show.
         case 8: {
            JSONObject object = (JSONObject) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(object);
               if (!AppUtilsKt.handleApiError(activity, object, 0)) {
                  GroupSale sale = new com.google.gson.Gson().fromJson(object.toString(), GroupSale.class);
                  FilterBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  // The title is set first and may be overwritten just below with a sentence built
                  // from the first item's groupSale value.
                  binding.countText.setText(sale.getTitle());
                  if (object.has("products")) {
                     String products = object.get("products").toString();
                     JSONArray array = new JSONArray(products);
                     ArrayList list = new ArrayList<>();
                     int length = array.length();
                     for (int i = 0; i < length; i++) {
                        Object item = new com.google.gson.Gson()
                              .fromJson(array.get(i).toString(), GroupSaleItem.class);
                        Intrinsics.checkNotNullExpressionValue(item, "fromJson(...)");
                        list.add(item);
                     }
                     // At least one item is needed to show filterRow; an empty products array
                     // hides it just like a missing key.
                     if (list.size() > 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.filterRow.setVisibility(0);
                        // Only the first item's groupSale is used for the sentence; the other
                        // items do not affect the text.
                        if (((GroupSaleItem) list.get(0)).getGroupSale() != null) {
                           binding = fragment.binding;
                           Intrinsics.checkNotNull(binding);
                           TextView countText = binding.countText;
                           String groupSale = ((GroupSaleItem) list.get(0)).getGroupSale();
                           Intrinsics.checkNotNull(groupSale);
                           countText.setText("\u0414\u043e\u0431\u0430\u0432\u044c\u0442\u0435 \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0443 \u043b\u044e\u0431\u043e\u0439 \u0442\u043e\u0432\u0430\u0440 \u0438\u0437 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u043d\u044b\u0445 \u0438 \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u0435 \u0441\u043a\u0438\u0434\u043a\u0443 "
                                 + groupSale
                                 + " \u043d\u0430 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u044b\u0435 \u043f\u043e\u0437\u0438\u0446\u0438\u0438");
                        }
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // yearText gets the CartClickListener of kind 3 only when there are items.
                        binding.yearText.setOnClickListener(new CartClickListener(fragment, 3));
                        MultiHandler handler = new MultiHandler(22, fragment);
                        Context context = fragment.requireContext();
                        MultiViewAdapter adapter = new MultiViewAdapter(list, handler, context, 12);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        RecyclerView primaryList = binding.primaryList;
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, without reversed
                        // layout; the adapter is built with MultiHandler kind 22 and view type 12.
                        primaryList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.primaryList.setAdapter(adapter);
                     } else {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.filterRow.setVisibility(8);
                     }
                  } else {
                     binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     binding.filterRow.setVisibility(8);
                  }
               }
               // This hide runs after both the API-error and the normal path, so the loader is
               // cleared either way.
               String searchText = MainActivity.currentSection;
               SessionManager.getLoader().hide();
            } catch (Exception e) {
               String searchText = MainActivity.currentSection;
               SessionManager.getLoader().hide();
               Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
               Log.e("ShopError", "Request error: " + e);
            }
            return;
         }
         // Applies per-section present statuses to the grouped cart adapter and marks them as
         // loaded.
         case 10: {
            String response = (String) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            try {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNull(response);
               if (!AppUtilsKt.handleApiError(activity, response, 1)) {
                  JSONArray array = new JSONArray(response);
                  String searchText = MainActivity.currentSection;
                  SessionManager.getLoader().hide();
                  if (array.length() != 0) {
                     ArrayList list = new ArrayList<>();
                     int length = array.length();
                     // Uses the index declared at the top of onResponse, which starts at 0 on
                     // every call.
                     for (; index < length; index++) {
                        Object status = new com.google.gson.Gson()
                              .fromJson(array.get(index).toString(), OrderSectionPresentStatus.class);
                        Intrinsics.checkNotNullExpressionValue(status, "fromJson(...)");
                        list.add(status);
                     }
                     // The loaded flag is set only for a non-empty array; an empty answer leaves
                     // both the flag and the adapter as they were.
                     CartFragment4.presentStatusesLoaded = true;
                     CartAdapter2 mapAdapter = fragment.chooseMapAdapter;
                     if (mapAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chooseMapAdapter");
                        throw null;
                     }
                     mapAdapter.applyPresentStatuses(list);
                  }
               }
            } catch (Exception e) {
               String searchText = MainActivity.currentSection;
               SessionManager.getLoader().hide();
               Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
               Log.e("ShopError", "Request error: " + e);
            }
            return;
         }
         // Kinds 12, 13, 15 and 17 are handled in the private methods above, each with its own try
         // and catch.
         case 12:
            handlePoints(o);
            return;
         case 13:
            handlePromocodeInfo(o);
            return;
         case 15:
            handlePresents(o);
            return;
         case 17:
            handlePopulateResult(o);
            return;
         // Any other kind, which includes 2, 5, 7, 9, 11, 14, 16 and 18, passes the raw string
         // body to CartFragment4.handleCartResponse.
         default:
            CartFragment4.handleCartResponse(fragment, (String) o);
            return;
      }
   }
}
