/*
 * Lists the saved bookmarks through the BookmarkManager's adapter and hands the chosen page back
 * to the activity that started this one. A tap returns the page with RESULT_OK and tracks a
 * navigation event. A long press opens a context menu that can open, edit or remove the bookmark
 * at that list position. Editing starts AddBookmark with the position as its index, so list
 * positions and manager indices must line up.
 */
package nl.alvelia.teletekst.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eoffice.android.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.sdk.analytics.PageLifecycleObserver;
import nl.alvelia.teletekst.analytics.PageNameFormatterKt;
import nl.alvelia.teletekst.analytics.events.page.OpenFavoritesEvent;
import nl.alvelia.teletekst.analytics.events.touch.FavoriteActionEvent;
import nl.alvelia.teletekst.analytics.events.touch.NavigateToPageEvent;
import nl.alvelia.teletekst.bookmark.Bookmark;
import nl.alvelia.teletekst.bookmark.BookmarkManager;
import nl.alvelia.teletekst.util.Log;

@AndroidEntryPoint
public class Bookmarks extends Hilt_Bookmarks {

    /**
     * Its adapter backs the list, and list positions index into it.
     */
    @Inject
    BookmarkManager bookmarkManager;

    @Inject
    Tracker tracker;

    /**
     * Shared logger, used here for the verbose click trace.
     */
    private final Log log = Log.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.bookmarks);

            /* create listview */
            ListView listView = findViewById(R.id.listView1);

            // The same adapter is read again in each handler to map a list position to a Bookmark.
            listView.setAdapter(bookmarkManager.getAdapter());
            listView.setOnItemClickListener(itemClick);

            // Long-pressing a row then calls onCreateContextMenu, and the picked item lands in
            // onContextItemSelected.
            registerForContextMenu(listView);
        }
    }

    /**
     * clicklistener for the listview items that directly opens the bookmark
     */
    private final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // launch view intent
            Intent intent = new Intent(
                    Bookmarks.this.getBaseContext(), Main.class);
            // The list position indexes the manager's adapter directly; e.g. tapping the third row
            // reads getItem(2).
            String page = ((Bookmark) bookmarkManager.getAdapter().getItem(position)).page;
            log.v("item[" + position + "] clicked: " + page);
            intent.putExtra("page", page);
            intent.addFlags(-1);

            tracker.track(new NavigateToPageEvent.FromFavorites(PageNameFormatterKt.formatPageForAnalytics(page)));

            // The page travels back in the result intent to whoever started this activity for a
            // result, then the list closes.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    protected void onResume() {
        // Tracked on every resume, including a return from the edit screen.
        tracker.track(new OpenFavoritesEvent());
        PageLifecycleObserver.INSTANCE.onShow();
        super.onResume();
    }

    @Override
    protected void onPause() {
        PageLifecycleObserver.INSTANCE.onPause();
        super.onPause();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnCreateContextMenuListener#onCreateContextMenu(android
     * .view.ContextMenu, android.view.View,
     * android.view.ContextMenu.ContextMenuInfo)
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The menu items come from the bookmark_context_menu resource, inflated into the menu
        // passed in.
        menu.setHeaderTitle("Opties:");

        MenuInflater inflater = new MenuInflater(this);

        inflater.inflate(R.menu.bookmark_context_menu, menu);

        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onContextItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info;
        try {
            // Only menus built for adapter rows carry AdapterContextMenuInfo; any other info makes
            // the cast fail, and the method returns false without acting.
            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (ClassCastException e) {
            return false;
        }

        if (item.getItemId() == R.id.openen) {
			/* open bookmark selected */
            Intent intent = new Intent();
            intent.putExtra("page", ((Bookmark) bookmarkManager.getAdapter().getItem(info.position)).page);
            // This path returns RESULT_FIRST_USER, while a list tap returns RESULT_OK. A caller
            // must accept both codes to open the page.
            setResult(RESULT_FIRST_USER, intent);
            finish();
        } else if (item.getItemId() == R.id.wijzigen) {
			/* edit bookmark selected */
            Intent intent = new Intent();
            intent.setClass(this, AddBookmark.class);
            // AddBookmark reads this with getInt and looks up the bookmark at that index, so the
            // value must be a manager index.
            intent.putExtra("bookmarkIndex", info.position);
            startActivity(intent);
        } else if (item.getItemId() == R.id.verwijderen) {
			/* remove bookmark selected */
            tracker.track(new FavoriteActionEvent.Remove(PageNameFormatterKt.formatPageForAnalytics(((Bookmark) bookmarkManager.getAdapter().getItem(info.position)).page)));
            bookmarkManager.removeItem(info.position);
        }
        // Any item id, matched or not, is reported as handled once the cast has succeeded.
        return true;
    }
}
