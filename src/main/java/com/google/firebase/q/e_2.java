package com.google.firebase.q;

public final class e_2 {
  // Returns null when the runtime version class is not on the classpath.
  public static String a() {
    try {
      return runtime.RuntimeVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
