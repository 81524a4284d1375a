/*
 * Reports the Kotlin runtime's version string, catching the class-loading error raised when that
 * runtime is absent.
 */
package com.google.firebase.q;

public final class KotlinDetector {
  // Returns null when the Kotlin runtime is not on the classpath.
  public static String detectVersion() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
