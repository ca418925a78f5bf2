/*
 * Supplies an Instant through Dagger's Factory interface, with no dependencies. Nothing is cached
 * here, so each get asks the module's provideInstant again, and a null result is rejected.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Instant;

public final class KantarModule_ProvideInstantFactory implements Factory<Instant> {
  private final KantarModule module;

  public KantarModule_ProvideInstantFactory(KantarModule module) {
    this.module = module;
  }

  @Override
  public Instant get() {
    return provideInstant(module);
  }

  public static KantarModule_ProvideInstantFactory create(KantarModule module) {
    return new KantarModule_ProvideInstantFactory(module);
  }

  public static Instant provideInstant(KantarModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstant());
  }
}
