/*
 * Builds and runs a full-screen dialog that shows a product link as a QR code and lets the user
 * copy or share it. onCreateView inflates the layout, checks that every required child view exists
 * and keeps most of them in a binding. onViewCreated builds the link from the static product and
 * user fields, renders its QR image and wires the copy and share buttons to ShareListener. onStart
 * sizes the window and wires the close icon and backdrop to DismissListener. The binding lives
 * only between onCreateView and onDestroyView, so onViewCreated and onStart, which use it, must
 * run inside that span.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;
import android.content.Intent;
import android.content.Context;
import android.content.ClipboardManager;
import android.content.ClipData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.obnerix.android.R;

public final class ShareProductDialog extends DialogFragment {
    /**
     * These static fields are shared by every instance and read when the view is created, so
     * callers must set them before the dialog is shown; left empty, the link still keeps its fixed
     * prefix and query keys.
     */
    public static String productId = "";
    public static String productUrlBase = "";
    public static String userId = "";
    public ModalShareProductBinding binding;
    public ActivityResultLauncher shareLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_share_product, container, false);
        // missingId always holds the ID of the view being looked up, so when a lookup returns null
        // the exception below names that view; a missing modal_close, for example, is reported as
        // modal_close.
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
                        // This view and the title are checked for presence but not kept in the
                        // binding.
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
                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                            this.binding = new ModalShareProductBinding(root, copyButton, modalBackdrop, modalClose,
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
        // Reached only when some lookup above fails, since every complete path returns the root.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        // A full-screen window on a transparent background: the layout draws its own backdrop.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping outside the dialog cancels it, on top of the explicit backdrop and close
        // handlers.
        Dialog dialog1 = dialog;
        dialog1.setCanceledOnTouchOutside(true);
        ModalShareProductBinding fragmentBinding1 = this.binding;
        ((AppCompatImageView) fragmentBinding1.modalClose).setOnClickListener(new DismissListener(this, 0));
        ModalShareProductBinding fragmentBinding2 = this.binding;
        ((AppCompatImageView) fragmentBinding2.modalBackdrop).setOnClickListener(new DismissListener(this, 1));
        ModalShareProductBinding fragmentBinding3 = this.binding;
        // Empty handlers make the content card and its scroll view clickable, so taps inside them
        // are consumed there rather than reaching views beneath, such as the backdrop with its
        // dismiss handler.
        fragmentBinding3.modalContent.setOnClickListener(view -> { });
        this.binding.modalScroll.setOnClickListener(view -> { });
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = requireDialog();
        // Dismissing on stop closes the dialog whenever the fragment leaves the started state, for
        // example when the share chooser or another screen comes to the front.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The launcher is registered here, before the fragment starts and before the share button
        // is wired, so it exists by the time ShareListener calls launch; results are ignored.
        this.shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        String plFactory = "https://shop.example/product/" + productId + "?utm_source=share_android&user_id=" + userId;
        // Converts 270 density-independent pixels to pixels: at density 2.0 this gives 540, and at
        // 2.625 it gives 708.75, rounded to 709.
        int size = Math.round(270 * this.requireContext().getResources().getDisplayMetrics().density);
        QrCodeBuilder builder = new QrCodeBuilder();
        builder.text = null;
        builder.hasContent = false;
        builder.size = size;
        builder.format = BarcodeFormat.QR_CODE;

        // The link always begins with its fixed prefix, so this branch always runs; it turns each
        // literal backslash-n pair into a real newline.
        if (plFactory.length() > 0) {
            builder.text = plFactory.replace("\\n", "\n");
        }

        String text = (String) builder.text;
        // hasContent is true only for a non-null, non-empty text.
        builder.hasContent = text != null && text.length() > 0;

        try {
            Bitmap bitmap = builder.build();
            ModalShareProductBinding fragmentBinding = this.binding;
            ((AppCompatImageView) fragmentBinding.productQrCode).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the error is logged and the image view is left without a bitmap;
            // the buttons are still wired below.
            Log.i("ShopError", e.toString());
        }

        ModalShareProductBinding fragmentBinding2 = this.binding;
        ((LinearLayoutCompat) fragmentBinding2.copyButton).setOnClickListener(new ShareListener(this, plFactory, 0));
        ModalShareProductBinding fragmentBinding3 = this.binding;
        ((LinearLayoutCompat) fragmentBinding3.shareButton).setOnClickListener(new ShareListener(this, plFactory, 1));
    }

    /** Closes the share dialog: kind 0 from the close icon, kind 1 from the backdrop. */
    public static final class DismissListener implements View.OnClickListener {
        public final ShareProductDialog dialog;
        public final int kind;

        public DismissListener(ShareProductDialog dialog, int kind) {
            this.dialog = dialog;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    /** The share dialog's buttons: kind 0 copies the product link, kind 1 shares it through the system chooser. */
    public static final class ShareListener implements View.OnClickListener {
        public final ShareProductDialog dialog;
        public final String link;
        public final int kind;

        public ShareListener(ShareProductDialog dialog, String link, int kind) {
            this.dialog = dialog;
            this.link = link;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            Context context = dialog.requireContext();
            // Kind 0 puts the link on the clipboard under the label "link" and shows a short
            // toast; any other kind falls through to sharing.
            if (kind == 0) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                Toast.makeText(context, "Ссылка скопирована", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser is given a null title and runs through the launcher registered in
            // onViewCreated.
            dialog.shareLauncher.launch(Intent.createChooser(send, null));
        }
    }
}
