/*
 * Turns the results that a chat-creation fragment receives into UI changes: a picked contact, a
 * permission answer, and a Volley JSON reply to a send request. A picked contact's Uri is looked
 * up through the contacts provider to get a display name and a phone number, which fill the
 * fragment's receiver label and phone input. A granted permission makes the fragment load
 * contacts, and a denied one shows a toast. A successful send reply clears the inputs, stores the
 * recipient in static fields of ChatViewFragment and swaps that fragment in. Failed replies and
 * exceptions hide the activity's loading indicator and show a toast.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import androidx.activity.result.ActivityResultCallback;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The same class serves several launchers: kind selects the branch in onResult, while the two
 * Volley listener methods never read kind.
 */
public final class ContactPickerCallback implements ActivityResultCallback, ResultCallback4, Response.ErrorListener, Response.Listener {
    /**
     * 0 means the result is a contact Uri; any other value means it is a Boolean permission
     * answer.
     */
    public final int kind;
    public final ChatAddFragment fragment;

    /**
     * Logs the error and hides the loading indicator only when the host activity is MainActivity.
     * The toast is shown only while the fragment is added, because getContext returns null once it
     * is detached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        ChatAddFragment fragment = this.fragment;
        FragmentActivity parentActivity = fragment.getActivity();
        MainActivity activity;
        if (parentActivity instanceof MainActivity) {
            activity = (MainActivity) parentActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.hideLoading();
        }
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), R.string.error_request_message, 1).show();
        }
    }

    /**
     * Lets handleApiResponse look at the reply first; when that returns true, nothing else happens
     * here. Otherwise the status flag chooses between opening the chat and an error toast, and a
     * server message, when present, replaces the default text in both cases.
     */
    @Override
    public void onResponse(Object response) {
        ChatAddFragment fragment = this.fragment;
        JSONObject json = (JSONObject) response;
        MainActivity parentActivity = null;
        try {
            if (!AppUtilsKt.handleApiResponse$default(fragment.getActivity(), json, 0, fragment.isAdded(), 16)) {
                FragmentActivity parentActivity2 = fragment.getActivity();
                MainActivity activity = null;
                if (parentActivity2 instanceof MainActivity) {
                    activity = (MainActivity) parentActivity2;
                }
                if (activity != null) {
                    activity.hideLoading();
                }
                String msg = AppUtilsKt.optStringOrNull(json, "message");
                if (json.optBoolean("status")) {
                    if (msg == null) {
                        msg = "Сообщение успешно отправлено!";
                    }
                    fragment.clearInputs();
                    // Missing data or recipient objects are tolerated and leave userId 0 and an
                    // empty name.
                    JSONObject data = json.optJSONObject("data");
                    JSONObject recipientObject = null;
                    if (data != null) {
                        recipientObject = data.optJSONObject("recipient");
                    }
                    JSONObject recipient = recipientObject;
                    String name = "";
                    int userId = 0;
                    if (recipient != null) {
                        userId = recipient.optInt("user_id", 0);
                        name = recipient.optString("name", "");
                    }
                    String safeName = name;
                    // These are static fields, written before the fragment is built, so the new
                    // ChatViewFragment is created with no arguments.
                    ChatViewFragment.userId = userId;
                    ChatViewFragment.title = safeName;
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.content_wrapper, new ChatViewFragment(), null);
                    // Adding to the back stack lets the back button return to this form after the
                    // chat opens.
                    transaction.addToBackStack("ChatViewFragment");
                    transaction.commit();
                } else if (msg == null) {
                    msg = "Ошибка при отправке сообщения!";
                }
                Toast.makeText(fragment.getContext(), msg, 1).show();
                return;
            }
        } catch (Exception e) {
            // Covers a response that is not a JSONObject (the cast above throws) and any failure
            // while handling it, with the same cleanup as onErrorResponse.
            Log.i("AppError", e.toString());
            FragmentActivity parentActivity3 = fragment.getActivity();
            if (parentActivity3 instanceof MainActivity) {
                parentActivity = (MainActivity) parentActivity3;
            }
            if (parentActivity != null) {
                parentActivity.hideLoading();
            }
            if (fragment.isAdded()) {
                Toast.makeText(fragment.getContext(), R.string.error_request_message, 1).show();
            }
        }
    }

    public ContactPickerCallback(ChatAddFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** The picker's and the permission request's results, as registered by ChatAddFragment. */
    @Override
    public void onActivityResult(Object result) {
        onResult(result);
    }

    /**
     * The contact branch never throws for a null Uri or a null cursor; it only returns. The
     * default branch casts result to Boolean, so any nonzero kind must receive a Boolean.
     */
    @Override
    public void onResult(Object result) {
        int kind = this.kind;
        ChatAddFragment chatAddFragment = this.fragment;
        switch (kind) {
            case 0:
                Uri contactUri = (Uri) result;
                if (contactUri != null) {
                    // Only the name and the contact id are read from the picked row; the number
                    // comes from a second query.
                    String[] projection = {"display_name", "_id"};
                    Cursor cursor = chatAddFragment.getContext().getContentResolver().query(contactUri, projection, (String) null, (String[]) null, (String) null);
                    if (cursor != null) {
                        Cursor cursor2 = cursor;
                        String phoneNumber = null;
                        try {
                            if (cursor2.moveToFirst()) {
                                int nameIndex = cursor2.getColumnIndex("display_name");
                                // getColumnIndex returns -1 for a column the provider did not
                                // return, which leaves the value null instead of failing.
                                String contactName = nameIndex != -1 ? cursor2.getString(nameIndex) : null;
                                int idIndex = cursor2.getColumnIndex("_id");
                                Long contactId = idIndex != -1 ? Long.valueOf(cursor2.getLong(idIndex)) : null;
                                if (contactId != null) {
                                    // Reads the Phone data rows of this contact, whose data1
                                    // column holds the number. Sorting by is_primary descending
                                    // puts the primary number first, and only that first row is
                                    // used.
                                    Cursor phoneCursor = chatAddFragment.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, "contact_id = ?", new String[]{String.valueOf(contactId.longValue())}, "is_primary DESC");
                                    if (phoneCursor != null) {
                                        Cursor cursor3 = phoneCursor;
                                        try {
                                            if (cursor3.moveToFirst()) {
                                                // Index 0 is the only projected column, data1.
                                                phoneNumber = cursor3.getString(0);
                                            }
                                        } catch (Throwable th) {
                                            // On failure the cursor and error go to closeFinally and the
                                            // error is rethrown, so the close below runs only on
                                            // normal exit.
                                            CloseableKt.closeFinally(cursor3, th);
                                            throw th;
                                        }
                                        cursor3.close();
                                    }
                                }
                                ComponentRuntime binding = chatAddFragment.binding;
                                // Visibility 0 shows the label and 8 hides it, so a contact
                                // without a name leaves no stale name on screen.
                                if (contactName != null) {
                                    ((TextView) binding.receiverName).setText(contactName);
                                    ((TextView) chatAddFragment.binding.receiverName).setVisibility(0);
                                } else {
                                    ((TextView) binding.receiverName).setVisibility(8);
                                }
                                if (phoneNumber != null) {
                                    // Strips every non-digit character, so spaces, brackets,
                                    // dashes and a leading plus sign all disappear.
                                    Pattern pattern = Pattern.compile("[^0-9]");
                                    String digitsOnly = pattern.matcher(phoneNumber).replaceAll("");
                                    String phoneNumber2 = digitsOnly;
                                    // Drop a leading country/trunk digit so that ten digits remain
                                    if (!digitsOnly.equals("") && (digitsOnly.charAt(0) == '7' || digitsOnly.charAt(0) == '8')) {
                                        phoneNumber2 = StringsKt.drop(digitsOnly, 1);
                                    }
                                    String phoneNumber3 = phoneNumber2;
                                    // Only exactly ten digits get formatted. For example, "+7 912
                                    // 345-67-89" becomes "79123456789", drops its first digit to
                                    // "9123456789", and is shown as "+7 (912) 345-67-89". Any
                                    // other length clears the input.
                                    if (phoneNumber3.length() == 10) {
                                        String formattedNumber = "+7 (" + phoneNumber3.substring(0, 3) + ") " + phoneNumber3.substring(3, 6) + "-" + phoneNumber3.substring(6, 8) + "-" + phoneNumber3.substring(8, 10);
                                        ((EditText) chatAddFragment.binding.phoneInput).setText(formattedNumber);
                                    } else {
                                        ((EditText) chatAddFragment.binding.phoneInput).setText("");
                                    }
                                } else {
                                    ((EditText) chatAddFragment.binding.phoneInput).setText("");
                                }
                            }
                        } catch (Throwable th2) {
                            // Same pattern as the inner cursor: on error closeFinally receives the
                            // cursor and the error, then the error is rethrown, so the close below
                            // runs only on normal exit.
                            CloseableKt.closeFinally(cursor2, th2);
                            throw th2;
                        }
                        cursor2.close();
                        return;
                    }
                    // A null cursor means the provider returned nothing, and the form is left
                    // unchanged.
                    return;
                }
                // A null Uri, meaning no contact came back, is only logged.
                Log.i("AppError", "Не выбран контакт");
                return;
            default:
                // True means permission was granted, so the fragment goes on to load contacts.
                // False shows a long toast asking for the permission.
                if (((Boolean) result).booleanValue()) {
                    chatAddFragment.loadContacts();
                    return;
                } else {
                    Toast.makeText(chatAddFragment.getContext(), "Для доступа к списку контактов требуется ваше разрешение", 1).show();
                    return;
                }
        }
    }
}
