package zoom;

import util.ZoomEvent;

/**
 * Zoom event that carries no value.
 */
public final class ScaleIdle extends ZoomEvent { }
