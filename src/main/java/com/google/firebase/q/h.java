package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class h {

  /**
   * Maps a value of T to a version string.
   */
  public interface a_2<T> {
    String a(T t);
  }

  /**
   * The version is computed from Context when the component is resolved, so Context is declared as
   * a dependency.
   */
  public static com.google.firebase.components.Component<?> a(String name, a_2<Context> ctx) {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.intoSetBuilder(
        f_2.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(g.a(name, ctx));
    return builder.build();
  }

  /**
   * The version string is fixed now, so nothing is declared as a dependency.
   */
  public static com.google.firebase.components.Component<?> a(String name, String versionString) {
    return com.google.firebase.components.Component.intoSet(
        f_2.a(name, versionString),
        f_2.class);
  }
}
