package account;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.BarcodeActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.CardDescription;
import com.obnerix.android.json_objects.CardDescriptionItem;

import org.json.JSONObject;

import app.account.VirtualCardFragment;
import app.callbacks2.ItemViews;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.ui.binding.DetailScreenBinding;
import unnamed.AppConstants;

/**
 * The callbacks of VirtualCardFragment's requests; kind tells the request apart: 0 the camera
 * permission, 1 the first-promocode banner, 2/3 linking a scanned card, 4 the delivery check,
 * 5/6 the unseen notification count, 7 the referral check, 8/9 the card, 11 the promocode count,
 * 12/13 unlinking the card, 14/15 issuing a virtual card. Even kinds (and 1, 7, 11) are the
 * success listeners; the error listeners log, hide the loader and show the request error.
 */
public final class AccountResponseListener implements Response.Listener<Object>, Response.ErrorListener,
        ActivityResultCallback<Boolean> {

    public final VirtualCardFragment fragment;
    public final int kind;

    public AccountResponseListener(VirtualCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** Kind 0: the camera permission answer. A grant opens the scanner, whose result comes back under barcodeRequestCode. */
    @Override
    public void onActivityResult(Boolean granted) {
        if (granted != null && granted) {
            if (fragment.isAdded()) {
                fragment.startActivityForResult(new Intent(fragment.requireContext(), BarcodeActivity.class),
                        fragment.getBarcodeRequestCode());
            }
        } else if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), "Нет разрешения на использование камеры", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        if (kind == 9) {
            fragment.showCardLoadError();
            return;
        }
        SessionManager.getLoader().hide();
        // The notification count is optional: its failure shows nothing.
        if (kind != 6 && fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
            FragmentActivity activity = fragment.requireActivity();
            if (AppUtilsKt.handleApiError(activity, json, 0)) {
                return;
            }
            DetailScreenBinding binding = fragment.getBinding();
            switch (kind) {
                case 1:
                    showPromocodeBanner(binding, json);
                    break;
                case 2:
                    onCardLinked(json);
                    break;
                case 4:
                    // The delivery method row is offered only where delivery works.
                    binding.footerLayout.setVisibility(json.optBoolean("status") ? View.VISIBLE : View.GONE);
                    break;
                case 5:
                    ItemViews itemViews = SessionManager.itemViews();
                    itemViews.setShowBadge(json.optInt("count", 0) > 0);
                    itemViews.applyVisibility();
                    break;
                case 7:
                    // The referral row is offered only while the referral program runs.
                    binding.menuSectionLayout.setVisibility(json.optBoolean("status") ? View.VISIBLE : View.GONE);
                    break;
                case 8:
                    onCard(binding, json);
                    break;
                case 11:
                    int count = json.optInt("count", 0);
                    binding.eighthText.setText(fragment.getResources().getQuantityString(R.plurals.promocodes, count, count));
                    break;
                case 12:
                    if (json.optBoolean("status")) {
                        AppConstants.cardLinked = false;
                        Toast.makeText(fragment.requireContext(), "Вы успешно отвязали карту", Toast.LENGTH_LONG).show();
                        fragment.setCardState(2);
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    }
                    break;
                case 14:
                    if (json.optBoolean("status")) {
                        Toast.makeText(fragment.requireContext(), "Запрос на выпуск виртуальной карты успешно отправлен!", Toast.LENGTH_LONG).show();
                        AppConstants.cardLinked = true;
                        fragment.setCardState(3);
                    } else {
                        Toast.makeText(fragment.requireContext(), errorMessage(json, null), Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
            SessionManager.getLoader().hide();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            SessionManager.getLoader().hide();
            if (kind == 8) {
                fragment.showCardLoadError();
            }
        }
    }

    /** The server's error.message, else the fallback, else the generic request error. */
    private String errorMessage(JSONObject json, String fallback) {
        JSONObject error = json.optJSONObject("error");
        if (error != null && error.has("message")) {
            return error.optString("message");
        }
        return fallback != null ? fallback : fragment.getString(R.string.error_request_message);
    }

    private void onCardLinked(JSONObject json) {
        if (json.optBoolean("status")) {
            Toast.makeText(fragment.requireContext(), "Запрос на привязку карты успешно отправлен!", Toast.LENGTH_LONG).show();
            AppConstants.cardLinked = true;
            fragment.setCardState(3);
            return;
        }
        JSONObject error = json.optJSONObject("error");
        // A card that another account holds is named as such, whatever the server's message says.
        String fallback = error != null && error.toString().toLowerCase().contains("card_identifier") ? "Карта уже используется" : null;
        Toast.makeText(fragment.requireContext(), fallback != null ? fallback : errorMessage(json, null), Toast.LENGTH_LONG).show();
    }

    /** Either the code or the text alone shows the banner; the banner is only ever turned on here. */
    private void showPromocodeBanner(DetailScreenBinding binding, JSONObject json) {
        if (!json.optBoolean("status")) {
            return;
        }
        String code = AppUtilsKt.optStringOrNull(json, "promocode");
        String text = AppUtilsKt.optStringOrNull(json, "text");
        if (code != null) {
            binding.ninthText.setText(code);
        }
        if (text != null) {
            binding.tenthText.setText(text);
        }
        if (code != null || text != null) {
            binding.fifthRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The card's state (1 attached, 2 none, 3 pending; 2 when missing), with the texts of the
     * states when the server sends them, and for an attached card its number, bonus and discount.
     */
    private void onCard(DetailScreenBinding binding, JSONObject json) {
        JSONObject descriptions = json.optJSONObject("cardDescription");
        if (descriptions != null) {
            CardDescription known = VirtualCardFragment.cardDescriptions;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            if (descriptions.has("unlinkCardDescription")) {
                known.setUnlinkCardDescription(gson.fromJson(descriptions.optString("unlinkCardDescription"), CardDescriptionItem.class));
            }
            if (descriptions.has("pendingCardDescription")) {
                known.setPendingCardDescription(gson.fromJson(descriptions.optString("pendingCardDescription"), CardDescriptionItem.class));
            }
            if (descriptions.has("addCardDescription")) {
                known.setAddCardDescription(gson.fromJson(descriptions.optString("addCardDescription"), CardDescriptionItem.class));
            }
            if (descriptions.has("removeCardDescription")) {
                known.setRemoveCardDescription(gson.fromJson(descriptions.optString("removeCardDescription"), CardDescriptionItem.class));
            }
        }
        JSONObject card = json.optJSONObject("cardInfo");
        if (card == null) {
            card = json;
        }
        int state = card.optInt("status", 2);
        AppConstants.cardLinked = state != 2;
        fragment.setCardState(state);
        if (state == 1) {
            binding.secondText.setText(card.optString("identifier", ""));
            binding.fifthText.setText(String.valueOf(card.optInt("bonus", 0)));
            binding.sixthText.setText(card.optInt("discountPercent", 0) + "%");
        }
    }
}
