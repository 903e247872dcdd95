/*
 * WidgetBase built from a Context, with a public mutable BaseActivity field.
 */
package unnamed;
import app.callbacks2.BaseActivity;

import android.content.Context;

public final class CustomWidget extends WidgetBase {
    public BaseActivity menu;

    public CustomWidget(Context ctx) {
        super(ctx);
    }
}
