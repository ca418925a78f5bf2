/*
 * Supplies a Repository through Dagger's Factory interface. On each get it fetches
 * SharedPreferences from its provider and passes them to the module's provideRepository. create
 * builds the factory, and the static provideRepository accepts the preferences directly.
 */
package nl.alvelia.teletekst.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.alvelia.teletekst.analytics.kantar.Repository;

public final class KantarModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final KantarModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public KantarModule_ProvideRepositoryFactory(KantarModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Nothing is cached here; each call fetches preferences again and asks the module for a
   * Repository.
   */
  @Override
  public Repository get() {
    return provideRepository(module, sharedPreferencesProvider.get());
  }

  public static KantarModule_ProvideRepositoryFactory create(KantarModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new KantarModule_ProvideRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static Repository provideRepository(KantarModule instance,
      SharedPreferences sharedPreferences) {
    // A null Repository from the module causes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(sharedPreferences));
  }
}
