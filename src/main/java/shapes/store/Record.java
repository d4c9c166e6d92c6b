/*
 * Pairs a table name with the column values of one row, so rows can be inserted by table.
 */
package shapes.store;

import android.content.ContentValues;

public class Record {
    private String table;
    private ContentValues values;

    public Record(String table, ContentValues values) {
        this.table = table;
        this.values = values;
    }

    public String getTable() {
        return table;
    }

    public ContentValues getValues() {
        return values;
    }
}
