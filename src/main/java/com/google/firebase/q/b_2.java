package com.google.firebase.q;

/**
 * Holds no state, so one shared instance serves every registration.
 */
final class b_2 implements com.google.firebase.components.ComponentFactory {
  private static final b_2 a = new b_2();

  private b_2() {}

  /**
   * Returns the same shared instance on every call.
   */
  public static com.google.firebase.components.ComponentFactory a() {
    return a;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return new c_2(
        container.setOf(f_2.class), d_2.b());
  }
}
