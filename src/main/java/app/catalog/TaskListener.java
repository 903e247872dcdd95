package app.catalog;

import com.android.volley.Response;

/** A listener of a JsonPostRequest's reply that is answered by an ErrorLogger on failure. */
public interface TaskListener extends Response.Listener {
}
