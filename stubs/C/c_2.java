// Stand-in for androidx.core.splashscreen.SplashScreen (minified C.c_2): b is its Companion, a installSplashScreen.
package C;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public final class c_2 {
    public static final a_3 b = new a_3();

    private c_2() {
    }

    public static final class a_3 {
        private a_3() {
        }

        public void a(Activity activity) {
            SplashScreen.Companion.installSplashScreen(activity);
        }
    }
}
