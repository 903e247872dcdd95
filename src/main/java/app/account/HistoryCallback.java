/*
 * Handles the replies to the notification history requests made by NotificationsHistoryFragment,
 * and writes results straight into that fragment's fields. With kind 0, onResponse parses a JSON
 * array whose last element carries the pagination values. Every other element becomes a string
 * map, and a header row is inserted before the first item of each local calendar day; both are
 * appended to the fragment's items, then pagination is recorded and the adapter refreshed. Any
 * other kind treats the reply as a JSON object and only checks its status. onErrorResponse, shared
 * by every kind, hides the loader and shows the default error screen.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.obnerix.android.MainActivity;
import app.ui.binding.TwoViewBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.android.volley.VolleyError;

public final class HistoryCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in onResponse: 0 parses a page of the history list, and any other value
     * takes the status-check branch. onErrorResponse ignores it.
     */
    public final int kind;
    /**
     * Fragment whose items, flags and paging fields are read and written directly. The callback
     * keeps no other state than these two fields.
     */
    public final NotificationsHistoryFragment owner;

    public  HistoryCallback(NotificationsHistoryFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle bundle = NotificationsHistoryFragment.savedState;
        NotificationsHistoryFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A Volley failure ends the load: the loader is hidden and loading is cleared before
        // anything else, whether or not the fragment is still attached.
        Log.i("AppError", error.toString());
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        this$0.loading = false;
        // A reply may arrive after the fragment is detached, when requireActivity would throw, so
        // the URLs are reset and the error screen is shown only while the fragment is added.
        if (this$0.isAdded()) {
            // Blanking both URLs means the next onViewCreated, whose URL is never empty, finds no
            // match with savedUrl and sends a fresh request instead of restoring the snapshot.
            this$0.currentUrl = "";
            NotificationsHistoryFragment.savedUrl = "";
            FragmentManager fragmentManager = this$0.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            AppUtilsKt.showErrorFragmentDefault(fragmentManager, new DeliveryTabFragment(), null, 12);
        }
    }

    @Override
    public void onResponse(Object response) {
        NotificationsHistoryFragment this$0 = this.owner;
        switch (this.kind) {
            case 0:
                // Kind 0 receives the raw body of the history GET as a String.
                String response2 = (String) response;
                Bundle bundle = NotificationsHistoryFragment.savedState;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    FragmentActivity activity = this$0.requireActivity();
                    Intrinsics.checkNotNull(response2);
                    // When handleApiError reports the body as an API error it returns true, and
                    // this returns at once, before the loader is hidden or loading is cleared.
                    if (AppUtilsKt.handleApiError(activity, response2, 1)) {
                        return;
                    }
                    // Today's year, month and day are taken as zero-padded strings in the device
                    // time zone, such as month "07" and day "03". They are later compared as
                    // integers, so the padding does not affect the today and yesterday tests.
                    long currentTimeMillis = System.currentTimeMillis();
                    Date date = new Date(currentTimeMillis);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    String currentYear = simpleDateFormat.format(date);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM");
                    simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                    String currentMonth = simpleDateFormat2.format(date);
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd");
                    simpleDateFormat3.setTimeZone(TimeZone.getDefault());
                    String day = simpleDateFormat3.format(date);
                    // A body that is not a JSON array throws JSONException here, and the catch
                    // below shows the error screen.
                    JSONArray jSONArray = new JSONArray(response2);
                    // An array of length 0 or 1 holds no notification entries, at most the
                    // pagination object. The empty-state text is made visible (0 is View.VISIBLE),
                    // and pagination, adapter and items are left untouched.
                    if (jSONArray.length() <= 1) {
                        TwoViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextView) binding.b).setVisibility(0);
                    } else {
                        // The last element of the response holds the pagination values
                        int length = jSONArray.length() - 1;
                        // currentDay keeps today's day for the today/yesterday tests. day starts
                        // equal to it and then tracks the full date of the last header placed.
                        String currentDay = day;
                        int i = 0;
                        while (true) {
                            ArrayList arrayList = this$0.items;
                            // After the last entry, the page is finished: the newest header is
                            // remembered, the adapter is created on the first page, pagination is
                            // read and the list refreshed.
                            if (i >= length) {
                                // Scans items from the end for the last header row (grouped "2")
                                // so the next page can skip a header with the same text. If no
                                // header is found, lastGroupMessage keeps its old value.
                                int size = arrayList.size() - 1;
                                while (-1 < size) {
                                    if (Intrinsics.areEqual(((Map) arrayList.get(size)).get("grouped"), "2")) {
                                        Object obj = ((Map) arrayList.get(size)).get("message");
                                        this$0.lastGroupMessage = String.valueOf(obj);
                                        break;
                                    }
                                    size += -1;
                                }
                                // Only the first successful page builds the adapter. setupList
                                // clears adapterPending, so later pages reuse it and rely on
                                // notifyDataSetChanged below.
                                if (this$0.adapterPending) {
                                    this$0.setupList();
                                }
                                // The pagination object is the final array element, which the
                                // entry loop skipped because length excludes it.
                                JSONObject pagination = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                                int pageCount;
                                // Each of the four pagination values is read the same way: a
                                // missing key or a value that is not a plain integer gives 0. So
                                // "3" yields 3, while "3.0" or an absent key yields 0. Parse
                                // failures are logged and never abort the page.
                                if (pagination.has("X-Pagination-Page-Count")) {
                                    try {
                                        pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        pageCount = 0;
                                    }
                                } else {
                                    pageCount = 0;
                                }
                                this$0.pageCount = pageCount;
                                int totalCount;
                                if (pagination.has("X-Pagination-Total-Count")) {
                                    try {
                                        totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        totalCount = 0;
                                    }
                                } else {
                                    totalCount = 0;
                                }
                                this$0.totalCount = totalCount;
                                int currentPage;
                                if (pagination.has("X-Pagination-Current-Page")) {
                                    try {
                                        currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        currentPage = 0;
                                    }
                                } else {
                                    currentPage = 0;
                                }
                                this$0.currentPage = currentPage;
                                int perPage;
                                if (pagination.has("X-Pagination-Per-Page")) {
                                    try {
                                        perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        perPage = 0;
                                    }
                                } else {
                                    perPage = 0;
                                }
                                this$0.perPage = perPage;
                                app.cart.MultiViewAdapter adapter = this$0.notificationAdapter;
                                // The adapter normally exists because setupList ran on the first
                                // page. If it does not, the thrown exception is caught below and
                                // leads to the error screen.
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
                                    throw null;
                                }
                                // Refreshes the whole list once the headers and entries of this
                                // page have been appended.
                                adapter.notifyDataSetChanged();
                                break;
                            } else {
                                // Each entry becomes a map of nine string fields. getString throws
                                // if any key is missing, which abandons the rest of the page
                                // through the catch below.
                                Map linkedHashMap = new LinkedHashMap();
                                JSONObject jSONObject = new JSONObject(jSONArray.get(i).toString());
                                String string = jSONObject.getString("id");
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                linkedHashMap.put("id", string);
                                String string2 = jSONObject.getString("title");
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                linkedHashMap.put("title", string2);
                                String string3 = jSONObject.getString("message");
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                linkedHashMap.put("message", string3);
                                String string4 = jSONObject.getString("created");
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                linkedHashMap.put("created", string4);
                                String string5 = jSONObject.getString("createdUnix");
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                linkedHashMap.put("createdUnix", string5);
                                String string6 = jSONObject.getString("read");
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                linkedHashMap.put("read", string6);
                                String string7 = jSONObject.getString("grouped");
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                linkedHashMap.put("grouped", string7);
                                String string8 = jSONObject.getString("link");
                                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                linkedHashMap.put("link", string8);
                                String string9 = jSONObject.getString("button_title");
                                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                linkedHashMap.put("button_title", string9);
                                String string10 = jSONObject.getString("createdUnix");
                                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                                // createdUnix holds seconds since the epoch, and multiplying by
                                // 1000 gives the milliseconds Date expects; for example, 1000
                                // seconds becomes 1,000,000 ms. A non-numeric value throws
                                // NumberFormatException, caught below.
                                long parseLong = Long.parseLong(string10) * 1000;
                                Date date2 = new Date(parseLong);
                                // The entry's year, month and day in the device time zone,
                                // formatted like today's values above.
                                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy");
                                simpleDateFormat4.setTimeZone(TimeZone.getDefault());
                                String date3 = simpleDateFormat4.format(date2);
                                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("MM");
                                simpleDateFormat5.setTimeZone(TimeZone.getDefault());
                                String month = simpleDateFormat5.format(date2);
                                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("dd");
                                simpleDateFormat6.setTimeZone(TimeZone.getDefault());
                                String format = simpleDateFormat6.format(date2);
                                // Date header inserted before the first item of each day
                                Map linkedHashMap2 = new LinkedHashMap();
                                // With no rows yet, the first entry always gets a header
                                // candidate. Later entries get one only when their year+month+day
                                // key differs from the key of the last header, held in day.
                                if (arrayList.isEmpty()) {
                                    linkedHashMap2.put("grouped", "2");
                                    // The header text is the short weekday name in the "ru" locale
                                    // with its first letter upper-cased, followed by ", dd.MM".
                                    // charAt(0) relies on the weekday name being non-empty.
                                    SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("E", new Locale("ru"));
                                    String format2 = simpleDateFormat7.format(new Date(parseLong));
                                    char upperCase = Character.toUpperCase(format2.charAt(0));
                                    String substring = format2.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                    String str = upperCase + substring;
                                    linkedHashMap2.put("message", str + ", " + format + "." + month);
                                    // The same year, month and day as now replaces the text with
                                    // the today label. The same year and month with a day number
                                    // one smaller (today 15, entry 14) gives the yesterday label;
                                    // any other day keeps the weekday form.
                                    if (Integer.parseInt(currentYear) == Integer.parseInt(date3) && Integer.parseInt(currentMonth) == Integer.parseInt(month) && Integer.parseInt(currentDay) == Integer.parseInt(format)) {
                                        linkedHashMap2.put("message", "Сегодня");
                                    } else if (Integer.parseInt(date3) == Integer.parseInt(currentYear) && Integer.parseInt(month) == Integer.parseInt(currentMonth) && Integer.parseInt(currentDay) - Integer.parseInt(format) == 1) {
                                        linkedHashMap2.put("message", "Вчера");
                                    }
                                    // A header equal to the last header of the previous page is
                                    // not added again, so a day split across two pages shows one
                                    // header. The day key is updated either way.
                                    if (!Intrinsics.areEqual(this$0.lastGroupMessage, linkedHashMap2.get("message"))) {
                                        arrayList.add(linkedHashMap2);
                                    }
                                    // From here on, day holds a concatenated key such as
                                    // year+"07"+"03" rather than today's day number, which stays
                                    // in currentDay.
                                    day = date3 + month + format;
                                } else if (!Intrinsics.areEqual(day, date3 + month + format)) {
                                    linkedHashMap2.put("grouped", "2");
                                    SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("E", new Locale("ru"));
                                    String format3 = simpleDateFormat8.format(new Date(parseLong));
                                    char upperCase2 = Character.toUpperCase(format3.charAt(0));
                                    String substring2 = format3.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                    String str2 = upperCase2 + substring2;
                                    linkedHashMap2.put("message", str2 + ", " + format + "." + month);
                                    if (Integer.parseInt(currentYear) == Integer.parseInt(date3) && Integer.parseInt(currentMonth) == Integer.parseInt(month) && Integer.parseInt(currentDay) == Integer.parseInt(format)) {
                                        linkedHashMap2.put("message", "Сегодня");
                                    } else if (Integer.parseInt(date3) == Integer.parseInt(currentYear) && Integer.parseInt(month) == Integer.parseInt(currentMonth) && Integer.parseInt(currentDay) - Integer.parseInt(format) == 1) {
                                        linkedHashMap2.put("message", "Вчера");
                                    }
                                    // Same duplicate check as in the first-row branch, here made
                                    // on String.valueOf of the stored text.
                                    if (!Intrinsics.areEqual(this$0.lastGroupMessage, String.valueOf(linkedHashMap2.get("message")))) {
                                        arrayList.add(linkedHashMap2);
                                    }
                                    day = date3 + month + format;
                                }
                                // The entry row always follows its header, if one was added.
                                arrayList.add(linkedHashMap);
                                i++;
                            }
                        }
                    }
                    // A successful page, including the empty case, hides the loader and clears
                    // loading.
                    String str3 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    this$0.loading = false;
                    return;
                } catch (Exception e2) {
                    Log.i("AppError", e2.toString());
                    String str4 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    this$0.loading = false;
                    if (this$0.isAdded()) {
                        this$0.currentUrl = "";
                        NotificationsHistoryFragment.savedUrl = "";
                        FragmentManager fragmentManager = this$0.requireActivity().getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        AppUtilsKt.showErrorFragmentDefault(fragmentManager, new DeliveryTabFragment(), null, 12);
                    }
                    return;
                }
            default:
                // Other kinds, in practice the kind 2 instance created in setupList, receive the
                // JSONObject reply of the seen POST.
                JSONObject response3 = (JSONObject) response;
                Bundle bundle2 = NotificationsHistoryFragment.savedState;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    FragmentActivity activity2 = this$0.requireActivity();
                    Intrinsics.checkNotNull(response3);
                    if (AppUtilsKt.handleApiError(activity2, response3, 0)) {
                        return;
                    }
                    // A status equal to Boolean TRUE is success and needs nothing further. A
                    // missing status throws and is logged in the catch, and any other value logs a
                    // request error.
                    if (Intrinsics.areEqual(response3.get("status"), Boolean.TRUE)) {
                        return;
                    }
                    Log.d("Post error", "Ошибка при запросе");
                    return;
                } catch (Exception e3) {
                    Log.i("AppError", e3.toString());
                    Log.d("Post error", "Ошибка при запросе");
                    return;
                }
        }
    }
}
