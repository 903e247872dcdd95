/*
 * Builds a RecyclerView row holder from a FilterViews binding. The binding's root becomes the
 * row's item view, and the views in binding.parts are cast and kept in final fields, together with
 * the owning TemplateAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * TemplateAdapter row 14 (template_review_item). The binding's parts are root, review_answer_content,
 * review_answer_divider, review_answer_image, review_answer_name, review_comment_content,
 * review_comment_title, review_date, review_negatives_content, review_negatives_title,
 * review_positives_content, review_positives_title, review_rating_bar, review_user_name.
 */
public final class ReviewHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final TextView answerTitle;
    public final View answerDivider;
    public final View answerSymbol;
    public final View answerWrapper;
    public final TextView commentView;
    public final View commentContainer;
    public final TextView dateView;
    public final TextView negativesView;
    public final View negativesContainer;
    public final TextView positivesView;
    public final View positivesContainer;
    public final AppCompatRatingBar ratingView;
    public final TextView nameView;

    public ReviewHolder(TemplateAdapter adapter, FilterViews binding) {
        // RecyclerView lays out and reuses this root as the whole row.
        super(binding.root);
        this.adapter = adapter;
        // Parts are mapped by position. Indexes 1 to 13 are read in field order and index 0 is not
        // read here, so parts needs at least 14 entries in this order. A shorter array throws
        // ArrayIndexOutOfBoundsException, and an entry of the wrong type throws
        // ClassCastException, both during construction.
        Object[] parts = binding.parts;
        this.answerTitle = (TextView) parts[1];
        this.answerDivider = (View) parts[2];
        this.answerSymbol = (View) parts[3];
        this.answerWrapper = (View) parts[4];
        this.commentView = (TextView) parts[5];
        this.commentContainer = (View) parts[6];
        this.dateView = (TextView) parts[7];
        this.negativesView = (TextView) parts[8];
        this.negativesContainer = (View) parts[9];
        this.positivesView = (TextView) parts[10];
        this.positivesContainer = (View) parts[11];
        this.ratingView = (AppCompatRatingBar) parts[12];
        this.nameView = (TextView) parts[13];
    }
}
