package com.google.firebase.q;

import java.util.HashSet;
import java.util.Set;

/**
 * The one process-wide registry of library versions that are not known as components.
 */
public class d_2 {
  private static final d_2 b = new d_2();

  private final Set<f_2> a = new HashSet<>();

  private d_2() {}

  /**
   * Returns the shared instance.
   */
  public static d_2 b() {
    return b;
  }

  /**
   * Returns a copy, so callers never see later registrations change it.
   */
  public Set<f_2> a() {
    synchronized (this.a) {
      return new HashSet<>(this.a);
    }
  }
}
