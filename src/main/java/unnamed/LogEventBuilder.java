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
    /**
     * Slots are Object so one instance can hold views, shape parts or event properties. Read each
     * slot back with the type its constructor or setter stored, or the casts throw
     * ClassCastException.
     */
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
     * Shape defaults are four DefaultCorner styles, four zero extents and four empty PathSegments,
     * in the order toDescriptor copies them.
     */
    public LogEventBuilder() {
        this.transportName = new DefaultCorner();
        this.eventCode = new DefaultCorner();
        this.productId = new DefaultCorner();
        this.pseudonymousId = new DefaultCorner();
        this.encodedPayload = new FixedCornerExtent(0.0F);
        this.eventMillis = new FixedCornerExtent(0.0F);
        this.uptimeMillis = new FixedCornerExtent(0.0F);
        this.autoMetadata = new FixedCornerExtent(0.0F);
        this.payloadBytesA = new PathSegment(0);
        this.payloadBytesB = new PathSegment(0);
        this.sourceName = new PathSegment(0);
        this.experimentIds = new PathSegment(0);
    }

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
     * Leaves every slot null, so build reports all five required properties missing until they are
     * set.
     */
    public LogEventBuilder(int i) {}

    /**
     * The new ShapeSpec gets these same objects, not copies, so later changes to a corner, extent
     * or segment show through both.
     */
    public final ShapeSpec toDescriptor() {
        ShapeSpec li = new ShapeSpec(0);
        li.firstCorner = (CornerStyle) this.transportName;
        li.secondCorner = (CornerStyle) this.eventCode;
        li.thirdCorner = (CornerStyle) this.productId;
        li.fourthCorner = (CornerStyle) this.pseudonymousId;
        li.firstExtent = (CornerExtent) this.encodedPayload;
        li.secondExtent = (CornerExtent) this.eventMillis;
        li.thirdExtent = (CornerExtent) this.uptimeMillis;
        li.fourthExtent = (CornerExtent) this.autoMetadata;
        li.firstSegment = (PathSegment) this.payloadBytesA;
        li.secondSegment = (PathSegment) this.payloadBytesB;
        li.thirdSegment = (PathSegment) this.sourceName;
        li.fourthSegment = (PathSegment) this.experimentIds;
        return li;
    }

    /**
     * Required slots are transportName, eventMillis, uptimeMillis, autoMetadata and payloadBytesA.
     * Messages use the LoggedEvent property names, which sit in differently named slots, such as
     * the encoded payload in eventMillis.
     */
    public final LoggedEvent build() {
        String str = "";
        if (((String) this.transportName) == null) {
            str = " transportName";
        }
        if (((EncodedData) this.eventMillis) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.uptimeMillis) == null) {
            str = str.concat(" eventMillis");
        }
        if (((Long) this.autoMetadata) == null) {
            str = str.concat(" uptimeMillis");
        }
        if (((HashMap) this.payloadBytesA) == null) {
            str = str.concat(" autoMetadata");
        }
        // With only transportName and the payload set, the message is "Missing required
        // properties: eventMillis uptimeMillis autoMetadata".
        if (!str.isEmpty()) {
            Assert.illegalState("Missing required properties:".concat(str));
            // Reached only if Assert.illegalState returns, and callers then get null.
            return null;
        }
        // Argument order follows LoggedEvent's constructor, not slot order: pseudonymousId goes
        // second and encodedPayload seventh.
        return new LoggedEvent((String) this.transportName, (Integer) this.pseudonymousId, (EncodedData) this.eventMillis, (Long) this.uptimeMillis, (Long) this.autoMetadata,
                (HashMap) this.payloadBytesA, (Integer) this.encodedPayload, (String) this.eventCode, (byte[]) this.payloadBytesB, (byte[]) this.sourceName, (List) this.experimentIds,
                (String) this.productId);
    }

    /**
     * The map in payloadBytesA must be set first. A repeated key replaces the earlier value.
     */
    public final void addAutoMetadata(String key, String value) {
        HashMap hashMap = (HashMap) this.payloadBytesA;
        if (hashMap != null) {
            hashMap.put(key, value);
        } else {
            Assert.illegalState("Property \"autoMetadata\" has not been set");
        }
    }
}
