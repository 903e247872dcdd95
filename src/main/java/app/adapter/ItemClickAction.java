package app.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.AuthActivity;

import org.json.JSONObject;

import app.callbacks2.BaseActivity;
import app.catalog.PharmacyChooseFragment;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import unnamed.AppConstants;
import com.obnerix.android.R;

/**
 * "Да" of the dialog in which LocationFragment offers the city found at the device's location:
 * the city becomes the chosen one, as when it is picked from CityFragment's list, and the start
 * flow goes on to the pharmacy choice (when auth is skipped) or to the auth screen.
 */
public final class ItemClickAction implements DialogInterface.OnClickListener {
    public final JSONObject city;
    public final int kind;
    public final LocationFragment fragment;

    public ItemClickAction(JSONObject city, int kind, LocationFragment fragment) {
        this.city = city;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String cityId = city.get("id").toString();
            String regionId = city.get("regionId").toString();
            String cityName = city.get("name").toString();
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            AppUtils.saveCityId(cityId, activity);
            AppUtils.saveRegionId(regionId, activity);
            AppUtilsKt.saveLocationName(cityName, activity);
            AppConstants.regionId = Integer.parseInt(regionId);
            AppConstants.cityId = Integer.parseInt(cityId);
            AppConstants.location = AppConstants.cityId;
            AppConstants.cityName = cityName;
            if ("true".equals(AppUtilsKt.getPrefString(fragment.requireContext(), "skipAuth"))) {
                AppConstants.authSkipped = true;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.start_container, new PharmacyChooseFragment(), "DrugStoreMain");
                transaction.addToBackStack("DrugStoreMain");
                transaction.commit();
            } else {
                fragment.startActivity(new Intent(fragment.requireContext(), AuthActivity.class));
            }
        } catch (Exception e) {
            // A city without id, regionId or name goes the way of every other failure here.
            fragment.showError(e.toString());
        }
    }
}
