// Stand-in for Firebase Components' ComponentFactory (not served): creates a component's instance.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
