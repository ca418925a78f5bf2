/*
 * Opens the local SQLite database, which holds a single bookmarks table created from a fixed
 * schema. When the stored version differs, the upgrade renames the old table and recreates it from
 * the current schema. It then copies across only the columns both tables share and drops the old
 * table, so saved bookmarks carry over between schema versions.
 */
package nl.alvelia.teletekst.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_BOOKMARKS_CREATE = "create table bookmarks (id integer primary key autoincrement, "
            + "title varchar(50) not null, page text not null,startpage int not null,"
            + "ordering int not null default 0" + ");";


    //update database version if there is any change in database
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "teletekst";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_BOOKMARKS_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The stored bookmarks are kept: the table is created anew and the columns it shares with
        // the old one are copied over.
        db.execSQL("ALTER TABLE bookmarks RENAME TO bookmarks_old");
        onCreate(db);
        List<String> columns = columnsOf(db, "bookmarks_old");
        // Keeps only the names found in both tables, in the old table's order; columns that exist
        // only in the new table take their declared defaults for copied rows.
        columns.retainAll(columnsOf(db, "bookmarks"));
        String shared = TextUtils.join(",", columns);
        db.execSQL("INSERT INTO bookmarks (" + shared + ") SELECT " + shared + " FROM bookmarks_old");
        db.execSQL("DROP TABLE bookmarks_old");
    }

    private static List<String> columnsOf(SQLiteDatabase db, String table) {
        // LIMIT 0 fetches no rows, but the cursor still reports the table's column names, which is
        // all that is needed here.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
