// Stand-in for Firebase Components' Component (not served): how to build one interface's instance, alone or as a set member.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A value component provides the single instance of its interface; a set component adds one
 * member to the set of its interface.
 */
public final class Component<T> {
    private final Class<T> anInterface;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final boolean setMember;

    private Component(Class<T> anInterface, List<Dependency> dependencies,
            ComponentFactory<T> factory, boolean setMember) {
        this.anInterface = anInterface;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(dependencies));
        this.factory = factory;
        this.setMember = setMember;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface, false);
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
        return new Builder<>(anInterface, true);
    }

    public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
        return intoSetBuilder(anInterface).factory(container -> value).build();
    }

    public static <T> Component<T> of(T value, Class<T> anInterface) {
        return builder(anInterface).factory(container -> value).build();
    }

    Class<T> getInterface() {
        return anInterface;
    }

    List<Dependency> getDependencies() {
        return dependencies;
    }

    ComponentFactory<T> getFactory() {
        return factory;
    }

    boolean isSetMember() {
        return setMember;
    }

    public static final class Builder<T> {
        private final Class<T> anInterface;
        private final boolean setMember;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> anInterface, boolean setMember) {
            this.anInterface = anInterface;
            this.setMember = setMember;
        }

        public Builder<T> add(Dependency dependency) {
            // Nothing checks here that the dependency differs from this component's own interface,
            // while the real builder throws IllegalArgumentException for that.
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(anInterface, dependencies, factory, setMember);
        }
    }
}
