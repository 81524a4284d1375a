/*
 * Opens the controller's ORMLite database and hands out one cached helper and one cached Message
 * DAO. getInstance obtains the helper through OpenHelperManager, which builds it with the given
 * Context. On a new database file, onCreate lets Message set up its storage through the connection
 * source. Callers then reach the rows through getMessageDao.
 */
package app.controller.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zallalix.appcontroller.model.Message;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * The file name within the app's database storage; changing it makes the helper open a
     * different, empty database.
     */
    private static final String DATABASE_NAME = "app_controller.db";
    /**
     * Raising this number makes SQLite call onUpgrade on existing installs instead of onCreate.
     */
    private static final int DATABASE_VERSION = 2;
    private Dao<Message, Integer> messageDao = null;

    /**
     * Process-wide cache filled by getInstance; nothing in this class clears it, so it lasts as
     * long as the process.
     */
    private static DatabaseHelper instance;


    /**
     * The first call caches the helper from OpenHelperManager. After that, the context passed in
     * is ignored.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }

        return instance;
    }

    /**
     * Passes a null cursor factory, so the default cursor is used, along with the version that
     * decides between onCreate and onUpgrade.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Runs only when the database file does not exist yet. Existing installs never reach it.
        Message.create(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    /**
     * The DAO is looked up once and then reused for as long as this helper lives.
     */
    public Dao<Message, Integer> getMessageDao() throws SQLException {
        if (messageDao == null) {
            // If getDao throws SQLException, the exception reaches the caller and the cache stays
            // null, so the next call tries the lookup again.
            messageDao = getDao(Message.class);
        }

        return messageDao;
    }
}
