/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a view shown as a placemark icon. */
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {
    public final View view;

    public ViewProvider(View view) {
        this.view = view;
    }
}
