package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.R;

/**
 * Bottom-sheet dialog that shows a product link as a QR code, with copy and share buttons. The
 * static productId and userId are read in onViewCreated, so set them before the view is created.
 */
public final class ShareProductDialog extends BaseDialogFragment {
    public static String productId = "";
    public static String productUrlBase = "";
    public static String userId = "";
    public FragmentBinding binding;
    public ActivityResultLauncher shareLauncher;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.modal_share_product, container, false);
        // missingId is set before each lookup, so on failure it names the first view that was not
        // found.
        int missingId = R.id.copy_button;
        LinearLayoutCompat copyButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.copy_button);
        if (copyButton != null) {
            missingId = R.id.modal_backdrop;
            AppCompatImageView modalBackdrop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_backdrop);
            if (modalBackdrop != null) {
                missingId = R.id.modal_close;
                AppCompatImageView modalClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_close);
                if (modalClose != null) {
                    missingId = R.id.modal_content;
                    CardView modalContent = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
                    if (modalContent != null) {
                        missingId = R.id.modal_filters_content;
                        // modal_filters_content and modal_title are only checked for presence and
                        // are not kept in the binding.
                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.modal_filters_content) != null) {
                            missingId = R.id.modal_scroll;
                            NestedScrollView modalScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.modal_scroll);
                            if (modalScroll != null) {
                                missingId = R.id.modal_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.modal_title) != null) {
                                    missingId = R.id.product_qr_code;
                                    AppCompatImageView productQrCode = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.product_qr_code);
                                    if (productQrCode != null) {
                                        missingId = R.id.share_button;
                                        LinearLayoutCompat shareButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.share_button);
                                        if (shareButton != null) {
                                            // Assumes the layout root is a LinearLayoutCompat; the
                                            // binding and onStart both use it as one.
                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                            this.binding = new FragmentBinding(root, copyButton, modalBackdrop, modalClose,
                                                    modalContent, modalScroll, productQrCode, shareButton);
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
        // Reached only when a lookup returned null.
        Dispatcher.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views are not held. Any binding access after this point would
        // throw.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        FragmentBinding fragmentBinding = this.binding;
        // Depends on the binding from createView, so it must not run after onDestroyView.
        BottomSheetUtils.setupBottomSheet(dialog, (LinearLayoutCompat) fragmentBinding.root, 0, 14);
        Dialog dialog1 = this.dialog;
        dialog1.setCanceledOnTouchOutside(true);
        FragmentBinding fragmentBinding1 = this.binding;
        ((AppCompatImageView) fragmentBinding1.modalClose).setOnClickListener(new DismissListener(this, 0));
        FragmentBinding fragmentBinding2 = this.binding;
        ((AppCompatImageView) fragmentBinding2.modalBackdrop).setOnClickListener(new DismissListener(this, 1));
        FragmentBinding fragmentBinding3 = this.binding;
        ((CardView) fragmentBinding3.modalContent).setOnClickListener(new ClickHandler3(0));
        FragmentBinding fragmentBinding4 = this.binding;
        ((NestedScrollView) fragmentBinding4.modalScroll).setOnClickListener(new ClickHandler3(0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;
        // The dialog is closed whenever the fragment stops, so it does not outlive the visible
        // screen.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A new launcher is registered each time the view is created.
        ResultContract contract = new ResultContract(3);
        this.shareLauncher = (ActivityResultLauncher) this.registerForResult(new Dispatcher(11), contract);
        String plFactory = StringHelper.concat("https://shop.example/product/", productId, "?utm_source=share_android&user_id=", userId);
        // The QR bitmap is 270 dp square, converted to pixels for this device.
        int size = DimensionUtils.dpToPx(270, this.requireContext());
        QrCodeBuilder builder = new QrCodeBuilder();
        builder.text = null;
        builder.hasContent = false;
        builder.size = size;
        builder.format = CodeFormat.QR_CODE;

        // The literal prefix makes this always true. The replace turns two-character backslash-n
        // sequences into real newlines.
        if (plFactory.length() > 0) {
            builder.text = plFactory.replace("\\n", "\n");
        }

        String text = (String) builder.text;
        // Must be recomputed after text is set, because the builder starts with hasContent false.
        builder.hasContent = text != null && text.length() > 0;

        try {
            // keeps the checked exception catchable here
            if (false) {
                throw (EncodeException) null;
            }
            Bitmap bitmap = builder.build();
            FragmentBinding fragmentBinding = this.binding;
            ((AppCompatImageView) fragmentBinding.productQrCode).setImageBitmap(bitmap);
        } catch (EncodeException e) {
            // A failed encode is only logged. The image stays empty while both buttons still get
            // the link.
            Log.i("ShopError", e.toString());
        }

        FragmentBinding fragmentBinding2 = this.binding;
        ((LinearLayoutCompat) fragmentBinding2.copyButton).setOnClickListener(new ShareListener(this, plFactory, 0));
        FragmentBinding fragmentBinding3 = this.binding;
        ((LinearLayoutCompat) fragmentBinding3.shareButton).setOnClickListener(new ShareListener(this, plFactory, 1));
    }
}
