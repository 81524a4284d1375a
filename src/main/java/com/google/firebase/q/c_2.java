package com.google.firebase.q;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i {
  private final d_2 b;
  private final String a;

  /**
   * The version string is built once here, so later changes to the set are not reflected.
   */
  c_2(Set<f_2> libraryVersions, d_2 heartBeat) {
    this.a = a(libraryVersions);
    this.b = heartBeat;
  }

  /**
   * Each entry becomes "a()/b()", joined by single spaces with no trailing space. For example,
   * entries ("x","1") and ("y","2") give "x/1 y/2", and an empty set gives "". Order follows the
   * set's iterator.
   */
  private static String a(Set<f_2> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    Iterator<f_2> it = libraryVersions.iterator();
    while (it.hasNext()) {
      f_2 version = it.next();
      builder.append(version.a());
      builder.append('/');
      builder.append(version.b());
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  /**
   * Registers i with a dependency on the whole set of f_2 and builds it through b_2.
   */
  public static com.google.firebase.components.Component<i> b() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(
        i.class);
    builder.add(Dependency.setOf(f_2.class));
    builder.factory(b_2.a());
    return builder.build();
  }

  @Override
  public String a() {
    // When the set is empty, the cached string is returned unchanged; otherwise its entries are
    // appended after one space.
    if (this.b.a().isEmpty()) {
      return this.a;
    }
    return this.a + ' ' + a(this.b.a());
  }
}
