package nl.alvelia.teletekst.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the "kantar" preferences on every get(); the context is read each time.
 */
public final class KantarModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final KantarModule module;

  private final Provider<Context> contextProvider;

  public KantarModule_ProvideSharedPreferencesFactory(KantarModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static KantarModule_ProvideSharedPreferencesFactory create(KantarModule module,
      Provider<Context> contextProvider) {
    return new KantarModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(KantarModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
