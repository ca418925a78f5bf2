/*
 * Supplies an IdCache through Dagger's Factory interface. On each get it pulls a Repository and a
 * DateProvider from their providers and passes both to the module's provideIdCache. create builds
 * the factory, and the static provideIdCache accepts the arguments directly.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.teletekst.analytics.kantar.DateProvider;
import nl.alvelia.teletekst.analytics.kantar.IdCache;
import nl.alvelia.teletekst.analytics.kantar.Repository;

public final class KantarModule_ProvideIdCacheFactory implements Factory<IdCache> {
  private final KantarModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DateProvider> dateProvider;

  public KantarModule_ProvideIdCacheFactory(KantarModule module,
      Provider<Repository> repositoryProvider, Provider<DateProvider> dateProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dateProvider = dateProvider;
  }

  /**
   * The Repository provider is asked first, then the DateProvider provider, following Java's
   * left-to-right argument order.
   */
  @Override
  public IdCache get() {
    return provideIdCache(module, repositoryProvider.get(), dateProvider.get());
  }

  public static KantarModule_ProvideIdCacheFactory create(KantarModule module,
      Provider<Repository> repositoryProvider, Provider<DateProvider> dateProvider) {
    return new KantarModule_ProvideIdCacheFactory(module, repositoryProvider, dateProvider);
  }

  public static IdCache provideIdCache(KantarModule instance, Repository repository,
      DateProvider dateProvider) {
    // A null IdCache from the module causes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideIdCache(repository, dateProvider));
  }
}
