package nl.alvelia.teletekst.bookmark;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import java.util.ArrayList;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.analytics.events.deprecated.FavoriteAddEvent;
import nl.alvelia.teletekst.analytics.events.deprecated.FavoriteRemoveEvent;
import nl.alvelia.teletekst.util.Log;

/**
 * lijst is the in-memory copy of the bookmarks, and changes are written through to the database.
 * The same list object is given to BookmarksAdapter, so edits here appear there after
 * notifyDataSetChanged.
 */
public class BookmarkManager {

    private final Tracker analyticsTracker;
    private final BookmarkDatabaseAdapter helper;
    private final BookmarksAdapter adapter;
    private final SharedPreferences prefs;
    private ArrayList<Bookmark> lijst = null;

    public BookmarkManager(Context context, Tracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        helper = new BookmarkDatabaseAdapter(context);
        adapter = new BookmarksAdapter(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Loads lijst up front, because most methods use it without a null check.
        getBookmarks();
    }

	/**
	 * Toevoegen nieuwe bookmark als laatste
	 */
	public void addBookmark(Bookmark bookmark) {
        Log.getInstance().d(String.format("Adding bookmark for page %s", bookmark.page));
        // Its ordering follows the last one's, so it stays last when the list is read again.
        bookmark.ordering = lijst.isEmpty() ? 0 : lijst.get(lijst.size() - 1).ordering + 1;
        lijst.add(bookmark);
        analyticsTracker.track(new FavoriteAddEvent());
        if (bookmark.startpage == 1) {
            // Index of the item just appended.
            setStartPage(lijst.size() - 1, bookmark.startpage);
        }
        save();
        adapter.notifyDataSetChanged();
    }
    /**
     * Toevoegen nieuwe bookmark als eerste
     */
    public void addBookmarkAsFirst(Bookmark bookmark) {
        Log.getInstance().d(String.format("Adding bookmark for page %s", bookmark.page));
        // Its ordering is below the first one's, so it stays first when the list is read again.
        bookmark.ordering = lijst.isEmpty() ? 0 : lijst.get(0).ordering - 1;
        lijst.add(0,bookmark);
        analyticsTracker.track(new FavoriteAddEvent());
        if (bookmark.startpage == 1) {
            setStartPage(0, bookmark.startpage);
        }
        save();
        adapter.notifyDataSetChanged();
    }

	/**
	 * Het huidig geadministreerd aantal bookmarks
	 */
	public int getBookmarkCount() {
		return lijst.size();
	}

	public boolean isBookmarked(String currentPage) {
		for (Bookmark b : lijst) {
			if (b.page.equals(currentPage))
				return true;
		}
		return false;

	}

	/**
	 * Upserts every bookmark by page number. Rows for removed bookmarks are left alone here,
	 * because removeItem deletes those itself.
	 */
	private void save() {
		for (Bookmark bookmark : lijst) {
			helper.createOrUpdate(bookmark);
		}
	}

	/**
	 * verwijder element
	 */
	public void removeItem(long id) {
		// id is a list position. The int cast selects remove-by-index; a long would box and call
		// remove(Object).
		Bookmark deleted = lijst.remove((int) id);
		analyticsTracker.track(new FavoriteRemoveEvent());
        helper.delete(deleted);
		adapter.notifyDataSetChanged();
	}

	public Bookmark getBookmark(int pos) {
		// Positions out of range give null instead of throwing.
		if (pos > -1 && pos < lijst.size())
			return lijst.get(pos);

		return null;
	};

	public Bookmark editBookmark(int pos, Bookmark bm) {
		// The start-page flag is applied and saved on the entry currently at pos, then bm replaces
		// it. Unchecked, only that entry loses its flag; the other start page stays. Returns the
		// replaced entry.
		if (bm.startpage == 1) {
			setStartPage(pos, bm.startpage);
		} else {
			lijst.get(pos).startpage = 0;
			save();
			adapter.notifyDataSetChanged();
		}
		return lijst.set(pos, bm);
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Keeps at most one start page: every flag is cleared, then pos gets i. Only a checked start
	 * page (i = 1) comes here, so another favourite's flag is cleared only for a new one. Saves the
	 * whole list.
	 */
	private void setStartPage(int pos, int i) {
		for (Bookmark b : lijst) {
			b.startpage = 0;
		}
		lijst.get(pos).startpage = i;
		save(); // set in database
		adapter.notifyDataSetChanged();
	}
	
	public String getStartPage( ) {
		if (lijst==null) getBookmarks();
		for (Bookmark b : lijst) {
			if (b.startpage==1) return b.page;
		}
		// Falls back to page 101 when no bookmark is flagged as start page.
		return "101";
	}

	/**
	 * Runs once per instance. On first launch it seeds seven defaults, with page 101 as start page
	 * and ordering 0 to 6. A preference flag stops re-seeding, even after the user deletes them.
	 */
	private void getBookmarks() {
		if (lijst != null)
			return;

		String defaultFav = "defaultFavoritesAdded";
		if (!prefs.getBoolean(defaultFav, false)) {
			// voeg default bookmarks hier
			Bookmark b = new Bookmark();
			b.page = "101";
			b.startpage = 1;
			b.title = "Index Nieuws";
			b.ordering = 0;
			helper.createOrUpdate(b);

			Bookmark b1 = new Bookmark();
			b1.page = "601";
			b1.startpage = 0;
			b1.title = "Index Sport";
			b1.ordering = 1;
			helper.createOrUpdate(b1);
			
			Bookmark b4 = new Bookmark();
			b4.page = "801";
			b4.startpage = 0;
			b4.title = "Index Voetbal";
			b4.ordering = 2;
			helper.createOrUpdate(b4);

			Bookmark b5 = new Bookmark();
			b5.page = "818";
			b5.startpage = 0;
			b5.title = "Programma/uitslagen Eredivisie";
			b5.ordering = 3;
			helper.createOrUpdate(b5);
			
			Bookmark b6 = new Bookmark();
			b6.page = "819";
			b6.startpage = 0;
			b6.title = "Stand Eredivisie";
			b6.ordering = 4;
			helper.createOrUpdate(b6);
			
			Bookmark b2 = new Bookmark();
			b2.page = "703";
			b2.startpage = 0;
			b2.title = "Weer";
			b2.ordering = 5;
			helper.createOrUpdate(b2);

			Bookmark b3 = new Bookmark();
			b3.page = "730";
			b3.startpage = 0;
			b3.title = "Verkeersinformatie";
			b3.ordering = 6;
			helper.createOrUpdate(b3);

			// The flag is written only after all inserts, and commit writes synchronously. If
			// seeding is interrupted it reruns, and createOrUpdate's page match prevents duplicate
			// rows.
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean(defaultFav, true);
			edit.commit();
		}

		lijst = helper.findAllItems();
		adapter.setData(lijst);
	}

	/**
	 * Returns the first index whose page equals itemLabel, or -1.
	 */
	public int getIndexByPageNumber(String itemLabel) {
		for(int i = 0; i < lijst.size(); i++)
			if(lijst.get(i).page.equals(itemLabel)) return i;
		return -1;
	}
}
