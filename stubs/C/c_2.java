// Stand-in for androidx.core.splashscreen.SplashScreen (minified C.c_2): b is its Companion, a installSplashScreen.
package C;

import android.app.Activity;

public final class c_2 {
    public static final a_3 b = new a_3();

    private c_2() {
    }

    public static final class a_3 {
        private a_3() {
        }

        /** installSplashScreen. androidx.core:core-splashscreen is not yet a dependency: reached by name. */
        public void a(Activity activity) {
            try {
                Class<?> splash = Class.forName("androidx.core.splashscreen.SplashScreen");
                Object companion = splash.getField("Companion").get(null);
                companion.getClass().getMethod("installSplashScreen", Activity.class).invoke(companion, activity);
            } catch (ClassNotFoundException e) {
                // Not on the class path yet: the activity keeps its own theme, as without a splash theme.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
