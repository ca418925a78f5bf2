/*
 * Dagger members injector for the Bookmarks activity. The constructor and the static create
 * factory only store the two providers, and injectMembers takes one value from each and hands it
 * to the matching setter. The setters are public and static, so a single field can also be set
 * without a full injectMembers pass.
 */
package nl.alvelia.teletekst.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.bookmark.BookmarkManager;

/**
 * Sets the bookmarkManager and tracker fields of Bookmarks. Each injection asks its provider for a
 * value.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Bookmarks_MembersInjector implements MembersInjector<Bookmarks> {
  // A new get call is made per injection, so whether activities share one BookmarkManager depends
  // on the provider's scope, not on this class.
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public Bookmarks_MembersInjector(Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<Bookmarks> create(Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new Bookmarks_MembersInjector(bookmarkManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(Bookmarks instance) {
    // bookmarkManager is set before tracker.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Assigns the field directly, so Bookmarks.bookmarkManager must keep this name and stay
  // non-private.
  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Bookmarks.bookmarkManager")
  public static void injectBookmarkManager(Bookmarks instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  // Like the manager setter, this writes Bookmarks.tracker directly, so that field follows the
  // same name and visibility rule.
  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Bookmarks.tracker")
  public static void injectTracker(Bookmarks instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
