/*
 * Forwards every call to Timber, which formats any args into the message and passes it to
 * whichever trees are planted; with none planted, nothing is written. The static and the instance
 * methods differ only in how callers reach them.
 */
package logging;

import timber.log.Timber;

/**
 * The app's one logger, handing on to Timber. Callers reach it as Logger.INSTANCE, Logger.instance
 * or through its static calls.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static final Logger instance = INSTANCE;

    private Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void error(Throwable t, String tag, String message) {
        // The tag applies to this one call only.
        Timber.tag(tag).e(t, message);
    }

    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public void warn(String message) {
        Timber.w(message);
    }

    public void error(String message) {
        Timber.e(message);
    }
}
