/*
 * Read-only model of one advertisement entry, filled from JSON by field name. Expire holds a start
 * and an end date separated by " - ", and toString prints both fields.
 */
package com.zallalix.appcontroller.model;

/**
 * A promoted app: its store link, whose "id=" parameter is the package name, and its promotion
 * period, e.g. "01/01/2020 - 12/31/2020".
 */
public class Advertisement {
    private String expire;
    private String link;

    public String getExpire() {
        return this.expire;
    }

    public String getLink() {
        return this.link;
    }

    @Override
    public String toString() {
        return "Advertisement{link='" + this.link + '\'' + ", expire='" + this.expire + '\'' + '}';
    }
}
