/*
 * Robolectric tests of favourites across Main's star and strip, the Bookmarks list screen,
 * AddBookmark and the database behind BookmarkManager. Most tests check both what a screen shows
 * and what a fresh BookmarkManager reads back, so a change is proven stored and not just drawn.
 * The stub server is started before each test and supplies the pages. The stored favourites at the
 * start are 101, 601, 801, 818, 819, 703 and 730, in that order.
 */
package nl.alvelia.teletekst.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eoffice.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.AppTestSupport;
import nl.alvelia.teletekst.NOSContext;
import nl.alvelia.teletekst.bookmark.BookmarkManager;
import nl.alvelia.teletekst.bookmark.BookmarkStar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static nl.alvelia.teletekst.AppTestSupport.pageText;
import static nl.alvelia.teletekst.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Ignores every event, so BookmarkManager can be built in tests without analytics.
     */
    private final Tracker noTracking = event -> { };

    @Before
    public void startServer() {
        AppTestSupport.startStubServer();
    }

    /** The favourites as a new BookmarkManager reads them from the database, as after a restart. */
    private List<String> storedPages() {
        // A new manager reads straight from the database, so nothing Main holds in memory can make
        // a check pass.
        BookmarkManager restarted = new BookmarkManager(RuntimeEnvironment.getApplication(), noTracking);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < restarted.getBookmarkCount(); i++) {
            pages.add(restarted.getBookmark(i).page);
        }
        return pages;
    }

    /**
     * The strip's child labels in display order, which is the favourites' order.
     */
    private static List<String> strip(Main main) {
        ViewGroup strip = main.findViewById(R.id.bookmarksStrip);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            pages.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return pages;
    }

    /**
     * Stands in for a long press on a list row. The menu info carries the row as both position and
     * id, with no view.
     */
    private static MenuItem contextItem(int id, int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
    }

    @Test
    public void theStarAddsAndRemovesTheShownPageAndTheStripOpensAFavourite() {
        Main main = AppTestSupport.launchMain().get();
        // The stored favourites at the start, as drawn in the strip.
        assertEquals(List.of("101", "601", "801", "818", "819", "703", "730"), strip(main));
        // Page 102 is not a favourite, so the star starts in its off state here.
        main.findViewById(R.id.nextPage).performClick();
        waitFor(() -> pageText(main).startsWith("NIEUWS 102"));

        View star = main.findViewById(R.id.bookmarkStar);
        star.performClick();
        // A newly starred page goes to the front of the strip.
        assertEquals("102", strip(main).get(0));
        assertTrue(storedPages().contains("102"));
        // A second click on the same page removes it from both the strip and the database.
        star.performClick();
        assertFalse(strip(main).contains("102"));
        assertFalse(storedPages().contains("102"));

        ((ViewGroup) main.findViewById(R.id.bookmarksStrip)).getChildAt(2).performClick();
        // The third child of the strip is 801.
        waitFor(() -> pageText(main).startsWith("VOETBAL INDEX 801"));
    }

    @Test
    public void pagesStarredInTwoRunsStayFirstInTheOrderTheyWereStarred() {
        // Stars 102 and then 103, each through its own star and a freshly read manager.
        for (String page : new String[]{"102", "103"}) {
            // Each run reads the favourites anew, as after a restart, and stars one page.
            BookmarkStar star = new BookmarkStar(RuntimeEnvironment.getApplication(), null);
            star.setBookmarkManager(new BookmarkManager(RuntimeEnvironment.getApplication(), noTracking));
            star.setCurrentPage(page);
            star.performClick();
        }
        // The newest star comes first and both stay ahead of the starting favourites: 103, then
        // 102, then 101 and the rest.
        assertEquals(List.of("103", "102", "101", "601", "801", "818", "819", "703", "730"), storedPages());
    }

    @Test
    public void aDatabaseThatCannotOpenSwitchesFavouritesOffAndMainStillStarts() {
        // A folder where the database file belongs makes opening it fail.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("teletekst").mkdirs());
        // The finally block runs even when an assertion fails.
        try {
            Main main = AppTestSupport.launchMain().get();
            assertTrue(pageText(main).startsWith("NIEUWS INDEX 101"));
            // With the database unusable, the star is hidden instead of Main failing to start.
            assertEquals(View.GONE, main.findViewById(R.id.bookmarkStar).getVisibility());
        } finally {
            // Resets the switch kept on NOSContext, since it would otherwise outlast this test and
            // turn favourites off in the tests after it.
            NOSContext.bookmarksDisabled = false;
        }
    }

    @Test
    public void anUpdateOfTheDatabaseVersionKeepsTheStoredFavourites() {
        // The database name the app uses, so the manager opens this file.
        File path = RuntimeEnvironment.getApplication().getDatabasePath("teletekst");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // A bookmarks table holding one row for page 555, saved at version 5.
        old.execSQL("create table bookmarks (id integer primary key autoincrement, title varchar(50) not null, page text not null, startpage int not null)");
        old.execSQL("insert into bookmarks (title, page, startpage) values (?, ?, 0)", new Object[]{"Mijn pagina", "555"});
        old.setVersion(5);
        old.close();
        // 555 is not among the starting favourites, so finding it proves the manager kept the row
        // it found at version 5.
        assertTrue(storedPages().contains("555"));
    }

    @Test
    public void theFavouritesScreenHandsBackTheChosenPageAndEditsOrDeletes() {
        Main main = AppTestSupport.launchMain().get();
        ShadowActivity shadowMain = shadowOf(main);
        // Opens the favourites screen for a result. The captured request is used again at the end
        // to hand a result back to Main.
        shadowMain.clickMenuItem(R.id.menu_bookmarks);
        ShadowActivity.IntentForResult request = shadowMain.getNextStartedActivityForResult();

        Bookmarks bookmarks = Robolectric.buildActivity(Bookmarks.class, request.intent).setup().get();
        ListView list = bookmarks.findViewById(R.id.listView1);
        // Builds rows through the adapter itself. Row 0, "Index Nieuws", carries the start page
        // mark and row 1 does not.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Index Nieuws", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.startpage).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.startpage).getVisibility());

        // Row 2 is 801, which comes back to Main with RESULT_OK.
        list.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(bookmarks).getResultCode());
        assertEquals("801", shadowOf(bookmarks).getResultIntent().getStringExtra("page"));

        // A second screen, started without an intent, checks the context menu actions on row 1.
        Bookmarks again = Robolectric.buildActivity(Bookmarks.class).setup().get();
        again.onContextItemSelected(contextItem(R.id.wijzigen, 1));
        // Editing starts AddBookmark with the row's index.
        assertEquals(1, shadowOf(again).getNextStartedActivity().getIntExtra("bookmarkIndex", -1));
        // Deleting row 1 removes 601, so 801 moves up to row 1.
        again.onContextItemSelected(contextItem(R.id.verwijderen, 1));
        assertFalse(storedPages().contains("601"));
        // Opening row 1 after the delete gives 801, with result code 1 rather than RESULT_OK.
        again.onContextItemSelected(contextItem(R.id.openen, 1));
        assertEquals(1, shadowOf(again).getResultCode());
        assertEquals("801", shadowOf(again).getResultIntent().getStringExtra("page"));

        // Main opens what the favourites screen hands back, for both result codes.
        shadowMain.receiveResult(request.intent, 1, new Intent().putExtra("page", "703"));
        waitFor(() -> pageText(main).startsWith("WEER 703"));
    }

    @Test
    public void addAndEditAFavouriteWithTheStartPageThatMainOpensOn() {
        // The controller is kept so Main can be paused and resumed.
        ActivityController<Main> controller = AppTestSupport.launchMain();
        Main main = controller.get();
        // On a page that already is a favourite, "Favoriet toevoegen" edits it: no second copy.
        shadowOf(main).clickMenuItem(R.id.menu_add_bookmark);
        // Saves the form for the shown page 101 without changing anything.
        Robolectric.buildActivity(AddBookmark.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.save).performClick();
        // Pausing and resuming makes the strip reflect whatever Main does on returning from
        // AddBookmark.
        controller.pause().resume();
        assertEquals(1, Collections.frequency(strip(main), "101"));

        main.findViewById(R.id.nextPage).performClick();
        waitFor(() -> pageText(main).startsWith("NIEUWS 102"));
        shadowOf(main).clickMenuItem(R.id.menu_add_bookmark);
        Intent add = shadowOf(main).getNextStartedActivity();
        // The add intent carries the page Main shows.
        assertEquals("102", add.getStringExtra("page"));

        AddBookmark adding = Robolectric.buildActivity(AddBookmark.class, add).setup().get();
        ((EditText) adding.findViewById(R.id.bookmark_title)).setText("Kabinet");
        ((CheckBox) adding.findViewById(R.id.startpage)).setChecked(true);
        adding.findViewById(R.id.save).performClick();
        // Saving closes the form.
        assertTrue(adding.isFinishing());

        BookmarkManager stored = new BookmarkManager(RuntimeEnvironment.getApplication(), noTracking);
        // Checking the box made 102 the start page.
        assertEquals("102", stored.getStartPage());
        // The startpage flags add up to exactly 1, so the mark moved from 101 to 102 instead of
        // being copied.
        int starts = 0;
        for (int i = 0; i < stored.getBookmarkCount(); i++) {
            starts += stored.getBookmark(i).startpage;
        }
        assertEquals(1, starts);

        // Renaming another favourite (its box unchecked) keeps the start page.
        int index = stored.getIndexByPageNumber("601");
        // Opens the form in edit mode for 601 by its stored index.
        AddBookmark editing = Robolectric.buildActivity(AddBookmark.class,
                new Intent(main, AddBookmark.class).putExtra("bookmarkIndex", index)).setup().get();
        // The form starts filled with the stored title.
        assertEquals("Index Sport", ((EditText) editing.findViewById(R.id.bookmark_title)).getText().toString());
        ((EditText) editing.findViewById(R.id.bookmark_title)).setText("Sport");
        editing.findViewById(R.id.save).performClick();
        BookmarkManager restarted = new BookmarkManager(RuntimeEnvironment.getApplication(), noTracking);
        assertEquals("Sport", restarted.getBookmark(restarted.getIndexByPageNumber("601")).title);
        // Saving with the box unchecked leaves 102 as the start page.
        assertEquals("102", restarted.getStartPage());

        // A new launch opens on the start page 102 instead of 101.
        Main next = AppTestSupport.launchMain().get();
        assertTrue(pageText(next).startsWith("NIEUWS 102"));
    }
}
