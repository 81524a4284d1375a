// Stand-in for Firebase Components' Dependency (not served): a required single instance or the set of an interface.
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> anInterface;
    private final boolean set;

    private Dependency(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, false);
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }

    Class<?> getInterface() {
        return anInterface;
    }

    boolean isSet() {
        return set;
    }
}
