/*
 * Supplies a BookmarkManager through Dagger's Factory interface. On each get it pulls a Context
 * and a Tracker from their providers and passes them to the module's provideBookmarkManager.
 * create builds the factory, and the static provideBookmarkManager serves callers that already
 * hold the arguments.
 */
package nl.alvelia.teletekst.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.bookmark.BookmarkManager;

public final class BookmarkModule_ProvideBookmarkManagerFactory implements Factory<BookmarkManager> {
  private final BookmarkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  public BookmarkModule_ProvideBookmarkManagerFactory(BookmarkModule module,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Context provider is asked before the Tracker
   * provider.
   */
  @Override
  public BookmarkManager get() {
    return provideBookmarkManager(module, contextProvider.get(), trackerProvider.get());
  }

  public static BookmarkModule_ProvideBookmarkManagerFactory create(BookmarkModule module,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    return new BookmarkModule_ProvideBookmarkManagerFactory(module, contextProvider, trackerProvider);
  }

  public static BookmarkManager provideBookmarkManager(BookmarkModule instance, Context context,
      Tracker tracker) {
    // A null result from the module ends in a NullPointerException from checkNotNullFromProvides
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkManager(context, tracker));
  }
}
