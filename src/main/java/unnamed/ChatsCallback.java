/*
 * Handles Volley results for loading chats into a ChatMainFragment, with kind choosing what
 * happens to a successful reply. Each JSON reply first goes to a shared helper. Only when the
 * helper returns false is the status checked and each element of the data array turned into a
 * ListItem. Kind 0 fills the fragment's search results, copies them into the visible list and
 * refreshes the adapter; other kinds append to the chat list and show it. Network errors and parse
 * failures both log, hide the MainActivity loader and toast while the fragment is added, and
 * retryLater schedules a follow-up on the main thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtilsKt;

public final class ChatsCallback implements Response.ErrorListener, Response.Listener, Responder {
    /**
     * Selects the reply path: 0 goes to the search branch of onResponse and any other value to the
     * chat-list branch, while onErrorResponse treats every value the same way.
     */
    public final int kind;
    public final ChatMainFragment fragment;

    public ChatsCallback(ChatMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches run identical steps, so kind changes nothing when a request fails.
        switch (this.kind) {
            case 1: {
                Log.i("AppError", error.toString());
                BaseFragment _fr = this.fragment;
                FragmentActivity host = _fr.getActivity();
                MainActivity mainActivity = null;
                // getActivity may be null or another activity type; the instanceof test then
                // leaves the loader alone instead of failing.
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                // The toast needs the fragment's context, so it is skipped once the fragment is
                // detached.
                if (_fr.isAdded()) {
                    Toast.makeText(_fr.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                Log.i("AppError", error.toString());
                BaseFragment _fr = this.fragment;
                FragmentActivity host = _fr.getActivity();
                MainActivity mainActivity = null;
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                }
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (_fr.isAdded()) {
                    Toast.makeText(_fr.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onResponse(Object data) {
        switch (this.kind) {
            case 0: {
                JSONObject response = (JSONObject) data;
                try {
                    ChatMainFragment _fr = this.fragment;
                    // requireActivity throws when the fragment is detached; the catch then finds
                    // no activity and no added fragment, so it only logs.
                    FragmentActivity host = _fr.requireActivity();
                    ArrayList tmpChats = _fr.visibleChats;
                    ArrayList _chats = _fr.searchResults;

                    Boolean added = _fr.isAdded();
                    // When the helper returns true the reply counts as handled and this branch
                    // stops, without hiding the loader here.
                    if (!AppUtilsKt.handleApiResponseDefaults(host, response, 0, added, 16)) {
                        // optBoolean gives false for a missing status, so such replies skip
                        // parsing but still reach the loader hiding below.
                        Object parsedValue2 = response.optBoolean("status");
                        if (Boolean.TRUE.equals(parsedValue2)) {
                            Object parsedValue3 = response.optJSONArray("data");
                            // optJSONArray gives null when data is absent or not an array; then
                            // neither the content nor the empty state is shown.
                            if (parsedValue3 != null) {
                                // Elements are read in order; a time of "x y z" is stored as
                                // "x\ny\nz" because every space is replaced.
                                int length4 = ((JSONArray) parsedValue3).length();
                                for (int i11 = 0; i11 < length4; i11++) {
                                    Object sequence31 = ((JSONArray) parsedValue3).get(i11);
                                    // A non-object element throws ClassCastException and falls to
                                    // the catch, leaving earlier items in the list.
                                    JSONObject chatJson = (JSONObject) sequence31;
                                    // Absent fields fall back to 0, "" or false. Only this kind
                                    // replaces the spaces in the time with a newline.
                                    _chats.add(new ListItem(chatJson.optInt("companion_id", 0), chatJson.optString("companion_name", ""), chatJson.optString("last_message", ""), chatJson.optBoolean("last_message_is_mine", false), chatJson.optBoolean("last_message_is_file", false), chatJson.optBoolean("last_message_is_read", false), kotlin.text.StringsKt.replace(chatJson.optString("last_message_time", ""), " ", "\n", false), chatJson.optInt("unread_count", 0)));
                                }
                                // Content appears only when results exist and the adapter is set;
                                // an empty result or a missing adapter shows the empty state
                                // instead.
                                if (!_chats.isEmpty() && _fr.chatsAdapter != null) {
                                    // The visible list is cleared and refilled so it holds exactly
                                    // the current search results before the adapter is notified.
                                    tmpChats.clear();
                                    tmpChats.addAll(_chats);
                                    MultiTypeAdapter recyclerAdapter = _fr.chatsAdapter;
                                    // A null adapter here raises Kotlin's uninitialized-property
                                    // exception naming chatsAdapter, which the catch turns into
                                    // the error toast.
                                    if (recyclerAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("chatsAdapter");
                                        throw null;
                                    }
                                    recyclerAdapter.notifyDataSetChanged();
                                    _fr.showChatsContent();
                                } else {
                                    _fr.showEmptyState();
                                }
                            }
                        }
                        // Reached for every reply the helper did not handle, whether or not status
                        // was true, so the loader is hidden in each such case.
                        FragmentActivity currentHost = _fr.getActivity();
                        MainActivity mainActivity = null;
                        if (currentHost instanceof MainActivity) {
                            mainActivity = (MainActivity) currentHost;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                } catch (Exception th) {
                    // Any parsing or UI failure ends here and is reported the same way as a
                    // network error.
                    Log.i("AppError", th.toString());
                    BaseFragment _fr = this.fragment;
                    FragmentActivity host = _fr.getActivity();
                    MainActivity mainActivity = null;
                    if (host instanceof MainActivity) {
                        mainActivity = (MainActivity) host;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    if (_fr.isAdded()) {
                        Toast.makeText(_fr.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            default: {
                JSONObject response = (JSONObject) data;
                try {
                    ChatMainFragment _fr = this.fragment;
                    FragmentActivity host = _fr.requireActivity();

                    Boolean added = _fr.isAdded();
                    if (!AppUtilsKt.handleApiResponseDefaults(host, response, 0, added, 16)) {
                        Object parsedValue2 = response.optBoolean("status");
                        if (Boolean.TRUE.equals(parsedValue2)) {
                            Object parsedValue3 = response.optJSONArray("data");
                            if (parsedValue3 != null) {
                                int length4 = ((JSONArray) parsedValue3).length();
                                for (int i11 = 0; i11 < length4; i11++) {
                                    Object sequence31 = ((JSONArray) parsedValue3).get(i11);
                                    JSONObject chatJson = (JSONObject) sequence31;
                                    // Items are appended to the chats list without clearing it
                                    // first, and the time string is kept exactly as sent.
                                    ArrayList chatsList = _fr.chats;
                                    chatsList.add(new ListItem(chatJson.optInt("companion_id", 0), chatJson.optString("companion_name", ""), chatJson.optString("last_message", ""), chatJson.optBoolean("last_message_is_mine", false), chatJson.optBoolean("last_message_is_file", false), chatJson.optBoolean("last_message_is_read", false), chatJson.optString("last_message_time", ""), chatJson.optInt("unread_count", 0)));
                                }
                                // Runs once after the loop, even when data was an empty array.
                                _fr.showChatList();
                            }
                        }
                        FragmentActivity currentHost = _fr.getActivity();
                        MainActivity mainActivity = null;
                        if (currentHost instanceof MainActivity) {
                            mainActivity = (MainActivity) currentHost;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                } catch (Exception th) {
                    // Same recovery as the error listener: log, hide the loader if the host is a
                    // MainActivity, toast only while added.
                    Log.i("AppError", th.toString());
                    BaseFragment _fr = this.fragment;
                    FragmentActivity host = _fr.getActivity();
                    MainActivity mainActivity = null;
                    if (host instanceof MainActivity) {
                        mainActivity = (MainActivity) host;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    if (_fr.isAdded()) {
                        Toast.makeText(_fr.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Posts a ChatScrollListener built with kind 1 for the same fragment onto the main looper,
     * delayed by 1500 milliseconds, so it runs on the UI thread whatever thread calls this.
     */
    @Override
    public void retryLater() {
        // Retry on the main thread after a short delay.
        new Handler(Looper.getMainLooper()).postDelayed(new ChatScrollListener(this.fragment, 1), 1500L);
    }
}
