package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.q;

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
  public static com.google.firebase.components.d_2<?> a(String name, a_2<Context> ctx) {
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.b(
        f_2.class);
    builder.a(q.c(Context.class));
    builder.a(g.a(name, ctx));
    return builder.b();
  }

  /**
   * The version string is fixed now, so nothing is declared as a dependency.
   */
  public static com.google.firebase.components.d_2<?> a(String name, String versionString) {
    return com.google.firebase.components.d_2.a(
        f_2.a(name, versionString),
        f_2.class);
  }
}
