package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the city / region choice (CitySearchFragment and its RegionSelectFragment and
 * RegionCitiesFragment): the full list, the search results, their empty text and the
 * locate-me button.
 */
public final class CitySearchBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView locations;
    public final Button regionAutomateButton;
    public final RecyclerView searchLocations;
    public final TextView searchLocationsEmpty;

    public CitySearchBinding(LinearLayoutCompat root, RecyclerView locations, Button regionAutomateButton,
            RecyclerView searchLocations, TextView searchLocationsEmpty) {
        this.root = root;
        this.locations = locations;
        this.regionAutomateButton = regionAutomateButton;
        this.searchLocations = searchLocations;
        this.searchLocationsEmpty = searchLocationsEmpty;
    }
}
