/*
 * Keeps one registry, created when the class loads, whose version set is handed out only as
 * copies.
 */
package com.google.firebase.q;

import java.util.HashSet;
import java.util.Set;

/**
 * The one process-wide registry of library versions that are not known as components.
 */
public class GlobalLibraryVersionRegistrar {
  private static final GlobalLibraryVersionRegistrar instance = new GlobalLibraryVersionRegistrar();

  /**
   * A HashSet, so entries equal by name and version are kept once.
   */
  private final Set<LibraryVersion> versions = new HashSet<>();

  private GlobalLibraryVersionRegistrar() {}

  /**
   * Returns the shared instance.
   */
  public static GlobalLibraryVersionRegistrar getInstance() {
    return instance;
  }

  /**
   * Returns a copy, so callers never see later registrations change it.
   */
  public Set<LibraryVersion> getRegisteredVersions() {
    // Copies while holding the set's own lock, so the copy is consistent with any code that also
    // locks on the set.
    synchronized (this.versions) {
      return new HashSet<>(this.versions);
    }
  }
}
