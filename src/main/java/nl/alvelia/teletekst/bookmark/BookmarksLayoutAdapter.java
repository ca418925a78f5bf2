/*
 * Shows the bookmarks as bold, white page-number tiles, reading the count and items straight from
 * a BookmarkManager instead of keeping a copy. Tapping a tile passes its page number to the
 * OnNavigateListener set through setOnNaviagteListener, which must be set before any tap.
 */
package nl.alvelia.teletekst.bookmark;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eoffice.android.R;

import nl.alvelia.teletekst.view.TeletekstView;

public class BookmarksLayoutAdapter extends BaseAdapter {

	private final Context context;
	private final BookmarkManager bookmarkManager;
	private TeletekstView.OnNavigateListener onNavigateListener;

	public BookmarksLayoutAdapter(Context context, BookmarkManager bookmarkManager) {
		this.context = context;
		this.bookmarkManager = bookmarkManager;
	}

	@Override
	public int getCount() {
		return bookmarkManager.getBookmarkCount();
	}

	@Override
	public Object getItem(int position) {
		return bookmarkManager.getBookmark(position);
	};

	@Override
	public long getItemId(int position) {
		// The position serves as the id, matching BookmarkManager's position-based getBookmark.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Bookmark item = bookmarkManager.getBookmark(position);

		TextView textview;
		// Styling is applied only when a new TextView is made; a recycled one keeps its styling
		// and only gets new text and a new listener.
		if (convertView == null) {
			textview = new TextView(context);
			textview.setBackgroundResource(R.drawable.button_favorite_background);
			textview.setTextSize(25);
			textview.setTextColor(Color.WHITE);
			textview.setGravity(Gravity.CENTER);
			textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else {
			textview = (TextView) convertView;
		}

		textview.setText(item.page);
		// A fresh listener is attached on every bind, so a recycled tile navigates to the bookmark
		// now at its position and not to the one it showed before.
		textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNavigateListener.pageClicked(item.page);
			}
		});
		return textview;
	}

	public void setOnNaviagteListener(TeletekstView.OnNavigateListener onNavigateListener) {
		this.onNavigateListener = onNavigateListener;
	}
}
