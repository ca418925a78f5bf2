/*
 * Supplies an OkHttpClient through Dagger's Factory interface, with no dependencies. Each get
 * delegates to the module's provideOkHttpClient, and a null client is rejected with a
 * NullPointerException.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class KantarModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final KantarModule module;

  public KantarModule_ProvideOkHttpClientFactory(KantarModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static KantarModule_ProvideOkHttpClientFactory create(KantarModule module) {
    return new KantarModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(KantarModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
