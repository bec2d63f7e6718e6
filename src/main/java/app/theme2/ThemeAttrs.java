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
     * A referenced resource loaded through ResourceLoader wins. Otherwise the array's own value is
     * used, such as an inline color. Returns null when neither yields a list.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (colorStateList = ResourceLoader.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        ColorStateList colorStateList2 = typedArray.getColorStateList(i);
        if (colorStateList2 != null) {
            return colorStateList2;
        }
        return null;
    }

    
    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray tintTypedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        if (tintTypedArray.hasValue(i) && (resourceId = tintTypedArray.getResourceId(i, 0)) != 0 && (colorStateList = ResourceLoader.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        ColorStateList colorStateList2 = tintTypedArray.getColorStateList(i);
        if (colorStateList2 != null) {
            return colorStateList2;
        }
        return null;
    }

    
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a reference to a theme attribute. It is resolved
        // against the context's theme, with i2 as the fallback size.
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
            // The temporary array must be recycled before returning.
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        // Plain dimensions and unset values go here; i2 is the default.
        return typedArray.getDimensionPixelSize(i, i2);
    }

    
    /**
     * Same order as colors: a resource id loaded through ResourceLoader first, then the array's
     * own drawable, else null.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            Drawable drawable = ResourceLoader.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        Drawable drawable2 = typedArray.getDrawable(i);
        if (drawable2 != null) {
            return drawable2;
        }
        return null;
    }

    static int resolveAttrIndex(TypedArray typedArray, int i, int i2) {
        // Picks index i when it is set, else the fallback index i2.
        return typedArray.hasValue(i) ? i : i2;
    }

    public static ResolvedTint resolveTintInfo(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // Null when the attribute is unset or holds no resource reference.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return new ResolvedTint(context, resourceId);
        }
        return null;
    }

    
    public static boolean isLargeFontScale(Context context) {
        // Inclusive thresholds: a scale of exactly 1.3 counts as large, and 2.0 is both large and
        // extra large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    
    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
