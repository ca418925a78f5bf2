/*
 * Renders a bookmark list as rows from the bookmark_list_item layout, showing each title and a
 * start-page marker only where startpage is 1. The list is held by reference, so BookmarkManager's
 * edits to the same list show up after notifyDataSetChanged. setData has to run before the adapter
 * is shown, because getCount reads the list directly.
 */
package nl.alvelia.teletekst.bookmark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eoffice.android.R;

import java.util.ArrayList;

class BookmarksAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList<Bookmark> lijst;
	private final LayoutInflater inflater;

	public BookmarksAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return lijst.size();
	}

	@Override
	public Object getItem(int position) {
		return lijst.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever an item before it is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// A row is inflated only when the list view has no recycled one to pass in.
		if (convertView == null) {
			v = inflater.inflate(context.getResources().getLayout(
					R.layout.bookmark_list_item), null);
		} else {
			v = convertView;
		}
		Bookmark bm = lijst.get(position);

		TextView title = v.findViewById(R.id.title);
		TextView startpage = v.findViewById(R.id.startpage);

		title.setText(bm.title);
		if (bm.startpage == 1) {
			startpage.setVisibility(View.VISIBLE);
		} else {
			startpage.setVisibility(View.GONE);
		}
		return v;
	}

	public void setData(ArrayList<Bookmark> lijst2) {
		lijst = lijst2;
		this.notifyDataSetChanged();
	}

	public void removeItem(long id) {
		lijst.remove((int) id);
		this.notifyDataSetChanged();
	}
}
