/*
 * Runnable that defers one callback call to whatever executor runs it, choosing the call by kind.
 * Kind 0 passes code and payload to an AssetDatabaseLoader's callback. Kinds 1 and 2 hand a
 * BannerRequest or a CaptureResult2 to a Dispatcher. Kind 3 reports an aborted capture sequence to
 * a SessionCaptureCallback's delegate, and any other kind reports a camera device error to a
 * DeviceStateCallback's delegate.
 */
package app.data;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import core.CaptureResult2;
import unnamed.Dispatcher;

import java.io.Serializable;

import requests.BannerRequest;

import support.DeviceStateCallback;
import support.SessionCaptureCallback;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * Always sets kind 0, matching the AssetDatabaseLoader branch in run.
     */
    public CallbackTask(AssetDatabaseLoader loader, int code, Serializable payload) {
        this.kind = 0;
        this.target = loader;
        this.code = code;
        this.payload = payload;
    }

    public CallbackTask(Dispatcher dispatcher, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = dispatcher;
        this.code = code;
        this.payload = payload;
    }

    /**
     * With kind 3 or higher, run casts the payload to CameraCaptureSession or CameraDevice. Any
     * kind whose casts don't fit the stored target and payload throws ClassCastException.
     */
    public CallbackTask(Object target, AutoCloseable closeable, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = closeable;
        this.code = code;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ((AssetDatabaseLoader)this.target).callback.onResult(this.code, ((Serializable)this.payload));
                return;
            }
            case 1: {
                ((Dispatcher)this.target).onRequest(this.code, ((BannerRequest)this.payload));
                return;
            }
            case 2: {
                ((Dispatcher)this.target).onCapture(this.code, ((CaptureResult2)this.payload));
                return;
            }
            case 3: {
                ((CameraCaptureSession.CaptureCallback)((SessionCaptureCallback)this.target).delegate).onCaptureSequenceAborted(((CameraCaptureSession)this.payload), this.code);
                return;
            }
            default: {
                ((CameraDevice.StateCallback)((DeviceStateCallback)this.target).delegate).onError(((CameraDevice)this.payload), this.code);
            }
        }
    }
}
