package nl.alvelia.teletekst.bookmark;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One row of the bookmarks table. id is null until the row has been written.
 */
public class Bookmark {
    public String id;
    public String title;
    public String page;
    public int startpage;
    public int ordering;

    public Bookmark() {
    }

    public Bookmark(Cursor cursor) {
        fill(cursor);
    }

    /**
     * Reads the cursor's current row; columns the query left out keep their defaults.
     */
    public void fill(Cursor cursor) {
        if (cursor.isBeforeFirst() && !cursor.moveToFirst()) {
            return;
        }
        id = getString(cursor, BookmarkDatabaseAdapter.KEY_ROWID, id);
        title = getString(cursor, BookmarkDatabaseAdapter.KEY_TITLE, title);
        page = getString(cursor, BookmarkDatabaseAdapter.KEY_PAGE, page);
        startpage = getInt(cursor, BookmarkDatabaseAdapter.KEY_STARTPAGE, startpage);
        ordering = getInt(cursor, BookmarkDatabaseAdapter.KEY_ORDERING, ordering);
    }

    public ContentValues getAsContentValues() {
        ContentValues values = new ContentValues();
        values.put(BookmarkDatabaseAdapter.KEY_TITLE, title);
        values.put(BookmarkDatabaseAdapter.KEY_PAGE, page);
        values.put(BookmarkDatabaseAdapter.KEY_STARTPAGE, startpage);
        values.put(BookmarkDatabaseAdapter.KEY_ORDERING, ordering);
        return values;
    }

    private static String getString(Cursor cursor, String column, String fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? fallback : cursor.getString(index);
    }

    private static int getInt(Cursor cursor, String column, int fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? fallback : cursor.getInt(index);
    }
}
