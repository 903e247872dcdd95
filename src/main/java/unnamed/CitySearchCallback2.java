/*
 * Handles the result of a city lookup request for a CitySearchFragment. Network errors, and
 * exceptions raised while parsing, reach the fragment's showLocationError as text. A successful
 * body is a JSON array whose first element is the city. Its name fills the static ClickListener
 * message, and a ClickListener is then built around a MultiRoleHolder that carries the city
 * object.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONObject;

// city search - handles the server response with the found city
public final class CitySearchCallback2 implements Response.ErrorListener, Response.Listener {
    public final CitySearchFragment fragment;

    public CitySearchCallback2(CitySearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showLocationError(error.toString());
    }

    @Override
    public void onResponse(Object response) {
        String resp = (String) response;
        try {
            // The body is parsed only when the shared helper returns false; otherwise this
            // callback does nothing.
            if (!AppUtilsKt.handleApiResponseDefaults(
                            fragment.requireActivity(),
                            resp,
                            1,
                            fragment.isAdded(),
                            16)
            ) {
                // An empty array makes get(0) throw a JSONException, which is reported through
                // showLocationError and no city is shown.
                JSONArray respObj = new JSONArray(resp);
                JSONObject city = new JSONObject(respObj.get(0).toString());
                fragment.hideProgress();
                // Title and message are static, so they are set before the ClickListener is
                // constructed and hold this city's text at that moment.
                ClickListener.title = null;
                ClickListener.message = "\u0412\u0430\u0448 \u0433\u043e\u0440\u043e\u0434 " + city.get("name");
                new ClickListener(
                        fragment.requireActivity(),
                        new MultiRoleHolder(
                                fragment,
                                22,
                                city)
                );
            }
        } catch (Exception e) {
            fragment.showLocationError(e.toString());
        }
    }
}
