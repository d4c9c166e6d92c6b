/*
 * Base for SQLite open helpers: a subclass supplies its table statements, which onCreate runs in
 * array order when the file is first made, while onUpgrade leaves existing tables untouched.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a named database and runs its table statements when the file is first created.
 */
public abstract class SqliteHelperBase extends SQLiteOpenHelper {

    protected SqliteHelperBase(Context context, String name, int version) {
        // A null factory selects the default cursor factory.
        super(context, name, null, version);
    }

    protected abstract String[] getCreateStatements();

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : getCreateStatements()) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
