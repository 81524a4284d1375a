/*
 * Creates a LibraryVersion on demand. It keeps a library name and a Context-based extractor; on
 * create it asks the container for the Context, runs the extractor on it and pairs the result with
 * the name.
 */
package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.q.LibraryVersionComponent.VersionExtractor;

/**
 * Defers version lookup until the component is created, when a Context is available.
 */
final class LibraryVersionFactory implements ComponentFactory {
  private final VersionExtractor<Context> extractor;
  private final String libraryName;

  private LibraryVersionFactory(String name, VersionExtractor<Context> extractor) {
    this.libraryName = name;
    this.extractor = extractor;
  }

  public static ComponentFactory create(String name, VersionExtractor<Context> extractor) {
    return new LibraryVersionFactory(name, extractor);
  }

  /**
   * The extractor runs once per creation and gets the container's Context.
   */
  @Override
  public Object create(ComponentContainer container) {
    // container.get(Context.class) relies on the required Context dependency that
    // LibraryVersionComponent.fromContext declares.
    return LibraryVersion.create(
        this.libraryName, this.extractor.extract(container.get(Context.class)));
  }
}
