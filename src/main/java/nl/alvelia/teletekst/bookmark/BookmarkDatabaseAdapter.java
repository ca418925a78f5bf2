/*
 * Stores bookmarks in the bookmarks table of the database opened through DatabaseHelper, with rows
 * looked up either by id or by page number. createOrUpdate is the write path: it looks up the page
 * first, then either reuses that row's id and updates it, or inserts a new row and records the row
 * id on the Bookmark. findAllItems returns every row as a Bookmark, sorted by ordering ascending.
 */
package nl.alvelia.teletekst.bookmark;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;

import nl.alvelia.teletekst.NOSContext;
import nl.alvelia.teletekst.util.DatabaseHelper;
import nl.alvelia.teletekst.util.Log;

/**
 * Wraps the bookmarks table. If opening the database fails, database stays null. create, findAllItems
 * and find by page check for that, so seeding the defaults still runs; update, delete and find by
 * id need an open database.
 */
class BookmarkDatabaseAdapter {

    private final Log log = Log.getInstance();

    private static final String DATABASE_TABLE = "bookmarks";

    public static final String KEY_ROWID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_PAGE = "page";
    public static final String KEY_STARTPAGE = "startpage";
    public static final String KEY_ORDERING = "ordering";

    private static final String[] QUERY_ALL_FIELDS = {KEY_ROWID, KEY_TITLE, KEY_PAGE, KEY_STARTPAGE, KEY_ORDERING};

    private SQLiteDatabase database = null;


    public BookmarkDatabaseAdapter(Context ctx) {
        DatabaseHelper dbHelper = new DatabaseHelper(ctx);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            // The constructor still returns normally, so callers get an adapter with a null
            // database. bookmarksDisabled is also set on NOSContext.
            Toast.makeText(ctx, "De favorieten functionaliteit is niet ondersteund op uw toestel en is daarom uitgeschakeld", Toast.LENGTH_LONG).show();
            NOSContext.bookmarksDisabled = true;
            e.printStackTrace();
        }
    }

    /**
     * Returns the new row id after an insert. Returns -1 after an update, after a failed insert,
     * and when no database is open, so -1 alone does not tell an update from a failure.
     */
    public long createOrUpdate(Bookmark bookm) {
        // Matching by page makes page the effective key: saving a second bookmark for the same
        // page overwrites that row instead of adding a new one. Example: saving page 601 while row
        // 7 holds 601 sets id to "7" and updates row 7.
        Bookmark oldbookm = find(bookm.page);
        if (oldbookm != null)
            bookm.id = oldbookm.id;

        // An empty-string id is treated like null, and the bookmark is inserted as new.
        if (bookm.id != null && !bookm.id.equals("")) {
            update(bookm);
            return -1;
        } else {
            long ret = create(bookm);
            return ret;
        }
    }

    private void update(Bookmark bookm) {
        log.v("update");
        // Overwrites every column given by getAsContentValues on the row whose id matches the
        // bookmark's id.
        database.update(DATABASE_TABLE, bookm.getAsContentValues(), KEY_ROWID + "=?",
                new String[]{bookm.id + ""});
    }

    private long create(Bookmark bookm) {
        log.v("create");
        if (database != null) {
            long rowid = database.insert(DATABASE_TABLE, null,
                    bookm.getAsContentValues());
            // The new row's id is kept, so a later delete of this bookmark finds its row.
            if (rowid != -1)
                bookm.id = Long.toString(rowid);
            return rowid;
        } else
            return -1;
    }

    public long delete(Bookmark bookmarkToDelete) {
        log.v("delete");
        // Returns the number of rows removed, which is 0 when no row has that id.
        return database.delete(DATABASE_TABLE, KEY_ROWID + "=?",
                new String[]{bookmarkToDelete.id + ""});
    }

    /**
     * Returns a new Bookmark even when no row matches. The cursor goes to fill before any move, so
     * positioning the cursor is left to fill.
     */
    public Bookmark find(long id) {
        Bookmark bm = new Bookmark();
        Cursor mCursor = database.query(DATABASE_TABLE, QUERY_ALL_FIELDS,
                KEY_ROWID + "=?", new String[]{Long.toString(id)}, null, null, null);
        bm.fill(mCursor);
        mCursor.close();
        return bm;
    }

    /**
     * Returns null for a null page, without an open database or when no row matches. If several
     * rows match, only the first is used.
     */
    Bookmark find(String paginanummer) {
        if (paginanummer == null || database == null)
            return null;
        Bookmark bm = null;
        String query = KEY_PAGE + "=?";
        Cursor mCursor = database.query(DATABASE_TABLE, QUERY_ALL_FIELDS,
                query, new String[]{paginanummer}, null, null, null);
        if (mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            bm = new Bookmark(mCursor);
        }
        mCursor.close();
        return bm;
    }

    public ArrayList<Bookmark> findAllItems() {
        ArrayList<Bookmark> result = new ArrayList<Bookmark>();
        if (database != null) {
            Cursor cursor = database.query(DATABASE_TABLE, QUERY_ALL_FIELDS,
                    null, null, null, null, KEY_ORDERING + " ASC");
            result = convertCursorToList(cursor);
            cursor.close();
        }
        return result;
    }

    /**
     * Reads from the first row until past the last, so an empty cursor gives an empty list because
     * it is already after last once moveToFirst runs. This method also closes the cursor.
     */
    private ArrayList<Bookmark> convertCursorToList(Cursor cursor) {
        ArrayList<Bookmark> result = new ArrayList<Bookmark>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(new Bookmark(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }
        return result;
    }
}
