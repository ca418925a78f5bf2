/*
 * Supplies a TeletekstApiService through Dagger's Factory interface. On each get it takes an
 * OkHttpClient from its provider and passes it to the module's provideTeletekstApiService. create
 * builds the factory, and the static method accepts a client directly.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.teletekst.network.TeletekstApiService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideTeletekstApiServiceFactory implements Factory<TeletekstApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideTeletekstApiServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call fetches a client and builds through the module again; sharing depends on the
   * provider's scoping.
   */
  @Override
  public TeletekstApiService get() {
    return provideTeletekstApiService(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideTeletekstApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideTeletekstApiServiceFactory(module, okHttpClientProvider);
  }

  public static TeletekstApiService provideTeletekstApiService(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null service reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTeletekstApiService(okHttpClient));
  }
}
