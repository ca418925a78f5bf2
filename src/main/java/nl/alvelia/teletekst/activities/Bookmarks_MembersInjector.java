package nl.alvelia.teletekst.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.bookmark.BookmarkManager;

/**
 * Sets the bm and tracker fields of Bookmarks. Each injection asks its provider for a value.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Bookmarks_MembersInjector implements MembersInjector<Bookmarks> {
  private final Provider<BookmarkManager> bmProvider;

  private final Provider<Tracker> trackerProvider;

  public Bookmarks_MembersInjector(Provider<BookmarkManager> bmProvider,
      Provider<Tracker> trackerProvider) {
    this.bmProvider = bmProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<Bookmarks> create(Provider<BookmarkManager> bmProvider,
      Provider<Tracker> trackerProvider) {
    return new Bookmarks_MembersInjector(bmProvider, trackerProvider);
  }

  @Override
  public void injectMembers(Bookmarks instance) {
    // onCreate and onResume read both fields, so they must be set before either runs.
    injectBm(instance, bmProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Assigns the field directly, so Bookmarks.bm must keep this name and stay non-private.
  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Bookmarks.bm")
  public static void injectBm(Bookmarks instance, BookmarkManager bm) {
    instance.bm = bm;
  }

  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Bookmarks.tracker")
  public static void injectTracker(Bookmarks instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
