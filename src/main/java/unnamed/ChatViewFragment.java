/*
 * Shows one chat thread as a fragment. onCreateView looks up every required child view and builds
 * the binding. onViewCreated sets up the toolbar, builds the request URL from the static title and
 * userId plus a token, and queues the first Volley request. That request is tagged with the
 * fragment name so onStop can cancel it. setupMessagesList puts the messages list into a reversed
 * RecyclerView, updateSelection and dismissPopup toggle selection state across those messages, and
 * pickFile and showUploadState cover choosing a document and showing it in place of the text
 * input.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.catalog.ApiRequest;
import app.catalog.JsonResponseRequest;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import app.callbacks2.QueueProvider;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class ChatViewFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; onViewCreated reads it on each view creation and falls
     * back to a fixed caption when it is empty.
     */
    public static String title = "";
    /**
     * Static and shared by all instances; it is copied into the userId query parameter of
     * requestUrl each time onViewCreated runs.
     */
    public static int userId = 0;

    public LinearLayoutManager linearLayoutManager;
    public RequestQueue requestQueue;
    public PopupWindow popupWindow;
    public ChatPopupBinding popupBinding;
    /**
     * Raw list whose elements updateSelection casts to ChatMessageItem, so any other element type
     * there throws ClassCastException; onViewCreated clears it before the first request.
     */
    public final ArrayList messages = new ArrayList<>();
    public boolean isFirstLoad = true;
    public boolean isLoading;
    public int pageCount;
    public int perPage;
    public MultiTypeAdapter messagesAdapter;
    public ListenerHolder uploadTask;
    public int pageNumber = 1;
    public int selectedCount;
    public int bottomMargin = 16;
    public boolean scrollToBottom = true;
    public String requestUrl = "";
    public int chatType = 3;

    /**
     * Set in onCreateView and nulled in onDestroyView; every method that reads a view through it
     * fails with NullPointerException outside that window.
     */
    public LogEventBuilder binding;
    public String uploadFileName = "";
    /**
     * Registered with the RequestPermission contract, so launching it takes a permission string
     * and its callback receives a Boolean grant result, not a picked image.
     */
    public final ActivityResultLauncher imagePickLauncher;
    public final ActivityResultLauncher filePickLauncher;


    public ChatViewFragment() {
        // Android requires registerForActivityResult before the fragment is created, which is why
        // both launchers are set up in the constructor and not in a lifecycle method.
        imagePickLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ChatCallbacks(this, 3));
        filePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatCallbacks(this, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_view, container, false);
        // Tracks the id currently being looked up, so the exception at the end names the first
        // missing view; if chat_list is absent, the message carries chat_list's resource name.
        int resourceId;
        resourceId = R.id.chat_add_file_button;
        AppCompatImageView addFileButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.chat_add_file_button);
        if (addFileButton != null) {
            resourceId = R.id.chat_controls_wrapper;
            LinearLayoutCompat controlsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.chat_controls_wrapper);
            if (controlsWrapper != null) {
                resourceId = R.id.chat_date;
                TextView chatDate = (TextView) ViewBindings.findChildViewById(view, R.id.chat_date);
                if (chatDate != null) {
                    resourceId = R.id.chat_input;
                    EditText chatInput = (EditText) ViewBindings.findChildViewById(view, R.id.chat_input);
                    if (chatInput != null) {
                        resourceId = R.id.chat_input_wrapper;
                        LinearLayoutCompat chatInputWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.chat_input_wrapper);
                        if (chatInputWrapper != null) {
                            resourceId = R.id.chat_list;
                            RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chat_list);
                            if (chatList != null) {
                                resourceId = R.id.chat_overlay;
                                View chatOverlay = ViewBindings.findChildViewById(view, R.id.chat_overlay);
                                if (chatOverlay != null) {
                                    resourceId = R.id.chat_send_button;
                                    AppCompatImageView sendButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.chat_send_button);
                                    if (sendButton != null) {
                                        resourceId = R.id.chat_upload_cancel;
                                        AppCompatImageView uploadCancel = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.chat_upload_cancel);
                                        if (uploadCancel != null) {
                                            resourceId = R.id.chat_upload_file_icon;
                                            AppCompatImageView uploadFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.chat_upload_file_icon);
                                            if (uploadFileIcon != null) {
                                                resourceId = R.id.chat_upload_file_info;
                                                TextView uploadFileInfo = (TextView) ViewBindings.findChildViewById(view, R.id.chat_upload_file_info);
                                                if (uploadFileInfo != null) {
                                                    resourceId = R.id.chat_upload_wrapper;
                                                    ConstraintLayout uploadWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.chat_upload_wrapper);
                                                    if (uploadWrapper != null) {
                                                        // Reached only when all eleven child views were
                                                        // found; the root must be a ConstraintLayout, or the
                                                        // cast throws.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        this.binding = LogEventBuilder.chatView(rootLayout, addFileButton, chatDate, chatInput, chatInputWrapper, chatList, chatOverlay, sendButton, uploadCancel, uploadFileIcon, uploadFileInfo, uploadWrapper);
                                                        return rootLayout;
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone while the fragment object can live on, so keeping the binding
        // would hold dead views.
        this.binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        MainActivity mainActivity;
        // hideLoading runs only when the host activity is a MainActivity; any other host, or none,
        // skips it.
        if ((mainActivity = this.getActivity() instanceof MainActivity ? (MainActivity) this.getActivity() : null) != null) {
            mainActivity.hideLoading();
        }

        if (this.requestQueue != null) {
            // Cancels the request that createChatRequest tagged "ChatViewFragment", so its
            // callbacks do not run after the fragment stops.
            this.requestQueue.cancelAll("ChatViewFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity mainActivity;
        if ((mainActivity = this.getActivity() instanceof MainActivity ? (MainActivity) this.getActivity() : null) != null) {
            mainActivity.hideLoading();
        }
        if ((mainActivity = this.getActivity() instanceof MainActivity ? (MainActivity) this.getActivity() : null) != null) {
            mainActivity.selectTab("Account", this.isAdded());
        }
        ToolbarController toolbar;
        if ((mainActivity = this.getActivity() instanceof MainActivity ? (MainActivity) this.getActivity() : null) != null) {
            toolbar = mainActivity.getToolbar();
        } else {
            toolbar = null;
        }

        if (toolbar != null) {
            // The toolbar is reset first and the flags set after, so state from the previous
            // screen does not leak into this one.
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        // An empty static title selects the built-in caption.
        String chatTitle = !title.equals("") ? title : "\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f";

        if (toolbar != null) {
            toolbar.title.setText(chatTitle);
        }

        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        // Toolbar click handling is wired only when isAdded() is true; with getParentFragmentManager().I() at 0 the filter
        // stays hidden.
        if (this.isAdded()) {
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(new ChatViewClickListener(this, 3));
            }
        }
        if (toolbar != null) {
            // The flags set above take effect only here, so any new flag must be set before this
            // call.
            toolbar.applyViewVisibility(this.getActivity(), this);
        }

        Context applicationContext = this.requireActivity().getApplicationContext();
        // The queue comes from a provider built on the application context rather than the
        // activity, so it is not tied to this fragment's activity.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        this.isFirstLoad = true;
        this.uploadTask = null;

        this.uploadFileName = "";
        // The result is discarded; the call only throws IllegalStateException when the fragment
        // has no context.
        this.requireContext();
        // reverseLayout is true, so item 0 is drawn at the bottom; scrollToPosition(0) in
        // setupMessagesList therefore shows the bottom end of the list.
        this.linearLayoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, true);
        // The type query parameter is 3 when Google Play services are available and 4 otherwise.
        this.chatType = AppUtilsKt.isGooglePlayServicesAvailable(this.requireContext()) ? 3 : 4;

        this.messages.clear();
        // Built once per view creation; a change to the static userId or to the town id after this
        // point is not seen until onViewCreated runs again.
        this.requestUrl = "https://api.example/v2/employee-push/chat?token=" + AppUtilsKt.getTokenId(this.requireActivity()) + "&type=" + this.chatType + "&townId=" + AppConstants.sortTitleId + "&userId=" + userId;
        RequestQueue queue = this.requestQueue;
        if (queue == null) {
            // Throws if the provider returned no queue, before any request is built.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }

        queue.add(this.createChatRequest());
        // The getClass call acts as a null check on the binding and throws NullPointerException
        // once onDestroyView has cleared it.
        this.binding.getClass();
        RecyclerView chatList = (RecyclerView) this.binding.encodedPayload;

        LinearLayoutManager layoutManager;
        if ((layoutManager = this.linearLayoutManager) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            throw null;
        }

        // The listener gets the same layout manager that setupMessagesList later attaches, so both
        // read positions from one instance.
        chatList.addOnScrollListener(new ScrollListener(this, layoutManager));
        this.binding.getClass();
        ((AppCompatImageView) this.binding.uptimeMillis).setOnClickListener(new ChatViewClickListener(this, 0));
        this.binding.getClass();
        ((AppCompatImageView) this.binding.pseudonymousId).setOnClickListener(new ChatViewClickListener(this, 1));
        this.binding.getClass();
        ((AppCompatImageView) this.binding.autoMetadata).setOnClickListener(new ChatViewClickListener(this, 2));

        EditText chatInput = (EditText) this.binding.eventCode;

        InputFilter[] filters = new InputFilter[1];
        InputFilter filter;
        // setFilters replaces the whole filter array, so a maxLength or other filter declared in
        // the layout is dropped in favour of this single wrapper.
        InputFilterWrapper inputFilterWrapper = new InputFilterWrapper(new GroupFlag(), this.requireContext());
        filter = inputFilterWrapper;
        filters[0] = filter;
        chatInput.setFilters(filters);
    }

    /**
     * selectedIndex -1 means all messages. For example, with four messages, selectedIndex 2 and
     * enabled true, items 0, 1 and 3 get selectionMode true, and item 2 gets selected true while
     * its selectionMode is left as it was.
     */
    public final void updateSelection(int selectedIndex, boolean enabled) {
        int messageCount = this.messages.size();
        // With an empty list the loop is skipped, but the overlay visibility still changes and the
        // adapter is still notified.
        if (messageCount > 0) {
            for (int index = 0; index < messageCount; index++) {
                if (index != selectedIndex) {
                    ((ChatMessageItem) this.messages.get(index)).selectionMode = enabled;
                    // -1 applies the state to every message
                    if (selectedIndex == -1) {
                        ((ChatMessageItem) this.messages.get(index)).selected = enabled;
                    }
                } else {
                    ((ChatMessageItem) this.messages.get(index)).selected = enabled;
                }
            }
        }
        ((View) this.binding.eventMillis).setVisibility(!enabled ? 8 : 0);
        // The adapter is null until setupMessagesList has run with a non-empty list, so the notify
        // is skipped before the first load.
        MultiTypeAdapter adapter;
        if ((adapter = this.messagesAdapter) != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike showUploadState with visible false, this leaves uploadTask and uploadFileName
     * unchanged.
     */
    public final void clearInput() {
        ((EditText) this.binding.eventCode).setText("");
        ((EditText) this.binding.eventCode).setVisibility(0);
        ((ConstraintLayout) this.binding.experimentIds).setVisibility(8);
    }

    /**
     * Needs popupWindow to have been assigned first; otherwise it throws an uninitialized-property
     * exception even when nothing is showing.
     */
    public final void dismissPopup() {
        PopupWindow popup;
        if ((popup = this.popupWindow) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }

        if (popup.isShowing()) {
            PopupWindow showingPopup;
            if ((showingPopup = this.popupWindow) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                throw null;
            }
            showingPopup.dismiss();
        }
        // Runs whether or not a popup was showing, so every message leaves selection mode and is
        // deselected.
        this.updateSelection(-1, false);
    }


    public final JsonResponseRequest createChatRequest() {
        MainActivity mainActivity;
        if ((mainActivity = this.getActivity() instanceof MainActivity ? (MainActivity) this.getActivity() : null) != null) {
            // Loading is shown here, and hideLoading is called from onStop, onViewCreated and
            // reopenChat.
            mainActivity.showLoading();
        }
        // Reset on every new request; reopenChat sets it to false before opening a replacement
        // fragment.
        this.scrollToBottom = true;

        String requestUrl = this.requestUrl;
        ChatCallbacks onSuccess = new ChatCallbacks(this, 7);
        ChatCallbacks onError = new ChatCallbacks(this, 8);
        JsonResponseRequest request = new JsonResponseRequest(requestUrl, this, onSuccess, onError, 4);
        boolean debugMode = AppConstants.debugMode;
        // A 30000 ms timeout with 0 retries means a slow or failed request reaches the error
        // callback once, after at most 30 seconds, without being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Must match the string passed to cancelAll in onStop, or stopping the fragment will not
        // cancel the request.
        request.setTag("ChatViewFragment");
        return request;
    }


    public final void setupMessagesList() {
        // Does nothing when the list is empty, so no adapter is created and the RecyclerView keeps
        // whatever it had.
        if (!this.messages.isEmpty()) {
            // Each call builds a new adapter over the current messages list.
            this.messagesAdapter = new MultiTypeAdapter(this.messages, new ResultHandler(11, this), this.requireContext(), (byte) 0);
            this.binding.getClass();
            LinearLayoutManager layoutManager;
            RecyclerView chatList = (RecyclerView) this.binding.encodedPayload;

            if ((layoutManager = this.linearLayoutManager) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
                throw null;
            }

            chatList.setLayoutManager(layoutManager);

            this.binding.getClass();
            // Existing decorations are removed before one is added; without this, every call would
            // stack another SpacingDecoration and multiply the gaps.
            AppUtilsKt.removeItemDecorations((RecyclerView) this.binding.encodedPayload);
            this.binding.getClass();
            ((RecyclerView) this.binding.encodedPayload).addItemDecoration(new SpacingDecoration(this.requireContext().getResources().getDimensionPixelSize(R.dimen.huge_margin), this.requireContext().getResources().getDimensionPixelSize(R.dimen.big_margin), 4));
            this.binding.getClass();
            chatList = (RecyclerView) this.binding.encodedPayload;

            MultiTypeAdapter adapter;
            if ((adapter = this.messagesAdapter) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messagesAdapter");
                throw null;
            }

            chatList.setAdapter(adapter);
            this.binding.getClass();
            ((RecyclerView) this.binding.encodedPayload).scrollToPosition(0);
        }
    }

    /**
     * Hides loading, then, if the fragment is still attached, opens a fresh ChatViewFragment under
     * the same tag; the new instance reads the same static title and userId.
     */
    public final void reopenChat() {
        MainActivity mainActivity;
        if ((mainActivity = this.getActivity() instanceof MainActivity ? (MainActivity) this.getActivity() : null) != null) {
            mainActivity.hideLoading();
        }
        // The new fragment is opened only when isAdded() is true; the loading indicator is hidden either
        // way.
        if (this.isAdded()) {
            this.scrollToBottom = false;
            AppUtilsKt.openErrorRequestFragment(this.getParentFragmentManager(), new ChatViewFragment(), "ChatViewFragment");
        }
    }

    public final void pickFile() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "image/jpg", "image/jpeg", "image/png"});
        // The result is delivered to the callback registered for filePickLauncher in the
        // constructor.
        this.filePickLauncher.launch(intent);
    }

    public final void showUploadState(String fileInfo, boolean visible, boolean isError) {
        ((EditText) this.binding.eventCode).setText("");
        // visible true hides the text input and shows the upload row with fileInfo, and isError
        // chooses between the error and the normal background and tint.
        if (visible) {
            ((EditText) this.binding.eventCode).setVisibility(8);
            ((ConstraintLayout) this.binding.experimentIds).setVisibility(0);
            ((TextView) this.binding.payloadBytesB).setText(fileInfo);
            if (isError) {
                ((ConstraintLayout) this.binding.experimentIds).setBackground(this.requireContext().getDrawable(R.drawable.chat_upload_background_error));
                ((AppCompatImageView) this.binding.payloadBytesA).setBackgroundTintList(ColorStateList.valueOf(this.requireContext().getColor(R.color.colorWarning)));
            } else {
                ((ConstraintLayout) this.binding.experimentIds).setBackground(this.requireContext().getDrawable(R.drawable.chat_upload_background));
                ((AppCompatImageView) this.binding.payloadBytesA).setBackgroundTintList(ColorStateList.valueOf(this.requireContext().getColor(R.color.colorMainTheme)));
            }
        } else {
            // Hiding the upload row also drops the pending upload and its file name, so a later
            // send cannot pick them up.
            this.uploadTask = null;
            this.uploadFileName = "";
            ((EditText) this.binding.eventCode).setVisibility(0);
            ((ConstraintLayout) this.binding.experimentIds).setVisibility(8);
        }
    }
}
