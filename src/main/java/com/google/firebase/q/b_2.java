package com.google.firebase.q;

/**
 * Holds no state, so one shared instance serves every registration.
 */
final class b_2 implements com.google.firebase.components.h {
  private static final b_2 a = new b_2();

  private b_2() {}

  /**
   * Returns the same shared instance on every call.
   */
  public static com.google.firebase.components.h a() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return new c_2(
        container.b(f_2.class), d_2.b());
  }
}
