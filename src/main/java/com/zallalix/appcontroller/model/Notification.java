/*
 * Carries one token, set once in the constructor and never changed.
 */
package com.zallalix.appcontroller.model;

/**
 * The registration sent to the app controller server: the messaging token of this install.
 */
public class Notification {
    private String token;

    public Notification(String token) {
        this.token = token;
    }
}
