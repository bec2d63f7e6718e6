// Stand-in for Timber (minified o4.a_2): the logging calls and Tree hand on to timber.log.Timber.
package o4;

import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    /** Timber's static logging calls. */
    public static final class a {
        private a() {
        }

        public static void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public static void b(String message, Object... args) {
            Timber.e(message, args);
        }

        public static void c(Throwable t) {
            Timber.e(t);
        }

        public static void d(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        public static void n(Timber.Tree tree) {
            Timber.plant(tree);
        }
    }

    /** Timber.Tree, whose log callback is k. */
    public abstract static class b_2 extends Timber.Tree {
        @Override
        protected final void log(int priority, String tag, String message, Throwable t) {
            k(priority, tag, message, t);
        }

        protected abstract void k(int priority, String tag, String message, Throwable t);
    }
}
