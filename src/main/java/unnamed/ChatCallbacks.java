/*
 * Routes chat-screen callbacks from Volley requests and activity-result launchers back to one
 * ChatViewFragment, with the kind fixed at construction choosing what each callback method does. A
 * send-message response clears the fragment's chat state and queues a fresh page request; a page
 * response appends messages and stores the paging numbers on the fragment. Errors either hide the
 * host's loading indicator and toast, or reopen the chat. A file-picker result reads the file's
 * name, type and size and then either rejects it or stores it on the fragment as the pending
 * upload, while a permission result opens the picker or toasts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.io.File;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

// One class serves several chat callbacks; kind selects the behaviour of each method.
public final class ChatCallbacks implements Response.ErrorListener, Response.Listener, ActivityResultCallback {
    /**
     * Picks the branch in every method. For errors, 1, 2 and 6 toast and any other value reopens
     * the chat. For responses, 0 and 5 handle a send result and any other value parses a message
     * page. For activity results, 3 is a permission grant and any other value is a picked file.
     */
    public final int kind;
    /**
     * The fragment whose state these callbacks read and write: messages, paging fields, request
     * queue, adapter and pending upload.
     */
    public final ChatViewFragment fragment;

    /**
     * Nothing checks kind against the interface method later called, so the creator must pass a
     * kind that matches the role the instance is registered for.
     */
    public ChatCallbacks(ChatViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            // Kinds 1, 2 and 6 run the same steps: log, hide loading, then toast.
            case 1: {
                Log.i("ExampleAppError", error.toString());
                FragmentActivity hostActivity = fragment.getActivity();
                // The host may be null once the fragment is detached, or may be another activity
                // type; either way hiding the loader is skipped.
                MainActivity activity = (hostActivity instanceof MainActivity) ? (MainActivity) hostActivity : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                // The toast needs the fragment's context, so it is shown only while the fragment
                // is still attached.
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                Log.i("ExampleAppError", error.toString());
                FragmentActivity hostActivity = fragment.getActivity();
                MainActivity activity = (hostActivity instanceof MainActivity) ? (MainActivity) hostActivity : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 6: {
                Log.i("ExampleAppError", error.toString());
                MainActivity activity = null;
                FragmentActivity hostActivity2 = fragment.getActivity();
                if (hostActivity2 instanceof MainActivity) {
                    activity = (MainActivity) hostActivity2;
                }
                if (activity != null) {
                    activity.hideLoading();
                }
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                // Unlike the listed kinds, this path gives no toast and hands recovery to the
                // fragment by reopening the chat.
                Log.i("ExampleAppError", error.toString());
                fragment.reopenChat();
                break;
        }
    }

    @Override
    public void onResponse(Object data) {
        switch (this.kind) {
            // Kinds 0 and 5 run identical steps on the JSON result of sending a message.
            case 0:
                JSONObject json = (JSONObject) data;
                try {
                    FragmentActivity ctx = fragment.getActivity();
                    // When the helper returns true the response counts as handled and nothing
                    // further runs here, including hiding the loading indicator.
                    if (!AppUtils.handleApiResponseDefaults(ctx, json, 0, fragment.isAdded(), 16)) {
                        // A server-supplied message wins over the built-in success or failure text
                        // shown below.
                        String message = AppUtils.optStringOrNull(json, "message");
                        String toastMsg;
                        if (json.optBoolean("status")) {
                            toastMsg = message != null ? message : "Сообщение успешно отправлено!";
                            // On success the input is cleared and paging resets to page 1 with
                            // isFirstLoad set, so the next page response rebuilds the list instead
                            // of appending to a stale one.
                            fragment.clearInput();
                            fragment.messages.clear();
                            fragment.pageNumber = 1;
                            fragment.isFirstLoad = true;
                            RequestQueue queue = fragment.requestQueue;
                            // An uninitialized queue raises an exception that the catch below
                            // turns into a log entry, a hidden loader and the generic error toast.
                            if (queue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            // Requests the chat again from the reset page so the sent message
                            // appears in the list.
                            queue.add(fragment.createChatRequest());
                        } else {
                            toastMsg = message != null ? message : "Ошибка при отправке сообщения!";
                        }
                        // Shown on both outcomes, then the loading indicator is hidden.
                        Toast.makeText(fragment.getContext(), toastMsg, Toast.LENGTH_LONG).show();
                        MainActivity a = null;
                        FragmentActivity ha = fragment.getActivity();
                        if (ha instanceof MainActivity) a = (MainActivity) ha;
                        if (a != null) a.hideLoading();
                    }
                } catch (Exception e) {
                    // Any failure while handling the result, such as an uninitialized queue, ends
                    // with the generic request-error toast, but only if the fragment is still
                    // attached.
                    Log.i("ExampleAppError", e.toString());
                    MainActivity a = null;
                    FragmentActivity ha = fragment.getActivity();
                    if (ha instanceof MainActivity) a = (MainActivity) ha;
                    if (a != null) a.hideLoading();
                    if (fragment.isAdded()) Toast.makeText(fragment.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
            // Same handling as kind 0.
            case 5:
                JSONObject json0 = (JSONObject) data;
                try {
                    FragmentActivity ctx = fragment.getActivity();
                    if (!AppUtils.handleApiResponseDefaults(ctx, json0, 0, fragment.isAdded(), 16)) {
                        String message = AppUtils.optStringOrNull(json0, "message");
                        String toastMsg;
                        if (json0.optBoolean("status")) {
                            toastMsg = message != null ? message : "Сообщение успешно отправлено!";
                            fragment.clearInput();
                            fragment.messages.clear();
                            fragment.pageNumber = 1;
                            fragment.isFirstLoad = true;
                            RequestQueue queue = fragment.requestQueue;
                            if (queue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            queue.add(fragment.createChatRequest());
                        } else {
                            toastMsg = message != null ? message : "Ошибка при отправке сообщения!";
                        }
                        Toast.makeText(fragment.getContext(), toastMsg, Toast.LENGTH_LONG).show();
                        MainActivity a = null;
                        FragmentActivity ha = fragment.getActivity();
                        if (ha instanceof MainActivity) a = (MainActivity) ha;
                        if (a != null) a.hideLoading();
                    }
                } catch (Exception e) {
                    Log.i("ExampleAppError", e.toString());
                    MainActivity a = null;
                    FragmentActivity ha = fragment.getActivity();
                    if (ha instanceof MainActivity) a = (MainActivity) ha;
                    if (a != null) a.hideLoading();
                    if (fragment.isAdded()) Toast.makeText(fragment.getContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                }
                break;
            default: {
                // Message page: every element but the last is a message, the last one holds the pagination headers.
                String response = (String) data;
                try {
                    FragmentActivity ctx = fragment.getActivity();
                    // Returning early here also leaves isLoading as it was.
                    if (AppUtils.handleApiResponseDefaults(ctx, response, 1, fragment.isAdded(), 16)) {
                        return;
                    }
                    JSONArray array = new JSONArray(response);
                    // Only an array holding at least one message plus the paging element is
                    // processed. For example, 21 elements give count 20, so indices 0 to 19 become
                    // messages and index 20 is read as paging. An array holding only the paging
                    // element changes neither messages nor the paging fields.
                    if (array.length() > 1) {
                        int count = array.length() - 1;
                        for (int i = 0; i < count; i++) {
                            JSONObject item = array.getJSONObject(i);
                            // A missing file_size defaults to 0 before formatting.
                            String fileSize = AppUtils.formatFileSize(item.optLong("file_size", 0L));
                            String fileUrl = item.optString("file_url", "");
                            // Only a non-empty URL gets the user's token appended; a message
                            // without a file keeps an empty URL.
                            if (!Intrinsics.areEqual(fileUrl, "")) {
                                fileUrl = fileUrl + "&token=" + app.helpers.AppUtilsKt.getTokenId(fragment.getActivity());
                            }
                            // Missing fields fall back to defaults, notably status 1 and is_file
                            // false.
                            fragment.messages.add(new ChatMessageItem(item.optInt("id", 0),
                                    item.optString("message", ""),
                                    item.optString("direction", ""),
                                    item.optString("time", ""),
                                    item.optString("date", ""),
                                    item.optInt("status", 1),
                                    item.optBoolean("is_file", false), fileSize, fileUrl));
                        }
                        // The first page after a reset builds the list; later pages were appended
                        // to the same messages list and only need the adapter notified.
                        if (fragment.isFirstLoad) {
                            fragment.isFirstLoad = false;
                            fragment.setupMessagesList();
                        } else {
                            MultiTypeAdapter adapter = fragment.messagesAdapter;
                            if (adapter == null) {
                                // A missing adapter throws here, and the catch below then reopens
                                // the chat.
                                Intrinsics.throwUninitializedPropertyAccessException("messagesAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        if (array.length() >= 1) {
                            // Rebuilding from the element's text lets this work whether the paging
                            // element is stored as a JSON object or as a JSON string.
                            JSONObject paging = new JSONObject(array.get(array.length() - 1).toString());
                            int pageCount;
                            // Each header is read through its text, so an integer value 3 gives 3,
                            // while a missing header or text such as 3.0 that parseInt rejects
                            // gives 0.
                            if (paging.has("X-Pagination-Page-Count")) {
                                try {
                                    pageCount = Integer.parseInt(paging.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ExampleAppError", e.toString());
                                    pageCount = 0;
                                }
                            } else {
                                pageCount = 0;
                            }
                            fragment.pageCount = pageCount;
                            if (paging.has("X-Pagination-Total-Count")) {
                                try {
                                    Integer.parseInt(paging.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ExampleAppError", e.toString());
                                }
                            }
                            int currentPage;
                            if (paging.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(paging.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ExampleAppError", e.toString());
                                    currentPage = 0;
                                }
                            } else {
                                currentPage = 0;
                            }
                            // The server's current page replaces the page 1 set after a send.
                            fragment.pageNumber = currentPage;
                            int perPage;
                            if (paging.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(paging.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ExampleAppError", e.toString());
                                    perPage = 0;
                                }
                            } else {
                                perPage = 0;
                            }
                            fragment.perPage = perPage;
                        }
                    }
                    // The loader is hidden and isLoading cleared only after a page parses without
                    // error.
                    MainActivity a = null;
                    FragmentActivity ha = fragment.getActivity();
                    if (ha instanceof MainActivity) a = (MainActivity) ha;
                    if (a != null) a.hideLoading();
                    fragment.isLoading = false;
                } catch (Exception e) {
                    // A malformed page, or any exception above, reopens the chat and leaves
                    // isLoading unchanged.
                    Log.i("ExampleAppError", e.toString());
                    fragment.reopenChat();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object data) {
        switch (this.kind) {
            case 3:
                // Kind 3 receives the boolean permission result; granted opens the file picker,
                // refused shows a toast.
                boolean granted = (boolean) data;
                if (granted) fragment.pickFile();
                else Toast.makeText(fragment.getContext(), "Разрешение на доступ к файлам не получено", Toast.LENGTH_LONG).show();
                break;
            default:
                ActivityResult r = (ActivityResult) data;
                // A cancelled pick, or a result without an intent or URI, does nothing.
                if (r.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = r.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            Context ctx = fragment.getActivity();
                            // Stays unknown for schemes other than file and content, and when no
                            // display name is found.
                            String fileName = "unknown";
                            String scheme = uri.getScheme();
                            if (scheme != null) {
                                // Each hash case is confirmed with equals before it is used, so
                                // another scheme with an equal hash falls through unchanged.
                                switch (scheme.hashCode()) {
                                    case 3143036: if (scheme.equals("file")) { String lp = uri.getLastPathSegment(); if (lp != null) fileName = lp; } break;
                                    case 951530617: if (scheme.equals("content")) {
                                        ContentResolver cr = ctx.getContentResolver();
                                        // A null projection returns all columns; only the first
                                        // row's display name is read.
                                        Cursor cursor = cr != null ? cr.query(uri, (String[])null, (String)null, (String[])null, (String)null) : null;
                                        if (cursor != null) {
                                            try {
                                                Cursor c = cursor;
                                                if (c.moveToFirst()) {
                                                    // getColumnIndex returns -1 when the column is
                                                    // absent, which keeps the name unknown.
                                                    int idx = c.getColumnIndex("_display_name");
                                                    String n = idx >= 0 ? c.getString(idx) : null;
                                                    fileName = n != null ? n : "unknown";
                                                }
                                            } catch (Throwable e) {
                                                // On any failure the cursor is closed and the
                                                // throwable rethrown; nothing in this method catches
                                                // it, so it leaves onActivityResult.
                                                try {
                                                    throw e;
                                                } finally {
                                                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                                                }
                                            }
                                            // Closes the cursor on the normal path.
                                            cursor.close();
                                        }
                                    } break;
                                }
                            }
                            ContentResolver cr2 = fragment.getActivity().getContentResolver();
                            String mimeType = cr2 != null ? cr2.getType(uri) : null;
                            // The extension comes from the resolver's MIME type, not from the file
                            // name; when no extension is found it becomes unknown.
                            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                            if (extension == null) extension = "unknown";
                            // file size
                            long fileSize = 0L;
                            // Size stays 0 when the scheme is neither file nor content or the size
                            // cannot be read.
                            Context ctx2 = fragment.getActivity();
                            String scheme2 = uri.getScheme();
                            if (scheme2 != null) {
                                switch (scheme2.hashCode()) {
                                    // For a file URI the size comes from the file on disk; a
                                    // missing file or any exception leaves 0.
                                    case 3143036: if (scheme2.equals("file")) { try { String path = uri.getPath(); File f = new File(path != null ? path : ""); if (f.exists()) fileSize = f.length(); } catch (Exception ignored) {} } break;
                                    case 951530617: if (scheme2.equals("content")) {
                                        ContentResolver cr3 = ctx2.getContentResolver();
                                        Cursor cursor = cr3 != null ? cr3.query(uri, (String[])null, (String)null, (String[])null, (String)null) : null;
                                        if (cursor != null) {
                                            try {
                                                Cursor c = cursor;
                                                if (c.moveToFirst()) {
                                                    int idx = c.getColumnIndex("_size");
                                                    // A provider without a _size column leaves the size
                                                    // at 0.
                                                    if (idx != -1) fileSize = c.getLong(idx);
                                                }
                                            } catch (Throwable e) {
                                                try {
                                                    throw e;
                                                } finally {
                                                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                                                }
                                            }
                                            cursor.close();
                                        }
                                    } break;
                                }
                            }
                            String sizeStr = AppUtils.formatFileSize(fileSize);
                            // Locale.ROOT keeps the upper-casing the same on every device locale.
                            String extUpper = extension.toUpperCase(Locale.ROOT);
                            String infoStr = extUpper + ", " + sizeStr;
                            // The limit is 10 × 1024 × 1024 bytes, matching the 10MB in the
                            // message; a file of 12,000,000 bytes is rejected, while an unknown
                            // size of 0 always passes.
                            boolean isError = fileSize > 10485760L;
                            if (isError) {
                                Toast.makeText(fragment.getContext(), "Файл \"" + fileName + "\" слишком большой: " + sizeStr + ". Максимальный размер: 10MB", Toast.LENGTH_LONG).show();
                                // The rejected file's type and size are still shown, with the last
                                // flag set to true, and no pending upload is stored for it.
                                fragment.showUploadState(infoStr, true, true);
                            } else {
                                // Keeps name, extension and URI as the fragment's pending upload,
                                // and the info line shows the last flag as false.
                                fragment.uploadTask = new ListenerHolder(fileName, extension, uri);
                                fragment.showUploadState(infoStr, true, false);
                            }
                        }
                    }
                }
                break;
        }
    }
}
