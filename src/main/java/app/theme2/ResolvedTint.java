/*
 * The colour state list is loaded once, in the constructor, and kept in a public final field.
 */
package app.theme2;

import android.content.Context;
import android.content.res.ColorStateList;

import resources.ResourceLoader;

/** The colour state list a tint attribute refers to, loaded from its resource id. */
public final class ResolvedTint {
    public final ColorStateList tint;

    public ResolvedTint(Context context, int resourceId) {
        tint = ResourceLoader.getColorStateList(context, resourceId);
    }
}
