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
    /** The same views under the names that the search answer (CitySearchCallback) reads. */
    public final RecyclerView locationsList;
    public final RecyclerView searchResultsList;
    public final TextView emptyView;
    /** The full list under the name that the region's city answer (RegionListCallback) reads. */
    public final RecyclerView content;

    public CitySearchBinding(LinearLayoutCompat root, RecyclerView locations, Button regionAutomateButton,
            RecyclerView searchLocations, TextView searchLocationsEmpty) {
        this.root = root;
        this.locations = locations;
        this.regionAutomateButton = regionAutomateButton;
        this.searchLocations = searchLocations;
        this.searchLocationsEmpty = searchLocationsEmpty;
        this.locationsList = locations;
        this.searchResultsList = searchLocations;
        this.emptyView = searchLocationsEmpty;
        this.content = locations;
    }
}
