/*
 * Resolves styled attribute values (color state lists, drawables, pixel sizes and tint info) from
 * a TypedArray and checks the configured font scale. The color and drawable getters first try the
 * attribute's resource id through ResourceLoader, then fall back to the array's own getter. Pixel
 * sizes follow a theme-attribute reference before reading the value directly.
 */
package app.theme2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import resources.ResourceLoader;

public abstract class ThemeAttrs {
    
    /**
     * The first branch needs a set index, a non-zero resource id and a non-null list from
     * ResourceLoader. Failing any of these, typedArray.getColorStateList decides, which gives null
     * for an unset attribute.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (colorStateList = ResourceLoader.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        ColorStateList colorStateList2 = typedArray.getColorStateList(index);
        if (colorStateList2 != null) {
            return colorStateList2;
        }
        return null;
    }

    
    /**
     * Uses the same two-step order as resolveColorStateList, but reads from a TintTypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray tintTypedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        if (tintTypedArray.hasValue(index) && (resourceId = tintTypedArray.getResourceId(index, 0)) != 0 && (colorStateList = ResourceLoader.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        ColorStateList colorStateList2 = tintTypedArray.getColorStateList(index);
        if (colorStateList2 != null) {
            return colorStateList2;
        }
        return null;
    }

    
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultSize) {
        TypedValue typedValue = new TypedValue();
        // A reference to a theme attribute is resolved against the context's theme, with
        // defaultSize as the fallback size.
        if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
            // typedValue.data holds the id of the referenced theme attribute. The one-element
            // array is read at index 0 and recycled only after the size has been taken from it.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultSize);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        // Plain dimensions and unset values go here; defaultSize is the default.
        return typedArray.getDimensionPixelSize(index, defaultSize);
    }

    
    /**
     * ResourceLoader is tried only for a set, non-zero resource id. If it gives null, or the value
     * is not a reference, typedArray.getDrawable decides.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            Drawable drawable = ResourceLoader.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        Drawable drawable2 = typedArray.getDrawable(index);
        if (drawable2 != null) {
            return drawable2;
        }
        return null;
    }

    static int resolveAttrIndex(TypedArray typedArray, int index, int fallbackIndex) {
        // Picks index when it is set, else fallbackIndex.
        return typedArray.hasValue(index) ? index : fallbackIndex;
    }

    /**
     * Builds a ResolvedTint from the raw resource id only when the index holds a non-zero id.
     * Unset and non-reference values both give null.
     */
    public static ResolvedTint resolveTintInfo(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            return new ResolvedTint(context, resourceId);
        }
        return null;
    }

    
    /**
     * Both bounds are inclusive: a font scale of 1.3 counts as large but not extra large, and 2.0
     * counts as both.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    
    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
