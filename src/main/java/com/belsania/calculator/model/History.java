/*
 * Maps one row of the history table for ORMLite; the public constructor sets the time and value,
 * and the note can be set afterwards.
 */
package com.belsania.calculator.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One history row: the finished calculation, e.g. "12+3=15", its time in milliseconds and an
 * optional note.
 */
@DatabaseTable(tableName = "history")
public class History {

    /**
     * A boxed Long, so it stays null until ORMLite assigns the generated id on insert.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private long time;

    @DatabaseField
    private String value;

    @DatabaseField
    private String note;

    /**
     * ORMLite builds rows through this constructor.
     */
    History() {
    }

    /**
     * Leaves note null until setNote is called.
     */
    public History(long time, String value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
