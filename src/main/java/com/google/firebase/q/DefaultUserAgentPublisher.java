/*
 * Builds the user-agent string from library versions. Versions known at construction are joined
 * once, and those held by the global registrar are appended on each call. component() declares a
 * dependency on every LibraryVersion, so the factory can pass that set in.
 */
package com.google.firebase.q;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  /**
   * Read on every getUserAgent call, so versions it gains after construction still appear.
   */
  private final GlobalLibraryVersionRegistrar registrar;
  /**
   * Joined from the constructor's set; e.g. a set holding ("x","1") plus a registrar holding
   * ("y","2") makes getUserAgent return "x/1 y/2".
   */
  private final String userAgent;

  /**
   * The version string is built once here, so later changes to the set are not reflected.
   */
  DefaultUserAgentPublisher(
      Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar registrar) {
    this.userAgent = toUserAgent(libraryVersions);
    this.registrar = registrar;
  }

  /**
   * Each entry becomes "getLibraryName()/getVersion()", joined by single spaces with no trailing
   * space. For example, entries ("x","1") and ("y","2") give "x/1 y/2", and an empty set gives "".
   * Order follows the set's iterator.
   */
  private static String toUserAgent(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> it = libraryVersions.iterator();
    while (it.hasNext()) {
      LibraryVersion version = it.next();
      builder.append(version.getLibraryName());
      builder.append('/');
      builder.append(version.getVersion());
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  /**
   * Registers UserAgentPublisher with a dependency on the whole set of LibraryVersion and builds
   * it through UserAgentPublisherFactory.
   */
  public static Component<UserAgentPublisher> component() {
    Component.Builder builder = Component.builder(
        UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(UserAgentPublisherFactory.getInstance());
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // When the set is empty, the cached string is returned unchanged; otherwise its entries are
    // appended after one space.
    if (this.registrar.getRegisteredVersions().isEmpty()) {
      return this.userAgent;
    }
    // If the constructor's set was empty but the registrar is not, the result starts with a space,
    // e.g. " y/2".
    return this.userAgent + ' ' + toUserAgent(this.registrar.getRegisteredVersions());
  }
}
