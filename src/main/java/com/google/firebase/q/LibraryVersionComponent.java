/*
 * Builds components that each add one LibraryVersion to the container's set. The version comes
 * either from a fixed string or from a VersionExtractor that reads the Context only when
 * LibraryVersionFactory creates the component.
 */
package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

  /**
   * Maps a value of T to a version string.
   */
  public interface VersionExtractor<T> {
    String extract(T t);
  }

  /**
   * The version is computed from Context when the component is resolved, so Context is declared as
   * a dependency.
   */
  public static Component<?> fromContext(String name, VersionExtractor<Context> ctx) {
    // The intoSet builder lets many components each contribute one LibraryVersion, and the
    // container gathers them into a single set.
    Component.Builder builder = Component.intoSetBuilder(
        LibraryVersion.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(LibraryVersionFactory.create(name, ctx));
    return builder.build();
  }

  /**
   * The version string is fixed now, so nothing is declared as a dependency.
   */
  public static Component<?> create(String name, String versionString) {
    return Component.intoSet(
        LibraryVersion.create(name, versionString),
        LibraryVersion.class);
  }
}
