/*
 * Plain holder of twelve untyped public slots, filled from a set of views or left null by the int
 * constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Untyped slots shared by an event builder, a shape builder and a view holder;
 * a slot's name does not describe every one of these uses.
 */
public final class LogEventBuilder {
    public Object transportName;
    public Object eventCode;
    public Object productId;
    public Object pseudonymousId;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object payloadBytesA;
    public Object payloadBytesB;
    public Object sourceName;
    public Object experimentIds;


    /**
     * Stores the twelve views in parameter order, from root in transportName through pagerLayout
     * in experimentIds. Readers must cast each slot back to the view type passed here.
     */
    public LogEventBuilder(ViewGroup root, View videoLayout, View loadingLayout, TextView jsIntegrationStatus, ViewGroup debugControls, View debugRemoveButton, View debugHelpButton,
            View noAudioButton, View qualityButton, View roundLayoutReloadButton, TextView speedButton, ViewGroup pagerLayout) {
        this.transportName = root;
        this.eventCode = videoLayout;
        this.productId = loadingLayout;
        this.pseudonymousId = jsIntegrationStatus;
        this.encodedPayload = debugControls;
        this.eventMillis = debugRemoveButton;
        this.uptimeMillis = debugHelpButton;
        this.autoMetadata = noAudioButton;
        this.payloadBytesA = qualityButton;
        this.payloadBytesB = roundLayoutReloadButton;
        this.sourceName = speedButton;
        this.experimentIds = pagerLayout;
    }

    /**
     * The int argument is ignored and every slot starts null.
     */
    public LogEventBuilder(int i) {}


}
