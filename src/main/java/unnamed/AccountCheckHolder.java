/*
 * Holds the views of one account-check row for TemplateAdapter: the root and ten child views, each
 * cast out of a LogEventBuilder slot when the row is built, plus the adapter that created it. All
 * fields are final, so binding code can only change what these views show, never swap them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * TemplateAdapter row 0 (check_template_account_check). The views come in the fields of a
 * LogEventBuilder, as onCreateViewHolder fills them.
 */
public final class AccountCheckHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final View waitContainer;
    public final TextView waitText;
    public final View winnerContainer;
    public final TextView winnerLabel;
    public final TextView waitLabel;
    public final View informationContainer;
    public final View dividerView;
    public final View greenBackground;
    public final View separator;
    public final View redBackground;

    /**
     * Each builder slot must already hold a view of the cast type. A slot with another view type
     * fails with ClassCastException when the row is created, not when it is bound.
     */
    public AccountCheckHolder(TemplateAdapter adapter, LogEventBuilder views) {
        super((View) views.transportName);
        this.adapter = adapter;
        this.waitContainer = (View) views.pseudonymousId;
        this.waitText = (TextView) views.sourceName;
        this.winnerContainer = (View) views.eventCode;
        this.winnerLabel = (TextView) views.productId;
        this.waitLabel = (TextView) views.encodedPayload;
        this.informationContainer = (View) views.eventMillis;
        this.dividerView = (View) views.uptimeMillis;
        this.greenBackground = (View) views.autoMetadata;
        this.separator = (View) views.payloadBytesA;
        this.redBackground = (View) views.payloadBytesB;
    }
}
