/*
 * Turns server responses from a notifications request into updates on the fragment that owns this
 * callback. One instance serves a single request kind: kind 0 resets the toolbar badge count after
 * a JSON reply, and any other kind parses a page of notifications from a JSON array string. For a
 * page, it appends rows to the fragment's shared items list, inserting a date header row whenever
 * the calendar day changes. It then copies the pagination values into the fragment and refreshes
 * or builds the list. A failed request, or any exception while parsing a page, sends the fragment
 * back through goBack.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

public final class NotificationsCallback implements Response.Listener, Response.ErrorListener {
    // 0: JSONObject response that clears the badge; otherwise: String response with a page of notifications
    public final int kind;
    /**
     * Shared with the fragment: items, authToken, the pagination fields, loading, binding and
     * adapter on it are read and written in place.
     */
    public final NotificationsFragment2 fragment;

    public NotificationsCallback(NotificationsFragment2 notificationsFragment2, int i2) {
        this.kind = i2;
        this.fragment = notificationsFragment2;
    }

    /**
     * Any network or server error makes the fragment navigate back; the error text is only logged.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        Bundle bundle = NotificationsFragment2.savedBundle;
        this.fragment.goBack();
        Log.i("AppError", requestError.toString());
    }

    @Override
    public final void onResponse(Object obj) {
        int i2 = this.kind;
        NotificationsFragment2 notificationsFragment2 = this.fragment;
        switch (i2) {
            case 0:
                JSONObject response = (JSONObject) obj;
                Bundle bundle = NotificationsFragment2.savedBundle;
                try {
                    FragmentActivity parentActivity = notificationsFragment2.requireActivity();
                    response.getClass();
                    // The badge is cleared only when the shared helper returns false; a true
                    // result skips the toolbar update. A null response throws at getClass and
                    // lands in the catch, which only logs.
                    if (!AppUtilsKt.handleApiResponseDefaults$default(parentActivity, response, 0, notificationsFragment2.isAdded(), 16)) {
                        FragmentActivity activity = notificationsFragment2.getActivity();
                        // Activities other than MainActivity have no app bar, so the badge step is
                        // skipped for them.
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        ToolbarController appBar = mainActivity != null ? mainActivity.getAppBar() : null;
                        if (appBar != null) {
                            appBar.setBadgeCount(0);
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.i("AppError", String.valueOf(e));
                    return;
                }
            default:
                String response2 = (String) obj;
                Bundle bundle2 = NotificationsFragment2.savedBundle;
                try {
                    FragmentActivity parentActivity2 = notificationsFragment2.requireActivity();
                    ArrayList notificationsList = notificationsFragment2.items;
                    response2.getClass();
                    // When the helper returns true, the method returns before hideLoading runs and
                    // before loading is reset.
                    if (AppUtilsKt.handleApiResponseDefaults$default(parentActivity2, response2, 1, notificationsFragment2.isAdded(), 16)) {
                        return;
                    }
                    // Today's year, month and day are taken as strings in the default time zone
                    // and compared with each notification's date further down.
                    long currentTimeMillis = System.currentTimeMillis();
                    Date date = new Date(currentTimeMillis);
                    DateFormat dateFormat4 = new SimpleDateFormat("yyyy", Locale.forLanguageTag("ru"));
                    dateFormat4.setTimeZone(TimeZone.getDefault());
                    String currentYear = dateFormat4.format(date);
                    DateFormat dateFormat5 = new SimpleDateFormat("MM", Locale.forLanguageTag("ru"));
                    dateFormat5.setTimeZone(TimeZone.getDefault());
                    String currentMonth = dateFormat5.format(date);
                    DateFormat dateFormat6 = new SimpleDateFormat("dd", Locale.forLanguageTag("ru"));
                    dateFormat6.setTimeZone(TimeZone.getDefault());
                    String date2 = dateFormat6.format(date);
                    JSONArray jSONArray = new JSONArray(response2);
                    // A single-element array holds only the pagination object, so it shows the
                    // warning view instead of the list.
                    if (jSONArray.length() > 1) {
                        // str stays today's day; date2 tracks the full date of the last date header
                        String str = date2;
                        date2 = "";
                        // the last element holds the pagination values, not a notification
                        for (int i4 = 0; i4 < jSONArray.length() - 1; i4++) {
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            // Each notification keeps its fields as strings; optString yields an
                            // empty string for a missing key, so absent fields never become null.
                            JSONObject jSONObject2 = new JSONObject(jSONArray.get(i4).toString());
                            linkedHashMap.put("id", jSONObject2.optString("id"));
                            linkedHashMap.put("title", jSONObject2.optString("title"));
                            linkedHashMap.put("message", jSONObject2.optString("message"));
                            linkedHashMap.put("created", jSONObject2.optString("created"));
                            linkedHashMap.put("createdUnix", jSONObject2.optString("createdUnix"));
                            linkedHashMap.put("read", jSONObject2.optString("read"));
                            linkedHashMap.put("grouped", jSONObject2.optString("grouped"));
                            linkedHashMap.put("link", jSONObject2.optString("link"));
                            linkedHashMap.put("button_title", jSONObject2.optString("button_title"));
                            String optString = jSONObject2.optString("createdUnix");
                            optString.getClass();
                            // createdUnix is in seconds; "1700000000" becomes 1700000000000 ms. An
                            // empty or non-numeric value throws, reaching the outer catch, and
                            // rows appended before it stay in items.
                            long createdMillis = Long.parseLong(optString) * 1000;
                            Date date3 = new Date(createdMillis);
                            DateFormat dateFormat7 = new SimpleDateFormat("yyyy", Locale.forLanguageTag("ru"));
                            dateFormat7.setTimeZone(TimeZone.getDefault());
                            String groupYear = dateFormat7.format(date3);
                            DateFormat dateFormat8 = new SimpleDateFormat("MM", Locale.forLanguageTag("ru"));
                            dateFormat8.setTimeZone(TimeZone.getDefault());
                            String groupMonth = dateFormat8.format(date3);
                            DateFormat dateFormat9 = new SimpleDateFormat("dd", Locale.forLanguageTag("ru"));
                            dateFormat9.setTimeZone(TimeZone.getDefault());
                            String groupDay = dateFormat9.format(date3);
                            // "grouped" = "2" marks a date header row
                            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                            // On an empty list the header uses the long form, day, month name and
                            // weekday, unless the day matches today or yesterday.
                            if (notificationsList.isEmpty()) {
                                linkedHashMap2.put("grouped", "2");
                                Date date4 = new Date(createdMillis);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.forLanguageTag("ru"));
                                String format = simpleDateFormat.format(date4);
                                linkedHashMap2.put("message", groupDay + " " + new SimpleDateFormat("MMMM", Locale.forLanguageTag("ru")).format(date4) + ", " + format);
                                // Today means year, month and day all equal the current ones;
                                // yesterday needs the same year and month and a day exactly one
                                // lower, so a notification from the last day of the previous month
                                // keeps its dated text.
                                if (Integer.parseInt(currentYear) == Integer.parseInt(groupYear) && Integer.parseInt(currentMonth) == Integer.parseInt(groupMonth) && Integer.parseInt(str) == Integer.parseInt(groupDay)) {
                                    linkedHashMap2.put("message", "Сегодня");
                                } else if (Integer.parseInt(groupYear) == Integer.parseInt(currentYear) && Integer.parseInt(groupMonth) == Integer.parseInt(currentMonth) && Integer.parseInt(str) - Integer.parseInt(groupDay) == 1) {
                                    linkedHashMap2.put("message", "Вчера");
                                }
                                // authToken holds the text of the last header from earlier pages;
                                // a header with the same text is skipped so a day split across two
                                // pages gets one header.
                                if (!Intrinsics.areEqual(notificationsFragment2.authToken, linkedHashMap2.get("message"))) {
                                    notificationsList.add(linkedHashMap2);
                                }
                                date2 = groupYear + groupMonth + groupDay;
                            } else if (!Intrinsics.areEqual(date2, groupYear + groupMonth + groupDay)) {
                                linkedHashMap2.put("grouped", "2");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E", Locale.forLanguageTag("ru"));
                                String format2 = simpleDateFormat2.format(new Date(createdMillis));
                                // The short weekday name has its first letter capitalised, then
                                // day and month are appended, giving the form "Weekday, dd.MM". An
                                // empty weekday name would make charAt throw.
                                String upperCase = String.valueOf(Character.toUpperCase(format2.charAt(0)));
                                String substring = format2.substring(1);
                                linkedHashMap2.put("message", (upperCase + substring) + ", " + groupDay + "." + groupMonth);
                                if (Integer.parseInt(currentYear) == Integer.parseInt(groupYear) && Integer.parseInt(currentMonth) == Integer.parseInt(groupMonth) && Integer.parseInt(str) == Integer.parseInt(groupDay)) {
                                    linkedHashMap2.put("message", "Сегодня");
                                } else if (Integer.parseInt(groupYear) == Integer.parseInt(currentYear) && Integer.parseInt(groupMonth) == Integer.parseInt(currentMonth) && Integer.parseInt(str) - Integer.parseInt(groupDay) == 1) {
                                    linkedHashMap2.put("message", "Вчера");
                                }
                                if (!Intrinsics.areEqual(notificationsFragment2.authToken, String.valueOf(linkedHashMap2.get("message")))) {
                                    notificationsList.add(linkedHashMap2);
                                }
                                date2 = groupYear + groupMonth + groupDay;
                            }
                            // The notification row goes after any header created for it, so each
                            // header sits directly above its first row.
                            notificationsList.add(linkedHashMap);
                        }
                        // Walks items from the end to find the newest header and stores its text
                        // in authToken for the next page's duplicate check. If items has no
                        // header, authToken keeps its old value.
                        int size = notificationsList.size() - 1;
                        while (true) {
                            if (-1 >= size) {
                                break;
                            }
                            if (Intrinsics.areEqual(((Map) notificationsList.get(size)).get("grouped"), "2")) {
                                notificationsFragment2.authToken = String.valueOf(((Map) notificationsList.get(size)).get("message"));
                                break;
                            }
                            size--;
                        }
                        // The last array element is the pagination object; each value that is
                        // missing or not an integer is stored as 0.
                        JSONObject jSONObject = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                        int parseInt;
                        if (jSONObject.has("X-Pagination-Page-Count")) {
                            try {
                                parseInt = Integer.parseInt(jSONObject.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e4) {
                                Log.i("AppError", String.valueOf(e4));
                                parseInt = 0;
                            }
                        } else {
                            parseInt = 0;
                        }
                        notificationsFragment2.pageCount = parseInt;
                        int parseInt2;
                        if (jSONObject.has("X-Pagination-Total-Count")) {
                            try {
                                parseInt2 = Integer.parseInt(jSONObject.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e5) {
                                Log.i("AppError", String.valueOf(e5));
                                parseInt2 = 0;
                            }
                        } else {
                            parseInt2 = 0;
                        }
                        notificationsFragment2.totalCount = parseInt2;
                        int parseInt3;
                        if (jSONObject.has("X-Pagination-Current-Page")) {
                            try {
                                parseInt3 = Integer.parseInt(jSONObject.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e6) {
                                Log.i("AppError", String.valueOf(e6));
                                parseInt3 = 0;
                            }
                        } else {
                            parseInt3 = 0;
                        }
                        notificationsFragment2.currentPage = parseInt3;
                        int parseInt4;
                        if (jSONObject.has("X-Pagination-Per-Page")) {
                            try {
                                parseInt4 = Integer.parseInt(jSONObject.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e7) {
                                Log.i("AppError", String.valueOf(e7));
                                parseInt4 = 0;
                            }
                        } else {
                            parseInt4 = 0;
                        }
                        notificationsFragment2.perPage = parseInt4;
                        // The first successful page builds the list through setupList; later pages
                        // only reveal the list and tell the existing adapter to redraw all rows.
                        if (notificationsFragment2.firstLoad) {
                            notificationsFragment2.setupList();
                        } else {
                            notificationsFragment2.binding.list.setVisibility(View.VISIBLE);
                            notificationsFragment2.binding.warning.setVisibility(View.GONE);
                            MultiTypeAdapter recyclerAdapter = notificationsFragment2.adapter;
                            if (recyclerAdapter == null) {
                                // A missing adapter throws here, and the outer catch turns that
                                // into goBack.
                                Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
                                throw null;
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        notificationsFragment2.binding.list.setVisibility(View.GONE);
                        notificationsFragment2.binding.warning.setVisibility(View.VISIBLE);
                    }
                    FragmentActivity activity2 = notificationsFragment2.getActivity();
                    MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
                    if (mainActivity2 != null) {
                        // Reached after both a filled and an empty page, so the loading indicator
                        // is hidden and loading is cleared in both cases.
                        mainActivity2.hideLoading();
                    }
                    notificationsFragment2.loading = false;
                } catch (Exception e2) {
                    // Any parsing or view failure while handling a page leaves the screen through
                    // goBack and logs the exception.
                    notificationsFragment2.goBack();
                    Log.i("AppError", String.valueOf(e2));
                }
        }
    }
}
