/*
 * Dagger members injector for the Main activity that fills its analyticsTracker, bookmarkManager
 * and teletekstApiService fields. The constructor and create only keep the three providers.
 * injectMembers takes one value from each and passes it to a static setter that writes the field
 * directly, so those Main fields must keep these names and stay non-private.
 */
package nl.alvelia.teletekst.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.bookmark.BookmarkManager;
import nl.alvelia.teletekst.network.TeletekstApiService;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Main_MembersInjector implements MembersInjector<Main> {
  // Supplies the Tracker stored in Main.analyticsTracker, a different field name from the tracker
  // field of the other activities.
  private final Provider<Tracker> analyticsTrackerProvider;

  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<TeletekstApiService> teletekstApiServiceProvider;

  public Main_MembersInjector(Provider<Tracker> analyticsTrackerProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<TeletekstApiService> teletekstApiServiceProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.teletekstApiServiceProvider = teletekstApiServiceProvider;
  }

  // The argument order here must match the constructor: tracker, bookmark manager, API service.
  public static MembersInjector<Main> create(Provider<Tracker> analyticsTrackerProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<TeletekstApiService> teletekstApiServiceProvider) {
    return new Main_MembersInjector(analyticsTrackerProvider, bookmarkManagerProvider, teletekstApiServiceProvider);
  }

  @Override
  public void injectMembers(Main instance) {
    // Fields are set in the order tracker, bookmark manager, API service, with one provider call
    // for each per injection.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectTeletekstApiService(instance, teletekstApiServiceProvider.get());
  }

  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Main.analyticsTracker")
  public static void injectAnalyticsTracker(Main instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Main.bookmarkManager")
  public static void injectBookmarkManager(Main instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  // The signature string ties this setter to Main.teletekstApiService by its full name.
  @InjectedFieldSignature("nl.alvelia.teletekst.activities.Main.teletekstApiService")
  public static void injectTeletekstApiService(Main instance,
      TeletekstApiService teletekstApiService) {
    instance.teletekstApiService = teletekstApiService;
  }
}
