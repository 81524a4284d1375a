/*
 * Holds an immutable name and version pair, compared by value, so sets treat equal pairs as one
 * entry.
 */
package com.google.firebase.q;

/**
 * A library name and its version, as one entry of the version string.
 */
public final class LibraryVersion {
  private final String libraryName;
  private final String version;

  /**
   * Private, so create is the only way to make one.
   */
  private LibraryVersion(String name, String version) {
    this.libraryName = name;
    this.version = version;
  }

  public static LibraryVersion create(String name, String version) {
    return new LibraryVersion(name, version);
  }

  /**
   * The library name.
   */
  public String getLibraryName() {
    return this.libraryName;
  }

  /**
   * The library version.
   */
  public String getVersion() {
    return this.version;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LibraryVersion)) {
      return false;
    }
    LibraryVersion other = (LibraryVersion) o;
    return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
  }

  @Override
  public int hashCode() {
    // Combines both fields so that equal pairs hash alike: "a" and "1" hash to 97 and 49, giving
    // 97 * 31 + 49 = 3056.
    return this.libraryName.hashCode() * 31 + this.version.hashCode();
  }
}
