package unnamed;

import android.view.View;

import app.model.TextTriple;
import app.ui.MultiHandler;

/**
 * Click on a promocode category (kind 2) or subcategory (kinds 0 and 1): the list's handler opens
 * the products of that category.
 */
public final class CategoryActionListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int id;
    public final String title;
    public final int kind;

    public CategoryActionListener(MultiTypeAdapter adapter, int id, String title, int kind) {
        this.adapter = adapter;
        this.id = id;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object host = adapter.extra;
        if (host instanceof ValueHolder) {
            ((ValueHolder) host).showPromocodeSubcategory(new Brand(title, String.valueOf(id), null, false, id, null));
        } else if (host instanceof MultiHandler) {
            ((MultiHandler) host).onPromocodeSelected(new TextTriple(title, String.valueOf(id), null));
        } else if (host instanceof PromoCategoryOpener) {
            ((PromoCategoryOpener) host).open(id, title);
        }
    }
}
