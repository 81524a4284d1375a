package com.google.firebase.q;

import android.content.Context;

/**
 * Defers version lookup until the component is created, when a Context is available.
 */
final class g implements com.google.firebase.components.h {
  private final h.a_2<Context> b;
  private final String a;

  private g(String name, h.a_2<Context> extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static com.google.firebase.components.h a(String name, h.a_2<Context> extractor) {
    return new g(name, extractor);
  }

  /**
   * The extractor runs once per creation and gets the container's Context.
   */
  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return f_2.a(this.a, this.b.a((Context) container.a(Context.class)));
  }
}
