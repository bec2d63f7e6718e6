/*
 * The single instance is built eagerly when the class loads. getLibraryInfos hands out a read-only
 * view, so callers cannot add or remove infos through it.
 */
package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of SDK library infos, appended to every user-agent string. No SDK library
 * of this app registers itself, so the set stays empty.
 */
public final class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();

    private final Set<LibraryInfo> infos = new HashSet<>();

    private SdkInfo() {
    }

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    public Set<LibraryInfo> getLibraryInfos() {
        return Collections.unmodifiableSet(infos);
    }
}
