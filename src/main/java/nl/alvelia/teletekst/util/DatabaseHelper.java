package nl.alvelia.teletekst.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * ordering defaults to 0 when an insert leaves it out.
     */
    private static final String DATABASE_DOSSIERS_CREATE = "create table bookmarks (id integer primary key autoincrement, "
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
        db.execSQL(DATABASE_DOSSIERS_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the bookmarks table and recreates it empty, so stored bookmarks
        // are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS bookmarks");
        onCreate(db);
    }
}
