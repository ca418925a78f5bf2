/*
 * Supplies a single BookmarkManager for the component, built from the application context and the
 * injected analytics Tracker.
 */
package nl.alvelia.teletekst.modules

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import nl.alvelia.analytics.Tracker
import nl.alvelia.teletekst.bookmark.BookmarkManager

@Module
class BookmarkModule {

    @Provides
    @Singleton
    fun provideBookmarkManager(@ApplicationContext context: Context, tracker:Tracker): BookmarkManager {
        return BookmarkManager(context,tracker)
    }
}
