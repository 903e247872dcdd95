/*
 * Blends two ARGB colours in linear light. blendArgb unpacks each channel, converts red, green and
 * blue from sRGB to linear with toLinear, interpolates them, and converts the result back with
 * toSrgb before repacking. Alpha is interpolated directly, without the curve.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ColorUtils {
   /** A colour resource of the context's theme, as ContextCompat resolves it. */
   public static int getColor(Context context, int id) {
      return ContextCompat.getColor(context, id);
   }

   public static float toLinear(float value) {
      // Standard sRGB decoding of a 0..1 channel value: a straight-line segment up to 0.04045, the
      // 2.4 power curve above it.
      return value <= 0.04045F ? value / 12.92F : (float)Math.pow((double)((value + 0.055F) / 1.055F), 2.4000000953674316);
   }

   public static float toSrgb(float value) {
      // Inverse of toLinear; the exponent 0.41666 is 1/2.4, so toSrgb(toLinear(v)) returns roughly
      // v.
      return value <= 0.0031308F ? value * 12.92F : (float)((double)1.0549999F * Math.pow((double)value, 0.4166666567325592) - (double)0.055F);
   }

   public static int blendArgb(int fromColor, float fraction, int toColor) {
      // Equal colours and fractions outside 0..1 short-circuit, so the fraction is effectively
      // clamped to the endpoints.
      if (fromColor == toColor) {
         return fromColor;
      } else if (fraction <= 0.0F) {
         return fromColor;
      } else if (fraction >= 1.0F) {
         return toColor;
      } else {
         float fromAlpha = (float)(fromColor >> 24 & 255) / 255.0F;
         float fromRed = toLinear((float)(fromColor >> 16 & 255) / 255.0F);
         float fromGreen = toLinear((float)(fromColor >> 8 & 255) / 255.0F);
         float fromBlue = toLinear((float)(fromColor & 255) / 255.0F);
         float toRed = toLinear((float)(toColor >> 16 & 255) / 255.0F);
         float toGreen = toLinear((float)(toColor >> 8 & 255) / 255.0F);
         float toBlue = toLinear((float)(toColor & 255) / 255.0F);
         // Alpha blends linearly, e.g. from 0 to 255 at fraction 0.5 gives 0.5, which packs as
         // round(127.5) = 128.
         float alpha = ((float)(toColor >> 24 & 255) / 255.0F - fromAlpha) * fraction + fromAlpha;
         float red = (toRed - fromRed) * fraction + fromRed;
         float green = (toGreen - fromGreen) * fraction + fromGreen;
         float blue = (toBlue - fromBlue) * fraction + fromBlue;
         float redChannel = toSrgb(red) * 255.0F;
         float greenChannel = toSrgb(green) * 255.0F;
         float blueChannel = toSrgb(blue) * 255.0F;
         return Math.round(alpha * 255.0F) << 24 | Math.round(redChannel) << 16 | Math.round(greenChannel) << 8 | Math.round(blueChannel);
      }
   }
}
