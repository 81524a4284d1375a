package com.google.firebase.q;

/**
 * A library name and its version, as one entry of the version string.
 */
public final class f_2 {
  private final String a;
  private final String b;

  private f_2(String name, String version) {
    this.a = name;
    this.b = version;
  }

  public static f_2 a(String name, String version) {
    return new f_2(name, version);
  }

  /**
   * The library name.
   */
  public String a() {
    return this.a;
  }

  /**
   * The library version.
   */
  public String b() {
    return this.b;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof f_2)) {
      return false;
    }
    f_2 other = (f_2) o;
    return this.a.equals(other.a) && this.b.equals(other.b);
  }

  @Override
  public int hashCode() {
    return this.a.hashCode() * 31 + this.b.hashCode();
  }
}
