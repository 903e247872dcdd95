/*
 * Marker type with no members that identifies one device quirk by its class.
 */
package androidx.camera.camera2.compat.quirk;

import unnamed.Quirk;

public final class UnsupportedFormatsQuirk implements Quirk {}
