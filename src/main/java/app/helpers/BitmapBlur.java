/*
 * Blurs an Android bitmap in place with RenderScript's intrinsic blur at radius 4. The bitmap is
 * copied into an input allocation, blurred into a second allocation of the same type, and copied
 * back over the caller's pixels. Every object created is released on both the success path and the
 * failure path.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public abstract class BitmapBlur {
    public static void blurBitmap(Context context, Bitmap bitmap) {
        RenderScript renderScript = null;
        Allocation allocation = null;
        Allocation outputAllocation = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            allocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            outputAllocation = Allocation.createTyped(renderScript, allocation.getType());
            // Element.U8_4 makes the blur work on four 8-bit channels per pixel.
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(allocation);
            scriptIntrinsicBlur.setRadius(4);
            scriptIntrinsicBlur.forEach(outputAllocation);
            // The caller's bitmap is overwritten here, so a caller that needs the original must
            // copy it first.
            outputAllocation.copyTo(bitmap);
        } catch (Throwable th) {
            // Release whatever was created before the failure, then rethrow.
            if (renderScript != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    RenderScript.releaseAllContexts();
                } else {
                    renderScript.destroy();
                }
            }
            if (allocation != null) {
                allocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (scriptIntrinsicBlur != null) {
                scriptIntrinsicBlur.destroy();
            }
            throw th;
        }
        // From API 23 the context is released through releaseAllContexts, which ends every
        // RenderScript context in the process, not only this one.
        if (Build.VERSION.SDK_INT >= 23) {
            RenderScript.releaseAllContexts();
        } else {
            renderScript.destroy();
        }
        allocation.destroy();
        outputAllocation.destroy();
        scriptIntrinsicBlur.destroy();
    }
}
