/*
 * Supplies a RegistrationService through Dagger's Factory interface. On each get it takes an
 * OkHttpClient from its provider and passes it to the module's provideRegistrationService. create
 * builds the factory, and the static method serves callers already holding a client.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.teletekst.analytics.kantar.RegistrationService;

import okhttp3.OkHttpClient;

public final class KantarModule_ProvideRegistrationServiceFactory implements Factory<RegistrationService> {
  private final KantarModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public KantarModule_ProvideRegistrationServiceFactory(KantarModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The client comes from the provider on every call, so whether services share one client depends
   * on that provider.
   */
  @Override
  public RegistrationService get() {
    return provideRegistrationService(module, okHttpClientProvider.get());
  }

  public static KantarModule_ProvideRegistrationServiceFactory create(KantarModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new KantarModule_ProvideRegistrationServiceFactory(module, okHttpClientProvider);
  }

  public static RegistrationService provideRegistrationService(KantarModule instance,
      OkHttpClient okHttpClient) {
    // A null service from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationService(okHttpClient));
  }
}
