package app.lens;

public abstract class ColorUtils {
   public static int applyAlpha(int color, int alpha) {
      if (alpha == 255) {
         return color;
      } else {
         return alpha == 0 ? color & 16777215 : color & 16777215 | (alpha + (alpha >> 7)) * (color >>> 24) >> 8 << 24;
      }
   }
}
