/*
 * Dagger members injector that fills AddBookmark's bookmarkManager and tracker fields from two
 * providers. The constructor and create only store the providers. injectMembers asks each provider
 * for a value and passes it to a static setter that assigns the field directly, so both fields
 * must keep these names and stay non-private.
 */
package nl.alvelia.teletekst.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.bookmark.BookmarkManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddBookmark_MembersInjector implements MembersInjector<AddBookmark> {
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public AddBookmark_MembersInjector(Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AddBookmark> create(
      Provider<BookmarkManager> bookmarkManagerProvider, Provider<Tracker> trackerProvider) {
    return new AddBookmark_MembersInjector(bookmarkManagerProvider, trackerProvider);
  }

  // Injection order is fixed: bookmarkManager first, then tracker, with one provider call each.
  @Override
  public void injectMembers(AddBookmark instance) {
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The signature string names the exact field this setter writes.
  @InjectedFieldSignature("nl.alvelia.teletekst.activities.AddBookmark.bookmarkManager")
  public static void injectBookmarkManager(AddBookmark instance,
      BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  @InjectedFieldSignature("nl.alvelia.teletekst.activities.AddBookmark.tracker")
  public static void injectTracker(AddBookmark instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
