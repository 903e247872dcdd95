/*
 * Lets Glide load http and https Uris through a URL-based loader: handles accepts only those two
 * schemes, and buildLoadData wraps the Uri's string form in a UrlModel and delegates to urlLoader.
 */
package unnamed;
import com.bumptech.glide.load.model.ModelLoader;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriModelLoader implements ModelLoader {
    public static final Set HTTP_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    public final ModelLoader urlLoader;

    public HttpUriModelLoader(ModelLoader urlModelLoader) {
        this.urlLoader = urlModelLoader;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // The match is exact and case-sensitive, so "HTTP" is rejected. A Uri with no scheme
        // yields null, which the set does not contain.
        return HTTP_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Context2 options) {
        Uri uri = (Uri) model;
        return this.urlLoader.buildLoadData(new UrlModel(uri.toString()), width, height, options);
    }
}
