/*
 * Supplies an IdProvider through Dagger's Factory interface. On each get it pulls a Context, an
 * IdGenerator and an IdCache from three providers and passes them to the module's
 * provideIdProvider. Through those providers this factory sits above the IdGenerator and IdCache
 * factories, so asking for one IdProvider can trigger their get calls too.
 */
package nl.alvelia.teletekst.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.teletekst.analytics.kantar.IdCache;
import nl.alvelia.teletekst.analytics.kantar.IdGenerator;
import nl.alvelia.teletekst.analytics.kantar.IdProvider;

public final class KantarModule_ProvideIdProviderFactory implements Factory<IdProvider> {
  private final KantarModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IdGenerator> generatorProvider;

  private final Provider<IdCache> cacheProvider;

  public KantarModule_ProvideIdProviderFactory(KantarModule module,
      Provider<Context> contextProvider, Provider<IdGenerator> generatorProvider,
      Provider<IdCache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.generatorProvider = generatorProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Providers are queried in argument order (context, generator, then cache), and each call
   * repeats all three lookups since nothing is cached here.
   */
  @Override
  public IdProvider get() {
    return provideIdProvider(module, contextProvider.get(), generatorProvider.get(), cacheProvider.get());
  }

  public static KantarModule_ProvideIdProviderFactory create(KantarModule module,
      Provider<Context> contextProvider, Provider<IdGenerator> generatorProvider,
      Provider<IdCache> cacheProvider) {
    return new KantarModule_ProvideIdProviderFactory(module, contextProvider, generatorProvider, cacheProvider);
  }

  public static IdProvider provideIdProvider(KantarModule instance, Context context,
      IdGenerator generator, IdCache cache) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so callers
    // never receive a null IdProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideIdProvider(context, generator, cache));
  }
}
