/*
 * Keeps a last-in, first-out stack of visited pages in a list. addPage pushes onto the end,
 * getLastPage peeks at the top, and goToPreviousPage pops it. Both peek and pop return null when
 * the stack is empty.
 */
package nl.alvelia.teletekst.history;

import java.io.Serializable;
import java.util.ArrayList;

import nl.alvelia.teletekst.util.Log;

public class HistoryManager implements Serializable {

    private static final long serialVersionUID = 1L;
    private final ArrayList<Page> pages = new ArrayList<>();

    public HistoryManager() {
    }

    public void addPage(Page page) {
        // Both log lines run before the add, so the logged total is the count before this page; a
        // null page fails here on toString and is never added.
        Log.getInstance().v("add item to stack: " + page.toString());
        Log.getInstance().v("total items in stack: " + getCount());
        pages.add(page);
    }

    public int getCount() {
        return pages.size();
    }

    public boolean isFirst() {
        return pages.size() == 1;
    }

    public boolean isEmpty() {
        return pages.size() == 0;
    }

    public Page getLastPage() {
        if (getCount() > 0) {
            return pages.get(getCount() - 1);
        }
        return null;
    }

    public Page goToPreviousPage() {
        if (!isEmpty()) {
            // Returns the removed top page, not the one now beneath it; a caller wanting the page
            // to go back to should call getLastPage afterwards.
            return pages.remove(getCount() - 1);
        }
        return null;
    }
}
