/*
 * Shows a form for adding a bookmark or editing a stored one, chosen by the "bookmarkIndex" extra:
 * -1 or no value means a new bookmark. onCreate fills the page label, title field and start-page
 * checkbox from the "page" extra, or from the bookmark the BookmarkManager holds at that index.
 * The save button copies the fields into bm, then either edits in place or adds and tracks the
 * add, shows a toast and closes. Resume and pause report visibility to the page lifecycle
 * observer.
 */
package nl.alvelia.teletekst.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eoffice.android.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.sdk.analytics.PageLifecycleObserver;
import nl.alvelia.teletekst.analytics.PageNameFormatterKt;
import nl.alvelia.teletekst.analytics.events.page.OpenAddFavoritesEvent;
import nl.alvelia.teletekst.analytics.events.touch.FavoriteActionEvent;
import nl.alvelia.teletekst.bookmark.Bookmark;
import nl.alvelia.teletekst.bookmark.BookmarkManager;

@AndroidEntryPoint
public class AddBookmark extends Hilt_AddBookmark {
	/**
	 * Position of the bookmark being edited in the BookmarkManager, or -1 when adding a new one.
	 */
	private int bookmarkIndex = -1;
	private TextView page;
	private EditText title;
	private CheckBox startpage;
	private Bookmark bm = null;
	private String str_page;

	@Inject
	BookmarkManager bookmarkManager;

	@Inject
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.add_bookmark);
			bookmarkIndex = getIntent().getExtras().getInt("bookmarkIndex", -1);

			TextView header = findViewById(R.id.add_bookmark_header);
			TextView body = findViewById(R.id.body);

			// str_page keeps the page named in the save toast; in edit mode it is replaced by the
			// stored page.
			String page = str_page = getIntent().getExtras().getString("page");

			final Button save = findViewById(R.id.save);
			Button back = findViewById(R.id.back);

			this.page = findViewById(R.id.pageNR);
			this.page.setText(page);
			title = findViewById(R.id.bookmark_title);
			// The default title is "Pagina " plus the page, e.g. page "101" gives "Pagina 101",
			// with the cursor placed after it.
			title.setText("Pagina " + page);
			title.setSelection(title.length());
			startpage = findViewById(R.id.startpage);

			if (bookmarkIndex > -1) {
				header.setText("Bladwijzer wijzigen");
				body.setText("Bladwijzer wijzigen voor pagina: ");
				bm = bookmarkManager.getBookmark(bookmarkIndex);
				str_page = bm.page;
				this.page.setText(bm.page);
				this.title.setText(bm.title);
				// The start-page flag is stored as an int: 1 shows as checked, any other value as
				// unchecked.
				startpage.setChecked(bm.startpage == 1);
			} else {
				// new Bookmark
				bm = new Bookmark();
			}

			save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// bm is either the bookmark fetched in onCreate or a fresh one, so its fields
					// are overwritten here before saving.
					bm.page = AddBookmark.this.page.getText().toString();
					bm.title = AddBookmark.this.title.getText().toString();
					bm.startpage = (startpage.isChecked()) ? 1 : 0;

					// Only adding sends an analytics event; an edit goes straight to the manager
					// at the same index.
					if (bookmarkIndex > -1) {
						// editing
						bookmarkManager.editBookmark(bookmarkIndex, bm);
					} else {
						// adding
						tracker.track(new FavoriteActionEvent.Add(PageNameFormatterKt.formatPageForAnalytics(bm.page)));
						bookmarkManager.addBookmark(bm);
					}
					Toast.makeText(getApplicationContext(), "Favoriet voor pagina " + str_page + " opgeslagen.", Toast.LENGTH_LONG).show();
					finish();
				}
			});

			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});


		}
	}

	@Override
	protected void onResume() {
		tracker.track(new OpenAddFavoritesEvent());
		PageLifecycleObserver.INSTANCE.onShow();
		super.onResume();
	}

	@Override
	protected void onPause() {
		PageLifecycleObserver.INSTANCE.onPause();
		super.onPause();
	}
}
