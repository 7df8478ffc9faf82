/*
 * Stores calculation history in one SQLite table, tbl_history, which onCreate builds and onUpgrade
 * drops and rebuilds. saveEntry writes a HistoryEntry's time, input and result as columns.
 * loadHistory reads every row back into HistoryEntry objects that carry the id SQLite generated.
 * deleteEntry and deleteById remove rows by that id.
 */
package calc.history;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import export.ExportContent;

public class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        // Database file "calculation_history" at version 1. Raising the version makes the helper
        // call onUpgrade, which discards every stored row.
        super(context, "calculation_history", null, 1);
    }

    public long clearHistory() {
        return getWritableDatabase().delete("tbl_history", null, null);
    }

    @SuppressLint("Range")
    public ArrayList<HistoryEntry> loadHistory() {
        ArrayList<HistoryEntry> arrayList = new ArrayList();
        // The query has no ORDER BY, so rows come back in no guaranteed order.
        Cursor cursorRawQuery = getReadableDatabase().rawQuery("SELECT * FROM tbl_history", null);
        try {
            if (cursorRawQuery.moveToFirst()) {
                do {
                    // A row that fails to convert is printed and skipped, so the remaining rows
                    // still load. This happens, for example, when getColumnIndex returns -1 for an
                    // absent column and the getter throws.
                    try {
                        // The result columns are read in the same swapped order saveEntry writes them.
                        arrayList.add(new HistoryEntry(Integer.valueOf(cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("id"))), new ExportContent(cursorRawQuery.getString(cursorRawQuery.getColumnIndex("input_format")), cursorRawQuery.getString(cursorRawQuery.getColumnIndex("input_data"))), new ExportContent(cursorRawQuery.getString(cursorRawQuery.getColumnIndex("result_data")), cursorRawQuery.getString(cursorRawQuery.getColumnIndex("result_format"))), cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("creation_time"))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursorRawQuery.moveToNext());
            }
            cursorRawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty when the table has no rows or the query throws.
        return arrayList;
    }

    public long saveEntry(HistoryEntry historyEntry) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("creation_time", Long.valueOf(historyEntry.getCreationTime()));
        contentValues.put("input_format", historyEntry.getInput().getFormat().name());
        contentValues.put("input_data", historyEntry.getInput().getData());
        // result_data holds the result's format and result_format its data.
        contentValues.put("result_data", historyEntry.getResult().getFormat().name());
        contentValues.put("result_format", historyEntry.getResult().getData());
        // The id column is left out so SQLite assigns it. The result is the new row id, or -1 if
        // the insert fails.
        return writableDatabase.insert("tbl_history", null, contentValues);
    }

    public long deleteById(long id) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            // Returns the number of rows removed, which is 0 when no row has this id. Any
            // exception is reported as -1.
            return writableDatabase.delete("tbl_history", "id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public long deleteEntry(HistoryEntry historyEntry) {
        // An entry with a null id was never read back from the table, so -1 is returned without
        // querying.
        return historyEntry.getId() != null ? deleteById(historyEntry.getId()) : -1;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("create table tbl_history(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, creation_time LONG, input_data TEXT, input_format TEXT,result_data TEXT,result_format TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS tbl_history");
        onCreate(database);
    }
}
