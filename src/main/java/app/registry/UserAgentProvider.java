/*
 * Produces a user agent string from the LibraryInfo entries registered in the component container
 * plus those listed by SdkInfo. The container entries are joined once when the provider is built;
 * the SdkInfo entries are read and appended again on every getUserAgent call.
 */
package app.registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgent {

  private final String userAgentBase;
  private final SdkInfo sdkInfo;

  UserAgentProvider(Set<LibraryInfo> libraries, SdkInfo sdkInfo) {
    this.userAgentBase = joinSet(libraries);
    this.sdkInfo = sdkInfo;
  }

  public static Component component() {
    return Component.builder(UserAgent.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(UserAgentProvider::create)
        .build();
  }

  private static UserAgent create(ComponentContainer container) {
    Set<LibraryInfo> libraries = container.setOf(LibraryInfo.class);
    return new UserAgentProvider(libraries, SdkInfo.getInstance());
  }

  /**
   * Joins entries as name/version separated by single spaces in the set's iteration order, e.g.
   * a/1 and b/2 give "a/1 b/2"; an empty set gives an empty string.
   */
  private static String joinSet(Set<LibraryInfo> libraryInfos) {
    StringBuilder result = new StringBuilder();
    Iterator<LibraryInfo> infos = libraryInfos.iterator();
    while (infos.hasNext()) {
      LibraryInfo entry = infos.next();
      result.append(entry.getName()).append('/').append(entry.getVersion());
      if (infos.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }

  @Override
  public String getUserAgent() {
    // Skipping the join when SdkInfo has no entries avoids a trailing space after the base.
    if (sdkInfo.getLibraryInfos().isEmpty()) {
      return userAgentBase;
    }
    return userAgentBase + " " + joinSet(sdkInfo.getLibraryInfos());
  }
}
