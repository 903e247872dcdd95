/*
 * Opens a copy/delete popup menu for one chat message when its item is clicked, placed near that
 * item on screen. The click handler reaches the ChatViewFragment through the adapter's extra
 * ResultHandler, inflates the menu layout, and stores the new binding and PopupWindow on the
 * fragment after dismissing any popup still showing. The buttons get ChatActionClickListener
 * instances, dismissal goes to ChatPopupDismissListener, and the item is marked selected before
 * the popup appears. Placement centres the popup on a point inside the item, then clamps it
 * between a top band and a bottom band on screen.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;
import app.helpers.AppUtilsKt;

public final class ChatMenuOnClickListener implements View.OnClickListener {
    /**
     * anchorHolder supplies both the view the popup is placed against and the adapter position
     * passed to the delete action and to the selection.
     */
    public final RecyclerView.ViewHolder anchorHolder;
    public final MultiTypeAdapter host;
    public final ChatMessageItem menuState;
    /**
     * When true, 36dp is added to the 16dp base vertical offset.
     */
    public final boolean showExtraPadding;

    public ChatMenuOnClickListener(MultiTypeAdapter host, boolean showExtraPadding, RecyclerView.ViewHolder anchorHolder, ChatMessageItem menuState) {
        this.host = host;
        this.showExtraPadding = showExtraPadding;
        this.anchorHolder = anchorHolder;
        this.menuState = menuState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.host;
        Context context = multiTypeAdapter.context;
        // Only half of this offset is applied, shifting the popup's target point down.
        int verticalOffset = AppUtilsKt.dpToPx(16, context);
        if (this.showExtraPadding) {
            verticalOffset += AppUtilsKt.dpToPx(36, context);
        }
        // The adapter's extra must be a ResultHandler whose target is a ChatViewFragment; any
        // other type throws ClassCastException on these casts.
        ResultHandler resultHandler = (ResultHandler) multiTypeAdapter.extra;
        RecyclerView.ViewHolder viewHolderBase2 = this.anchorHolder;
        View anchorView = viewHolderBase2.itemView;
        anchorView.getClass();
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no longer
        // bound; that value is passed on unchanged.
        int position = viewHolderBase2.getAdapterPosition();
        ChatViewFragment chatViewFragment = (ChatViewFragment) resultHandler.target;
        // Reuse the fragment's inflater, creating and caching it on first use
        LayoutInflater inflater = chatViewFragment.getLayoutInflater();
        // Inflated without a parent, so the XML layout params of the root are not applied; the
        // PopupWindow below sizes it with wrap_content (-2) in both directions.
        View popupView = inflater.inflate(R.layout.modal_chat_controls, null, false);
        TextView copyButton = (TextView) ViewBindings.findChildViewById(popupView, R.id.chat_button_copy);
        // Both buttons are required; a layout lacking either ID fails at once, with the resource
        // name in the message.
        if (copyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(R.id.chat_button_copy)));
        }
        TextView deleteButton = (TextView) ViewBindings.findChildViewById(popupView, R.id.chat_button_delete);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(R.id.chat_button_delete)));
        }
        ChatPopupBinding chatPopupBinding = new ChatPopupBinding((LinearLayoutCompat) popupView, copyButton, deleteButton);
        // The old popup is dismissed before its reference is overwritten, otherwise it would stay
        // on screen with no reference left on the fragment to close it.
        PopupWindow previousPopup = chatViewFragment.popupWindow;
        if (previousPopup != null && previousPopup.isShowing()) {
            previousPopup.dismiss();
        }
        chatViewFragment.popupBinding = chatPopupBinding;
        LinearLayoutCompat linearLayoutCompat = chatPopupBinding.root;
        PopupWindow popupWindow = new PopupWindow(linearLayoutCompat, -2, -2, true);
        chatViewFragment.popupWindow = popupWindow;
        // Outside touches and focus let taps outside the popup close it, and the ColorDrawable
        // with colour 0 gives the window a transparent background.
        popupWindow.setOutsideTouchable(true);
        PopupWindow popupWindow2 = chatViewFragment.popupWindow;
        if (popupWindow2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }
        popupWindow2.setFocusable(true);
        PopupWindow popupWindow3 = chatViewFragment.popupWindow;
        if (popupWindow3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }
        popupWindow3.setBackgroundDrawable(new ColorDrawable(0));
        ChatMessageItem chatMessageItem = this.menuState;
        // File messages get no copy action, and the button is hidden with GONE (8) so it takes no
        // space. Text messages show it with VISIBLE (0) and wire the two-argument copy listener.
        if (chatMessageItem.isFile) {
            ChatPopupBinding chatPopupBinding2 = chatViewFragment.popupBinding;
            if (chatPopupBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popupBinding");
                throw null;
            }
            chatPopupBinding2.copyButton.setVisibility(8);
        } else {
            ChatPopupBinding chatPopupBinding3 = chatViewFragment.popupBinding;
            if (chatPopupBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popupBinding");
                throw null;
            }
            chatPopupBinding3.copyButton.setVisibility(0);
            ChatPopupBinding chatPopupBinding4 = chatViewFragment.popupBinding;
            if (chatPopupBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popupBinding");
                throw null;
            }
            chatPopupBinding4.copyButton.setOnClickListener(new ChatActionClickListener(chatViewFragment, chatMessageItem));
        }
        ChatPopupBinding chatPopupBinding5 = chatViewFragment.popupBinding;
        if (chatPopupBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupBinding");
            throw null;
        }
        // Delete is wired for every message and, unlike copy, carries the adapter position.
        chatPopupBinding5.deleteButton.setOnClickListener(new ChatActionClickListener(chatViewFragment, chatMessageItem, position));
        PopupWindow popupWindow4 = chatViewFragment.popupWindow;
        if (popupWindow4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }
        popupWindow4.setOnDismissListener(new ChatPopupDismissListener(chatViewFragment));
        // The item is marked selected before the popup shows; the ChatPopupDismissListener
        // registered just above runs when the popup closes.
        chatViewFragment.updateSelection(position, true);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The target point sits a quarter of the anchor's width from its left edge, and at its
        // vertical centre plus half the offset, in screen pixels. Example: an anchor at (0, 500)
        // sized 800x200 px with a 32 px offset gives (200, 616).
        int width = (anchorView.getWidth() / 4) + location[0];
        int height = (anchorView.getHeight() / 2) + location[1] + (verticalOffset / 2);
        ChatPopupBinding chatPopupBinding6 = chatViewFragment.popupBinding;
        if (chatPopupBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupBinding");
            throw null;
        }
        View popupRoot = chatPopupBinding6.root;
        popupRoot.getClass();
        // Measured with UNSPECIFIED specs so the popup reports its natural size before it has ever
        // been laid out.
        popupRoot.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // Subtracting half the popup size centres it on the target point: a 300x200 popup at (200,
        // 616) starts at (50, 516).
        int measuredWidth = width - (popupRoot.getMeasuredWidth() / 2);
        int measuredHeight = height - (popupRoot.getMeasuredHeight() / 2);
        DisplayMetrics displayMetrics = chatViewFragment.getResources().getDisplayMetrics();
        // Extra top and bottom paddings come from preferences and are 0 when unset.
        int topExtraPadding = PrefsHelper.getPreferences(chatViewFragment.requireContext()).getInt("topExtraPadding", 0);
        int bottomExtraPadding = PrefsHelper.getPreferences(chatViewFragment.requireContext()).getInt("bottomExtraPadding", 0);
        int minY = AppUtilsKt.dpToPx(66, chatViewFragment.requireContext()) + topExtraPadding;
        int availableHeight = displayMetrics.heightPixels - popupRoot.getMeasuredHeight();
        int bottomLimit = AppUtilsKt.dpToPx(80, chatViewFragment.requireContext()) + bottomExtraPadding;
        // x is kept within 0 to screenWidth minus popupWidth, and y within 66dp plus top padding
        // to screenHeight minus popupHeight minus (80dp plus bottom padding). On a 1080x2000
        // screen at 2x density with no extra padding, y lies in [132, 1640], so (50, 516) is kept
        // as is.
        int popupX = androidx.core.math.MathUtils.clamp(measuredWidth, 0, displayMetrics.widthPixels - popupRoot.getMeasuredWidth());
        int popupY = androidx.core.math.MathUtils.clamp(measuredHeight, minY, availableHeight - bottomLimit);
        PopupWindow popupWindow5 = chatViewFragment.popupWindow;
        if (popupWindow5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }
        if (popupWindow5.isShowing()) {
            PopupWindow popupWindow6 = chatViewFragment.popupWindow;
            if (popupWindow6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                throw null;
            }
            popupWindow6.dismiss();
        }
        PopupWindow popupWindow7 = chatViewFragment.popupWindow;
        if (popupWindow7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }
        LogEventBuilder logEventBuilder = chatViewFragment.binding;
        logEventBuilder.getClass();
        // With gravity 0, popupX and popupY are offsets from the top-left of the window; the
        // layout held in the binding's transportName field is the parent the popup attaches to.
        popupWindow7.showAtLocation((ConstraintLayout) logEventBuilder.transportName, 0, popupX, popupY);
    }
}
