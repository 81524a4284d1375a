/*
 * Stores Message records through the DatabaseHelper message DAO, using a lazily created shared
 * instance. saveMessage returns false instead of throwing when the DAO raises an SQLException.
 */
package app.controller;

import android.content.Context;

import app.controller.db.DatabaseHelper;

import com.zallalix.appcontroller.model.Message;

import java.sql.SQLException;

public class MessageStore {

    private static MessageStore instance;
    private DatabaseHelper database;

    public MessageStore(Context context) {
        database = DatabaseHelper.getInstance(context);
    }

    public static MessageStore getInstance(Context context) {
        // Only the Context from the first call is used; later calls return the existing store and
        // ignore their argument.
        if(instance == null) {
            instance = new MessageStore(context);
        }
        return instance;
    }

    public boolean saveMessage(Message message) {
        try {
            database.getMessageDao().create(message);
            return true;
        }catch(SQLException ex) {
            return false;
        }


    }

}
