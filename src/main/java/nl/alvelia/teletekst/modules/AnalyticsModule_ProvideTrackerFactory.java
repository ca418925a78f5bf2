/*
 * Supplies a Tracker through Dagger's Factory interface. Each get call fetches a Context and an
 * IdProvider from their providers and hands both to the module's provideTracker. The static create
 * builds the factory, and the static provideTracker can be called directly when the arguments are
 * already at hand.
 */
package nl.alvelia.teletekst.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.analytics.kantar.IdProvider;

public final class AnalyticsModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IdProvider> kantarIdProvider;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<IdProvider> kantarIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kantarIdProvider = kantarIdProvider;
  }

  /**
   * No caching happens here, so each call asks both providers and the module again.
   */
  @Override
  public Tracker get() {
    return provideTracker(module, contextProvider.get(), kantarIdProvider.get());
  }

  public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<IdProvider> kantarIdProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, contextProvider, kantarIdProvider);
  }

  public static Tracker provideTracker(AnalyticsModule instance, Context context,
      IdProvider kantarIdProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null Tracker ever leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(context, kantarIdProvider));
  }
}
