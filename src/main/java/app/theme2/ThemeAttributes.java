/*
 * Provides three static lookups of one attribute in a theme. resolve leaves an unset attribute for
 * the caller to handle, while the two checked forms turn it into an exception and so always return
 * a value.
 */
package app.theme2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Resolves theme attributes of a context's theme, handing on to Material's MaterialAttributes.
 */
public final class ThemeAttributes {
    /**
     * The class has only static methods, and no instances are made.
     */
    private ThemeAttributes() {
    }

    /** The attribute's value in the theme, or null when the theme does not set it. */
    public static TypedValue resolve(Context context, int attr) {
        // Results come straight from MaterialAttributes with no caching, so every call resolves
        // the attribute again.
        return MaterialAttributes.resolve(context, attr);
    }

    /**
     * As resolve, but a missing attribute fails with an IllegalArgumentException whose message
     * names resourceName and the attribute.
     */
    public static TypedValue resolveChecked(Context context, int attr, String resourceName) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, resourceName);
    }

    /** resolveChecked in the view's context, naming the view's class. */
    public static TypedValue resolveForView(View view, int attr) {
        return MaterialAttributes.resolveTypedValueOrThrow(view, attr);
    }
}
