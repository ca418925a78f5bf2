/*
 * Shows a star whose image reflects whether the current page is bookmarked, and toggles that state
 * on click through a BookmarkManager. setBookmarkManager must run before setCurrentPage for the
 * image to be right, and before any click. setCurrentPage sets the image and installs the click
 * handler, and without a manager the star shows as not bookmarked. A click either adds the page as
 * the first bookmark or removes every bookmark for it, then refreshes the star and the optional
 * display adapter.
 */
package nl.alvelia.teletekst.bookmark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.eoffice.android.R;

public class BookmarkStar extends AppCompatImageView {

    private BookmarkManager bmm;
    /**
     * Set by setStarIcon and read by the click handler to choose between adding and removing.
     */
    private boolean isBookmark = false;
    private String currentPage;
    private BaseAdapter displayAdapter = null;

    public BookmarkStar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBookmarkManager(BookmarkManager bmm) {
        this.bmm = bmm;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
        setStarIcon();
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBookmark) {
                    Bookmark newbm = new Bookmark();
                    // The bookmark goes to the front of the list.
                    newbm.page = currentPage;
                    newbm.startpage = 0;
                    newbm.title = currentPage;
                    bmm.addBookmarkAsFirst(newbm);
                } else {
                    int i = bmm.getIndexByPageNumber(currentPage);
                    // Repeats until no index is found, so duplicate bookmarks for the page are all
                    // removed. The index is looked up again after each removal because later
                    // positions shift down by one.
                    while (i >= 0) {
                        bmm.removeItem(i);
                        i = bmm.getIndexByPageNumber(currentPage);
                    }
                }
                setStarIcon();
                // Redraws the extra list given through setDisplayAdapter, if one was set.
                if (displayAdapter != null)
                    displayAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setStarIcon() {
        if (bmm != null && bmm.isBookmarked(currentPage)) {
            setBackgroundResource(R.drawable.button_favorite);
            isBookmark = true;
        } else {
            setBackgroundResource(R.drawable.button_favorite_disabled);
            isBookmark = false;
        }
        this.invalidate();
    }

    public void setDisplayAdapter(BaseAdapter displayAdapter) {
        this.displayAdapter = displayAdapter;
    }
}
