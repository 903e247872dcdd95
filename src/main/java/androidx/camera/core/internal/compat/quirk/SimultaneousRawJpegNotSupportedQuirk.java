package androidx.camera.core.internal.compat.quirk;

import unnamed.Quirk;

/**
 * Simultaneous JPEG and RAW capturing does not work on certain devices.
 */
public final class SimultaneousRawJpegNotSupportedQuirk implements Quirk {}
