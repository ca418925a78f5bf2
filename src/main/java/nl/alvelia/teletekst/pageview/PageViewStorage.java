/*
 * Counts views per page in shared preferences, keyed by the page string itself; a page never
 * viewed reads as zero.
 */
package nl.alvelia.teletekst.pageview;

import android.content.SharedPreferences;

public class PageViewStorage {

    private SharedPreferences mSharedPreference;

    public PageViewStorage(SharedPreferences sharedPreference) {
        mSharedPreference = sharedPreference;
    }

    public int getPageViews(String pageNumber) {
        return mSharedPreference.getInt(pageNumber, 0);
    }

    public void addPageView(String pageNumber) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        // The stored count is read and then rewritten plus one, and apply saves it in the
        // background.
        editor.putInt(pageNumber, getPageViews(pageNumber) + 1);
        editor.apply();
    }
}
