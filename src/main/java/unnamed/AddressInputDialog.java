/*
 * Shows a bottom-sheet style input dialog whose layout and behaviour depend on the static
 * inputMode: a numeric field (0), a single-line text field (1), a multiline field (2), or a search
 * view for which a MapKit suggest session and a result list are set up (3). Callers set the static
 * fields before the fragment creates its view, because onViewCreated reads them once. onCreateView
 * builds the binding, onStart styles the dialog and wires taps, and onViewCreated fills in title,
 * hint and text, opens the keyboard and attaches listeners. refreshAddresses redraws the result
 * list from the addresses list and ends the busy state. onCancel and onDestroyView both drop the
 * pending runnable and reset the suggest session.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SuggestSession;

import java.util.ArrayList;

/**
 * Listeners and runnables here are built with this instance and an integer code; what each code
 * selects lives in those listener classes.
 */
public final class AddressInputDialog extends DialogFragment {
    /**
     * Static, so every instance shares one value, and it must be set before onViewCreated reads
     * it. Values outside 0 to 3 still set the title from hintText, but leave every input field
     * untouched and wire only the cancel button.
     */
    public static int inputMode;

    /**
     * Put into the single-line or multiline field when non-empty; mode 3 ignores it.
     */
    public static String initialText;
    /**
     * Used as the title and, depending on the mode, as the hint of the active field; null or empty
     * leaves both unchanged.
     */
    public static String hintText;

    public static String defaultText = "";

    /**
     * Null when the dialog was built through the no-argument constructor.
     */
    public final AddressPickerListener callback;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those two
     * calls.
     */
    public AddressInputBinding binding;

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread;
     * pendingRunnable is removed from it on cancel and on view destruction.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String query = "";
    /**
     * Read from preferences as strings in mode 3; either value stays null when its key is absent.
     */
    public String locationLat;
    public String locationLng;

    /**
     * The same list object is passed to the adapter in onViewCreated; refreshAddresses decides
     * from its emptiness whether to show the result wrapper, so it should be updated before that
     * call.
     */
    public final ArrayList addresses = new ArrayList<>();
    public ListAdapter addressesAdapter;

    /**
     * Cleared by refreshAddresses, onCancel and onDestroyView; nothing in this class sets it to
     * true.
     */
    public boolean isBusy;


    /**
     * Created in onViewCreated around the binding's progress bar, so it is null before then and
     * refreshAddresses skips hiding it.
     */
    public LoadingIndicator loadingIndicator;

    /**
     * Only created in mode 3; in other modes suggestSession stays null and the null checks in
     * onCancel and onDestroyView skip the reset.
     */
    public SearchManager searchManager;
    public SuggestSession suggestSession;

    /**
     * Requesting focus alone does not open the soft keyboard; the IME is shown through the insets
     * controller only once the view's window has focus, and otherwise the work is handed to a
     * WindowFocusListener.
     */
    public final void focusAndShowKeyboard(final View view) {
        view.requestFocus();

        if (view.hasWindowFocus()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                // Skipped when the dialog has no window or the fragment is no longer attached, so
                // a late call does nothing.
                if (window != null && isAdded()) {

                    new WindowInsetsControllerCompat(window, view).show(WindowInsetsCompat.Type.ime());
                }
            }
        } else {
            // The listener is given the view and this dialog; nothing is shown immediately on this
            // path.
            view.getViewTreeObserver().addOnWindowFocusChangeListener(
                    new WindowFocusListener(view, this)
            );
        }
    }

    /**
     * Stores the callback only; the view and all other state are built later by the lifecycle
     * methods.
     */
    public AddressInputDialog(final AddressPickerListener callback) {
        this.callback = callback;
    }

    /**
     * A single instance, built with code 13, so that removeCallbacks in onCancel and onDestroyView
     * can find and drop any queued post of it.
     */
    public final ActionRunnable pendingRunnable = new ActionRunnable(13, this);

    /**
     * The list redraw runs only while binding and adapter are set, but the busy flag is cleared in
     * every case.
     */
    public final void refreshAddresses() {
        if (binding != null && addressesAdapter != null) {
            View addressItemsWrapper = (ConstraintLayout) binding.addressItemsWrapper;

            // With results the wrapper becomes VISIBLE; with an empty list it is GONE, so no blank
            // box remains.
            if (!addresses.isEmpty()) {
                addressItemsWrapper.setVisibility(View.VISIBLE);
            } else {
                addressItemsWrapper.setVisibility(View.GONE);
            }

            ListAdapter it = addressesAdapter;
            if (it != null) {
                it.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("addressesAdapter");
                throw null;
            }
        }

        isBusy = false;

        // Runs only while the fragment is attached; the wrapper around the progress bar is hidden
        // too so its space collapses.
        if (loadingIndicator != null && isAdded()) {
            LoadingIndicator indicator = loadingIndicator;
            if (indicator != null) {
                indicator.hide();
                ((LinearLayout) binding.progressBarWrapper).setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loading");
                throw null;
            }
        }
    }

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * dialog; it leaves callback null.
     */
    public AddressInputDialog() {
        this(null);
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to the parent, since onCreateView must return a view that is
        // not yet attached.
        View view = layoutInflater.inflate(R.layout.modal_delivery_edit_input, viewGroup, false);
        // missingId is moved to each ID just before that view is looked up, so a failed lookup
        // reports the first missing view; for example, if modal_input is absent the message names
        // modal_input. All fourteen lookups must succeed, and modal_filters_content is checked but
        // not kept.
        int missingId = R.id.address_items;
        RecyclerView addressItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.address_items);
        if (addressItems != null) {
            missingId = R.id.address_items_wrapper;
            ConstraintLayout addressItemsWrapper =
                    (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.address_items_wrapper);
            if (addressItemsWrapper != null) {
                missingId = R.id.modal_backdrop;
                AppCompatImageView backdrop =
                        (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_backdrop);
                if (backdrop != null) {
                    missingId = R.id.modal_cancel;
                    Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.modal_cancel);
                    if (cancelButton != null) {
                        missingId = R.id.modal_content;
                        CardView content = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
                        if (content != null) {
                            missingId = R.id.modal_filters_content;
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                    R.id.modal_filters_content) != null) {
                                missingId = R.id.modal_input;
                                EditText input = (EditText) ViewBindings.findChildViewById(view, R.id.modal_input);
                                if (input != null) {
                                    missingId = R.id.modal_multiline_input;
                                    EditText multilineInput = (EditText) ViewBindings.findChildViewById(view,
                                            R.id.modal_multiline_input);
                                    if (multilineInput != null) {
                                        missingId = R.id.modal_scroll;
                                        NestedScrollView scroll = (NestedScrollView) ViewBindings
                                                .findChildViewById(view, R.id.modal_scroll);
                                        if (scroll != null) {
                                            missingId = R.id.modal_search_input;
                                            SearchView searchInput = (SearchView) ViewBindings
                                                    .findChildViewById(view, R.id.modal_search_input);
                                            if (searchInput != null) {
                                                missingId = R.id.modal_submit;
                                                Button submitButton = (Button) ViewBindings
                                                        .findChildViewById(view, R.id.modal_submit);
                                                if (submitButton != null) {
                                                    missingId = R.id.modal_title;
                                                    TextView title = (TextView) ViewBindings
                                                            .findChildViewById(view, R.id.modal_title);
                                                    if (title != null) {
                                                        missingId = R.id.progress_bar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings
                                                                .findChildViewById(view, R.id.progress_bar);
                                                        if (progressBar != null) {
                                                            missingId = R.id.progress_bar_wrapper;
                                                            LinearLayout progressBarWrapper =
                                                                    (LinearLayout) ViewBindings.findChildViewById(
                                                                            view, R.id.progress_bar_wrapper);
                                                            if (progressBarWrapper != null) {
                                                                // The inflated root itself is cast, so the layout's
                                                                // top-level element has to be a LinearLayoutCompat.
                                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                                binding = new AddressInputBinding(root, addressItems,
                                                                        addressItemsWrapper, backdrop, cancelButton,
                                                                        content, input, multilineInput, scroll,
                                                                        searchInput, submitButton, title, progressBar,
                                                                        progressBarWrapper);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId is appended to
        // the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Styles the dialog around the binding root with a white colour on every start, after the
        // view exists.
        BottomSheetUtils.setupDialog(
                dialog,
                (LinearLayoutCompat) binding.root,
                R.color.colorWhite,
                4
        );

        dialog = getDialog();
        // Tapping outside the sheet cancels it, which leads to onCancel.
        dialog.setCanceledOnTouchOutside(true);

        ((AppCompatImageView) binding.backdrop).setOnClickListener(new DialogActionListener(this, 4));
        ((CardView) binding.content).setOnClickListener(new ClickHandler3(0));
        ((NestedScrollView) binding.scroll).setOnClickListener(new ClickHandler3(0));
    }

    @Override
    public final void onStop() {
        super.onStop();

        Dialog dialog = getDialog();
        // Dismissing on stop means the dialog does not stay open while the host is in the
        // background.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Built here rather than as a field initialiser because it needs the activity and the
        // inflated progress bar.
        loadingIndicator = new LoadingIndicator(requireActivity(), 22, (ProgressBar) binding.progressBar);

        // Read once, so changing inputMode after this point does not affect this dialog.
        int mode = inputMode;

        // Only the search mode creates the online search manager, the suggest session and the list
        // adapter.
        if (mode == 3) {
            // После создания View получите экземпляр searchManager
            searchManager = SearchFactory.getInstance()
                    .createSearchManager(SearchManagerType.ONLINE);
            suggestSession = searchManager.createSuggestSession();

            // Two separate preference reads; a missing key gives null.
            locationLat = PrefsHelper.getPreferences(requireContext()).getString("locationLat", null);
            locationLng = PrefsHelper.getPreferences(requireContext()).getString("locationLng", null);

            var handler = new ConfigurableHandler(24, this);

            // The adapter receives the addresses list together with the handler built from code 24
            // and this dialog.
            addressesAdapter = new ListAdapter(addresses, handler, requireContext());

            ((RecyclerView) binding.addressItems).setLayoutManager(new LinearLayoutManager(((RecyclerView) binding.addressItems).getContext(), LinearLayoutManager.VERTICAL, false));
            ListAdapter adapter = addressesAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addressesAdapter");
                throw null;
            }
            ((RecyclerView) binding.addressItems).setAdapter(adapter);
        }

        // Null and empty hints are both skipped, so the layout's own title stays.
        if (hintText != null && !hintText.equals("")) {
            binding.title.setText(hintText);

            // Modes 0 and 1 share the single-line field; mode 2 hints the multiline field and mode
            // 3 sets the search view's query hint.
            if (mode != 0 && mode != 1) {
                if (mode == 2) {
                    ((EditText) binding.multilineInput).setHint(hintText);
                } else if (mode == 3) {
                    ((SearchView) binding.searchInput).setQueryHint(hintText);
                }
            } else {
                ((EditText) binding.input).setHint(hintText);
            }
        }

        // There is no branch for mode 3, so the search view starts empty whatever initialText
        // holds.
        if (initialText != null && !initialText.equals("")) {
            if (mode != 0 && mode != 1) {
                if (mode == 2) {
                    ((EditText) binding.multilineInput).setText(initialText);
                }
            } else {
                ((EditText) binding.input).setText(initialText);
            }
        }

        // Each mode shows its field and opens the keyboard on it; modes 0 to 2 bind submit to a
        // DialogActionListener whose code equals the mode, while mode 3 hides submit and attaches
        // a query text listener instead.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        ((EditText) binding.input).setVisibility(View.GONE);
                        ((SearchView) binding.searchInput).setVisibility(View.VISIBLE);
                        ((Button) binding.submitButton).setVisibility(View.GONE);

                        // The SearchView's inner text field is looked up so the keyboard targets
                        // it; if that child is not found, the SearchView itself gets focus.
                        View searchText = ((SearchView) binding.searchInput).findViewById(
                                R.id.search_src_text
                        );
                        if (searchText == null) {
                            searchText = (SearchView) binding.searchInput;
                        }

                        focusAndShowKeyboard(searchText);

                        ((SearchView) binding.searchInput).setOnQueryTextListener(new QueryTextListener(6, this));
                    }
                } else {
                    ((EditText) binding.input).setVisibility(View.GONE);
                    ((EditText) binding.multilineInput).setVisibility(View.VISIBLE);

                    focusAndShowKeyboard((EditText) binding.multilineInput);

                    ((Button) binding.submitButton).setOnClickListener(new DialogActionListener(this, 2));
                }
            } else {
                ((EditText) binding.input).setInputType(InputType.TYPE_CLASS_TEXT);
                // Plain text input here, while mode 0 below sets number input on the same field.
                focusAndShowKeyboard((EditText) binding.input);

                ((Button) binding.submitButton).setOnClickListener(new DialogActionListener(this, 1));
            }
        } else {
            ((EditText) binding.input).setInputType(InputType.TYPE_CLASS_NUMBER);
            focusAndShowKeyboard((EditText) binding.input);

            ((Button) binding.submitButton).setOnClickListener(new DialogActionListener(this, 0));
        }

        ((Button) binding.cancelButton).setOnClickListener(new DialogActionListener(this, 3));
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Drops any queued pendingRunnable and resets the suggest session if one exists, so a
        // queued run does not fire after the user cancels.
        mainHandler.removeCallbacks(pendingRunnable);
        SuggestSession session = suggestSession;
        if (session != null) {
            session.reset();
        }

        isBusy = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Same teardown as onCancel, because the view can be destroyed without a cancel, for
        // example after dismiss in onStop.
        mainHandler.removeCallbacks(pendingRunnable);
        SuggestSession session = suggestSession;
        if (session != null) {
            session.reset();
        }
        // With the binding null, a later refreshAddresses call skips its list redraw.
        binding = null;
        isBusy = false;
    }
}
