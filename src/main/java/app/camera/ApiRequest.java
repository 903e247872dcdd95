/*
 * Pairs two surface requests, primary and secondary, in public mutable fields.
 */
package app.camera;

import capture.SurfaceRequest;

public final class ApiRequest {
    public SurfaceRequest primary;
    public SurfaceRequest secondary;
}
