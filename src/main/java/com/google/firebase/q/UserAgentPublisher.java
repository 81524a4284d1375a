/*
 * Single-method contract that produces the user-agent string on request.
 */
package com.google.firebase.q;

/**
 * Publishes the user-agent string of the registered library versions.
 */
public interface UserAgentPublisher {
  String getUserAgent();
}
