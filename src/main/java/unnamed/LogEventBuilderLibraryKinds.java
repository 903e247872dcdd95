package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Library copy: the members of LogEventBuilder that serve only library internals (the Material
 * shape-appearance builder, which the served material library holds, and the Firebase transport
 * event builder, which no served library holds), moved here verbatim from LogEventBuilder. Not
 * compiled (excluded in pom.xml); LogEventBuilder keeps the app's view-holder uses.
 */
final class LogEventBuilderLibraryKinds {
    // The moved members keep their own class name, so the constructor stays as it was.
    static final class LogEventBuilder {
    public Object transportName, eventCode, productId, pseudonymousId, encodedPayload, eventMillis, uptimeMillis,
            autoMetadata, payloadBytesA, payloadBytesB, sourceName, experimentIds;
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
}
