// Stand-in for Firebase Components' ComponentRuntime (not served): registers components and creates each instance once.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances are created on first request. Every required dependency must have a value component
 * when the runtime is built; a set dependency may be empty.
 */
public class ComponentRuntime implements ComponentContainer {
    private final Map<Class<?>, Component<?>> values = new HashMap<>();
    private final Map<Class<?>, List<Component<?>>> sets = new HashMap<>();
    private final Map<Component<?>, Object> instances = new HashMap<>();

    public ComponentRuntime(List<Component<?>> components) {
        for (Component<?> component : components) {
            Class<?> anInterface = component.getInterface();
            if (component.isSetMember()) {
                sets.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
            } else if (values.put(anInterface, component) != null) {
                throw new IllegalArgumentException(
                        "Multiple components provide " + anInterface.getName() + ".");
            }
        }
        // No check for dependency cycles is made here, unlike Firebase, which rejects a cycle with
        // DependencyCycleException when the runtime is built; in this stub a cycle only surfaces
        // when instanceOf recurses.
        for (Component<?> component : components) {
            for (Dependency dependency : component.getDependencies()) {
                if (!dependency.isSet() && !values.containsKey(dependency.getInterface())) {
                    throw new IllegalArgumentException("Unsatisfied dependency for component "
                            + component.getInterface().getName() + ": "
                            + dependency.getInterface().getName());
                }
            }
        }
    }

    /**
     * Returns null when no component provides the interface.
     */
    @Override
    public <T> T get(Class<T> anInterface) {
        Component<?> component = values.get(anInterface);
        if (component == null) {
            return null;
        }
        return anInterface.cast(instanceOf(component));
    }

    /**
     * Returns the members in registration order; equal members appear once.
     */
    @Override
    public <T> Set<T> setOf(Class<T> anInterface) {
        Set<T> members = new LinkedHashSet<>();
        for (Component<?> component : sets.getOrDefault(anInterface, Collections.emptyList())) {
            members.add(anInterface.cast(instanceOf(component)));
        }
        return Collections.unmodifiableSet(members);
    }

    private synchronized Object instanceOf(Component<?> component) {
        Object instance = instances.get(component);
        if (instance == null) {
            instance = component.getFactory().create(this);
            instances.put(component, instance);
        }
        return instance;
    }
}
