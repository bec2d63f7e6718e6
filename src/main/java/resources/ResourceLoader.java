/*
 * Static helpers that pass a context and a resource id to AppCompatResources. The given context's
 * theme resolves any theme-dependent colours and drawables.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads resources by id through AppCompat, which also inflates colour state lists and vector
 * drawables on older platforms. Each call gives null when the resource yields nothing.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    /**
     * Colour state lists may refer to theme attributes; these resolve against this context's
     * theme.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
