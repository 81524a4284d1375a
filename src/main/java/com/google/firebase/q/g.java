package com.google.firebase.q;

import android.content.Context;

/**
 * Defers version lookup until the component is created, when a Context is available.
 */
final class g implements com.google.firebase.components.ComponentFactory {
  private final h.a_2<Context> b;
  private final String a;

  private g(String name, h.a_2<Context> extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static com.google.firebase.components.ComponentFactory a(String name, h.a_2<Context> extractor) {
    return new g(name, extractor);
  }

  /**
   * The extractor runs once per creation and gets the container's Context.
   */
  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return f_2.a(this.a, this.b.a((Context) container.get(Context.class)));
  }
}
