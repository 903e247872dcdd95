/*
 * Inflates the list screen layout, requires its empty-state text, RecyclerView and header text to
 * exist, and returns them wrapped with the ConstraintLayout root. A missing child throws a
 * NullPointerException naming its id before any binding is built.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;


public final class ListFragmentBinding {
    public final TextView emptyText;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public ListFragmentBinding(ConstraintLayout rootLayout, TextView emptyText, RecyclerView recyclerView, TextView headerText) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131492959, parent, false);

        TextView emptyId = (TextView) ViewBindings.findChildViewById(view, R.id.list_content_name);
        if (emptyId == null) {
            String name = view.getResources().getResourceName(2131296819);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Casting the inflated root throws ClassCastException if it is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;

        RecyclerView listId = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_content_name_2);
        if (listId == null) {
            String name = view.getResources().getResourceName(2131296822);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        TextView headerId = (TextView) ViewBindings.findChildViewById(view, R.id.list_content_name_3);
        if (headerId == null) {
            String name = view.getResources().getResourceName(2131296825);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The argument order follows the four-argument constructor: root, empty text, list,
        // header.
        return new ListFragmentBinding(root, emptyId, listId, headerId);
    }

    // The first layout argument is not stored.
    public ListFragmentBinding(ConstraintLayout layout, TextView emptyText, TextView headerText, ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        // emptyText and headerText share a type, so a caller that swaps them still compiles and
        // binds each field to the other view. Here emptyText comes second and headerText third,
        // while the four-argument constructor puts the RecyclerView between them.
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
