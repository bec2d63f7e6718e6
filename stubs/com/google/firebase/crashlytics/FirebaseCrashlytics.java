// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics, which the registry does not serve in a usable
// form (and which needs a Firebase project at run time): a plain crash reporter that keeps what it is told and shows it
// in the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Only logs the flag; unlike the real class, which stores the setting, log and
        // recordException keep collecting either way.
        Log.i(TAG, "collection " + (enabled ? "enabled" : "disabled"));
    }

    public void log(String message) {
        logs.add(message);
        Log.i(TAG, "log: " + message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w(TAG, "non-fatal: " + throwable, throwable);
    }

    /** The messages kept so far. */
    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The exceptions recorded so far. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }
}
