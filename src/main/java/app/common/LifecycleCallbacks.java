package app.common;

/**
 * Marker for the activities of a host app that the app controller follows.
 */
public interface LifecycleCallbacks {
}
