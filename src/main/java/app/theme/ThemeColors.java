/*
 * Color helpers built on theme attributes: an attribute is resolved to a TypedValue through
 * ThemeAttributes, and resolveColorValue turns it into a color int, preferring a referenced color
 * resource over raw data. The remaining methods adjust or combine ARGB ints with ColorUtils.
 */
package app.theme;

import app.theme2.ThemeAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors {
  public static int applyAlpha(int color, int alpha) {
    // Scales the color's existing alpha rather than replacing it: alpha 128 on a color whose alpha
    // is 128 gives 128*128/255, truncated to 64.
    int resolvedAlpha = alpha * Color.alpha(color) / 255;
    return ColorUtils.setAlphaComponent(color, resolvedAlpha);
  }

  public static int getColorOrDefault(Context context, int attr, int defaultColor) {
    Integer resolved = resolveColorOrNull(context, attr);
    return resolved != null ? resolved : defaultColor;
  }

  public static int getColorByName(Context context, int attr, String resourceName) {
    return resolveColorValue(context, ThemeAttributes.resolveChecked(context, attr, resourceName));
  }

  public static int getViewColor(View view, int attr) {
    return resolveColorValue(view.getContext(), ThemeAttributes.resolveForView(view, attr));
  }

  public static int getViewColorOrDefault(View view, int attr, int defaultColor) {
    return getColorOrDefault(view.getContext(), attr, defaultColor);
  }

  public static Integer resolveColorOrNull(Context context, int attr) {
    TypedValue value = ThemeAttributes.resolve(context, attr);
    if (value == null) {
      return null;
    }
    return resolveColorValue(context, value);
  }

  public static ColorStateList resolveColorStateList(Context context, int attr) {
    TypedValue value = ThemeAttributes.resolve(context, attr);
    if (value == null) {
      return null;
    }
    if (value.resourceId != 0) {
      return ContextCompat.getColorStateList(context, value.resourceId);
    }
    // A raw value of 0 is treated as unset, so a literal transparent color yields null here.
    if (value.data != 0) {
      return ColorStateList.valueOf(value.data);
    }
    return null;
  }

  public static boolean isLightColor(int color) {
    // The int 0 (Color.TRANSPARENT) counts as not light; otherwise light means relative luminance
    // above 0.5.
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5d;
  }

  public static int compositeColors(int background, int overlay) {
    // ColorUtils takes the foreground first, so the arguments are swapped to draw overlay on top
    // of background.
    return ColorUtils.compositeColors(overlay, background);
  }

  public static int blendColors(int color1, int color2, float ratio) {
    // Scales color2's alpha by ratio and lays it over color1: ratio 0.5 on an opaque color2 gives
    // alpha round(127.5) = 128.
    int blended = ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio));
    return compositeColors(color1, blended);
  }

  public static int blendViewColors(View view, int color1Attr, int color2Attr, float ratio) {
    return blendColors(
        getViewColor(view, color1Attr),
        getViewColor(view, color2Attr),
        ratio);
  }

  private static int resolveColorValue(Context context, TypedValue value) {
    if (value.resourceId != 0) {
      return ContextCompat.getColor(context, value.resourceId);
    }
    return value.data;
  }
}
