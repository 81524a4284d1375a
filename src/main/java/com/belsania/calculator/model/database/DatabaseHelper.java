/*
 * Stores calculator History rows in a SQLite database through OrmLite. The constructor gets a DAO,
 * and onCreate builds the table when the database file is first created. Each public history
 * operation runs its DAO or table call inside TransactionManager.callInTransaction. An
 * SQLException is caught and printed, not thrown, so callers see a failure only through the return
 * value: false from the boolean methods, null from getHistories, and nothing at all from
 * clearAllHistories.
 */
package com.belsania.calculator.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belsania.calculator.model.History;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    // name of the database file for app
    private static final String DATABASE_NAME="calculator.db";

    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION=1;

    /**
     * DAO keyed by the Long id of History; it stays null if getDao fails in the constructor and is
     * set to null again by close, so the history methods depend on a successful construction and
     * must run before close.
     */
    private Dao<History, Long> mHistoryDao;

    public DatabaseHelper(Context context) {
        // A null cursor factory selects SQLite's default cursor; DATABASE_VERSION is the value
        // onUpgrade receives as newVersion once it is raised.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        try {
            mHistoryDao=getDao(History.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearAllHistories() {
        try {
            // Deletes every row but keeps the table itself, so onCreate does not need to run again
            // afterwards.
            TransactionManager.callInTransaction(connectionSource,
                    new Callable<History>() {
                        @Override
                        public History call() throws Exception {
                            TableUtils.clearTable(connectionSource, History.class);
                            return null;
                        }
                    });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        super.close();
        // The DAO reference is dropped after the underlying helper has closed its connection.
        mHistoryDao=null;
    }

    public boolean deleteHistory(final History history) {
        try {
            // Yields true once delete returns without throwing; the affected-row count is ignored,
            // so deleting a History with no matching row still gives true.
            return TransactionManager.callInTransaction(connectionSource,
                    new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            mHistoryDao.delete(history);
                            return true;
                        }
                    });
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after an SQLException was caught.
        return false;
    }

    public List<History> getHistories() {
        try {
            return TransactionManager.callInTransaction(connectionSource,
                    new Callable<List<History>>() {
                        @Override
                        public List<History> call() throws Exception {

                            return mHistoryDao.queryForAll();
                        }
                    });
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Callers must handle null here, which is distinct from the empty list returned when the
        // table has no rows.
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        try {
            // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so
            // the table is created once per install.
            TableUtils.createTable(connectionSource, History.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    /**
     * Inserts or updates the row matching the History id. Returns false after an SQLException
     * was caught.
     */
    public boolean setHistory(final History history) {

        try {

            // The callable's result is discarded; success depends only on whether an SQLException
            // escapes the transaction.
            TransactionManager.callInTransaction(connectionSource, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {

                    mHistoryDao.createOrUpdate(history);

                    return true;
                }
            });

        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
