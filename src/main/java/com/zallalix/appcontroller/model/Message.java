/*
 * ORMLite entity for the message table. ORMLite builds rows through the no-argument constructor,
 * new messages come from the two-argument one, and setTime sets the stored time.
 */
package com.zallalix.appcontroller.model;

import app.controller.AppLog;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * A received push message, stored in app_controller.db with its receipt time in milliseconds.
 */
@DatabaseTable(tableName = "message")
public class Message {
    /**
     * generatedId lets the database assign the id, so a new row leaves it at zero.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String message;

    @DatabaseField
    private String title;

    @DatabaseField
    private long time;

    /**
     * ORMLite builds rows through this constructor.
     */
    Message() {
    }

    public Message(String message, String title) {
        this.message = message;
        this.title = title;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Creates the table only when it is absent, so repeated calls do no harm. An SQLException is
     * logged, not thrown, so the caller gets no sign that it failed.
     */
    public static void create(ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Message.class);
        } catch (SQLException e) {
            AppLog.logError("Message table: " + e.getMessage());
        }
    }
}
