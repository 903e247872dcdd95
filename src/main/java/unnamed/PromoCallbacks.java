/*
 * Drives a NewsPageFragment's paged promo product list and its form screen. One object listens for
 * scrolling and receives Volley successes and errors, and mode chooses how responses are read.
 * Scrolling to the bottom builds the next-page URL into presenter.body and queues
 * presenter.buildRequest(), raising hasReachedBottom so only one load is pending. The array branch
 * appends products to presenter.products, and its trailing pagination object updates pageCount,
 * totalCount, currentPage and perPage for the next scroll check. Errors and parse failures both
 * end in presenter.showError().
 */
package unnamed;
import app.model.Product;

import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromoCallbacks implements ScrollListener2, Response.ErrorListener, Response.Listener {
    /**
     * In onResponse, 1 means the payload is a JSONObject form and any other value means a String
     * holding a JSON array. In onErrorResponse, 2 selects a separate log tag.
     */
    public final int mode;
    /**
     * Holds all shared state read and written here: body, queue, products, binding, the paging
     * counters and hasReachedBottom.
     */
    public final NewsPageFragment presenter;

    public PromoCallbacks(NewsPageFragment presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onScrolled(NestedScrollView nestedScrollView, int i, int i1) {
        Integer page = NewsPageFragment.newsId;
        // getChildAt returns null when the index is out of range, so a scroll view with no
        // children skips paging entirely.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
            // Fires when i reaches the last child's height minus the viewport height and exceeds
            // i1. Example: child 3000, viewport 1200 gives threshold 1800, so i=1850 with i1=1800
            // triggers a load.
            if (i >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) &&
                    i > i1) {
                // Loads only while pages remain and none is pending. Example: currentPage 2 and
                // pageCount 5 loads, but pageCount 0 (pagination missing) never does.
                if (presenter.currentPage < presenter.pageCount && !presenter.hasReachedBottom) {
                    FragmentActivity hostActivity = presenter.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }

                    // Raised before queueing so further scroll events cannot queue a duplicate
                    // page. The array branch of onResponse lowers it again.
                    presenter.hasReachedBottom = true;
                    page = NewsPageFragment.newsId;
                    String token = AppUtilsKt.getTokenId(presenter.requireActivity());

                    // newsId goes in as the path segment and sortTitleId as location. The optional
                    // parameters below are appended only when their preference condition holds.
                    presenter.body =
                            "https://api.pharmacy.example/v2/promo-products/"
                                    + page + "?type=5" +
                                    "&location=" + AppConstants.sortTitleId +
                                    "&token=" + token +
                                    "&groupGift=1";

                    if (AppUtilsKt.hasDeliveryAddress(presenter.requireContext())) {
                        presenter.body =
                                presenter.body + "&kladrId="
                                        + PrefsHelper.getPreferences(presenter.requireContext()).getString("street_kladr_id", null);
                    }

                    if (AppUtilsKt.hasDrugstoreSelected(presenter.requireContext())) {
                        presenter.body =
                                presenter.body + "&drugstoreId="
                                        + PrefsHelper.getPreferences(presenter.requireContext()).getString("drugstore_id", null);
                    }

                    // Requests the page after the one the server last reported. Example:
                    // currentPage 2 gives page=3.
                    presenter.body =
                            presenter.body
                                    + "&page=" + (presenter.currentPage + 1);

                    // Queued only after body holds its final value, including all optional
                    // parameters.
                    presenter.queue
                            .add(presenter.buildRequest());
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches show the error screen. They differ only in log tag and in the order of
        // logging and showError.
        switch (mode) {

            case 2:
                {
                    Integer page = NewsPageFragment.newsId;
                    presenter.showError();
                    Log.i("PharmacyError", error.toString());
                    return;
                }

            default:
                {
                    Integer page = NewsPageFragment.newsId;
                    Log.i("PharmacyError5", error.toString());
                    presenter.showError();
                    return;
                }
        }
    }

    @Override
    public void onResponse(Object res) {
        switch (mode) {

            case 1:
                {
                    JSONObject response = (JSONObject) res;
                    final Integer promoId2 = NewsPageFragment.newsId;

                    try {
                        // A true result means the response was already handled, so processing
                        // stops. The third argument is 0 here for an object and 1 in the array
                        // branch for a string.
                        if (AppUtils.handleApiResponseDefaults(presenter.requireActivity(), response, 0, presenter.isAdded(), 16))
                            return;

                        if (response.length() != 0) {
                            // Форма может содержать поле status: если явно false — показываем пустой экран
                            boolean hasStatus = response.has("status");
                            // A missing status counts as OK. optBoolean also yields false for a
                            // value that is neither a boolean nor the text "true", which shows the
                            // empty screen.
                            boolean statusOk = hasStatus ? response.optBoolean("status") : true;

                            if (!statusOk) {
                                presenter.showEmpty();
                            } else {
                                // Извлекаем поля формы
                                presenter.title = AppUtilsKt.optStringOrNull(response, "title");
                                presenter.content = AppUtilsKt.optStringOrNull(response, "content");
                                presenter.image = AppUtilsKt.optStringOrNull(response, "thumbnail");

                                // Если все три поля null — показываем пустой экран, иначе контент
                                if (presenter.title == null && presenter.content == null && presenter.image == null) {
                                    presenter.showEmpty();
                                } else {
                                    presenter.showContent();
                                }
                            }

                            // A follow-up request is queued only for a non-empty object, after the
                            // screen state is chosen, whether content or empty was shown.
                            presenter.queue.add(presenter.buildRequest());

                        } else {
                            // Пустой ответ — нет формы, показываем empty-состояние
                            presenter.showEmpty();
                        }

                        // Скрываем глобальный лоадер хоста (если это MainActivity)
                        FragmentActivity hostActivity = presenter.getActivity();
                        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }

                        return;

                    } catch (Exception e) {
                        // Hiding the host loader is skipped on this path, so only the error screen
                        // changes.
                        presenter.showError();
                        Log.i("PharmacyError", e.toString());
                        return;
                    }
                }
            default:
                {
                    JSONArray response;
                    // The array branch receives the raw response text and parses it itself after
                    // the shared default handling.
                    String body = (String) res;
                    Integer promoId = NewsPageFragment.newsId;

                    // Pagination values default to 0 when their key is missing or unparsable, and
                    // that 0 is still written to the presenter.
                    int page = 0;
                    int total = 0;
                    try {
                        if (AppUtils.handleApiResponseDefaults(presenter.requireActivity(), body, 1, presenter.isAdded(), 16))
                            return;

                        response = new JSONArray(body);

                        // A length of 1 or less holds no products, only possibly the pagination
                        // object. The paging counters then keep their previous values.
                        if (response.length() <= 1) {

                            // Пустой список — прячем RecyclerView.
                            presenter.binding.providers
                                    .setVisibility(View.GONE);
                        } else {
                            // Последний элемент массива — данные пагинации, остальные обрабатываем
                            for (int i = 0; i < response.length() - 1; i++) {
                                JSONObject products = response.getJSONObject(i);

                                // Missing fields fall back to id "0", an empty name, price 0 and
                                // an empty saleTitle. isRare counts only when exactly 1.
                                Product product = new Product(Objects.requireNonNull(products.optString("id", "0")),
                                        AppUtilsKt.capitalizeFirst(products.optString("name", "")),
                                        AppUtilsKt.optStringOrNull(products, "firm"),
                                        products.optDouble("price", 0),
                                        AppUtilsKt.optStringOrNull(products, "imagePath"),
                                        AppUtilsKt.optStringOrNull(products, "rlsImagePath"),
                                        products.optInt("isRare") == 1,
                                        AppUtilsKt.optIntOrNull(products, "saleNumber"),
                                        products.optString("saleTitle", "")
                                );
                                product.recepture = products.optInt("recepture") == 1;
                                AppUtilsKt.optStringOrNull(products, "cardTitle");
                                product.thumbnailCard = AppUtilsKt.optStringOrNull(products, "thumbnailCard");
                                product.salePrice = products.optDouble("salePrice", 0.0);
                                product.label = AppUtilsKt.optStringOrNull(products, "label");
                                product.labelColor = AppUtilsKt.optStringOrNull(products, "labelColor");
                                product.labelKit = AppUtilsKt.optStringOrNull(products, "labelKit");
                                product.labelKitColor = AppUtilsKt.optStringOrNull(products, "labelKitColor");
                                product.labelGift = AppUtilsKt.optStringOrNull(products, "labelGift");
                                product.messageGift = AppUtilsKt.optStringOrNull(products, "messageGift");
                                product.giftPriceString = AppUtilsKt.optStringOrNull(products, "giftPriceString");
                                product.lenses = products.optBoolean("lenses");
                                product.limitCount = AppUtilsKt.optStringOrNull(products, "limitCount");
                                product.adLabelHint = AppUtilsKt.optStringOrNull(products, "adLabelHint");

                                // Особый случай: favorite хранит 0/1 → маппим в Boolean
                                Integer fav = AppUtilsKt.optIntOrNull(products, "favorite");
                                // A null, missing or non-1 value gives false.
                                product.favorite = fav != null && fav.intValue() == 1;

                                product.avgRating = products.optInt("avgRating", 0);
                                product.segmentSale = products.optBoolean("segmentSale");
                                presenter.products.add(product);
                            }

                            // On the first fill (ifCreated true) the RecyclerView is shown and
                            // showItems is called. Otherwise the existing adapter is only notified
                            // of the appended items.
                            if (!presenter.ifCreated) {
                                presenter.productsAdapter
                                        .notifyDataSetChanged();
                            } else {
                                presenter.binding.providers
                                        .setVisibility(View.VISIBLE);
                                presenter.showItems();
                            }
                            if (response.length() >= 1) {
                                // The last element is re-parsed from its string form into a
                                // separate JSONObject before its keys are read.
                                JSONObject products = new JSONObject(response.get(response.length() - 1).toString());

                                if (products.has("X-Pagination-Page-Count")) {
                                    try {
                                        page = Integer.parseInt(products.get("X-Pagination-Page-Count").toString());
                                    } catch (NumberFormatException numberFormatException) {
                                        Log.i("PharmacyError1", numberFormatException.toString());
                                    }
                                }

                                // A pageCount of 0 makes the scroll check currentPage < pageCount
                                // fail, which stops further page loads.
                                presenter.pageCount = page;

                                if (products.has("X-Pagination-Total-Count")) {
                                    try {
                                        total = Integer.parseInt(products.get("X-Pagination-Total-Count").toString());
                                    } catch (NumberFormatException numberFormatException) {
                                        Log.i("PharmacyError2", numberFormatException.toString());
                                    }
                                }

                                presenter.totalCount = total;

                                int current = 0;

                                if (products.has("X-Pagination-Current-Page")) {
                                    try {
                                        current = Integer.parseInt(products.get("X-Pagination-Current-Page").toString());
                                    } catch (NumberFormatException numberFormatException) {
                                        Log.i("PharmacyError3", numberFormatException.toString());
                                    }
                                }

                                // onScrolled requests currentPage + 1 next, so this value sets the
                                // following page number.
                                presenter.currentPage = current;

                                int perPage = 0;

                                if (products.has("X-Pagination-Per-Page")) {
                                    try {
                                        perPage = Integer.parseInt(products.get("X-Pagination-Per-Page").toString());
                                    } catch (NumberFormatException numberFormatException) {
                                        Log.i("PharmacyError", numberFormatException.toString());
                                    }
                                }

                                presenter.perPage = perPage;
                            }
                        }

                        // Прячем индикатор loading основного экрана.
                        FragmentActivity hostActivity = presenter.getActivity();
                        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                        // Lowered only after a fully processed response. An early return from
                        // handleApiResponseDefaults or an exception leaves it unchanged.
                        presenter.hasReachedBottom = false;
                    } catch (Exception e) {
                        Log.i("PharmacyError4", e.toString());
                        // Any failure in parsing or reading pagination data, including
                        // JSONException from getJSONObject, ends here.
                        presenter.showError();
                    }
                    return;
                }
        }
    }

}
