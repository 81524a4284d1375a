/*
 * Stateless factory that builds a new DefaultUserAgentPublisher on every create call, from the
 * container's LibraryVersion set and the global registrar.
 */
package com.google.firebase.q;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Holds no state, so one shared instance serves every registration.
 */
final class UserAgentPublisherFactory implements ComponentFactory {
  private static final UserAgentPublisherFactory instance = new UserAgentPublisherFactory();

  private UserAgentPublisherFactory() {}

  /**
   * Returns the same shared instance on every call.
   */
  public static ComponentFactory getInstance() {
    return instance;
  }

  @Override
  public Object create(ComponentContainer container) {
    // setOf collects the LibraryVersion values contributed through LibraryVersionComponent.
    return new DefaultUserAgentPublisher(
        container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
