/*
 * Supplies an IdGenerator through Dagger's Factory interface, with no dependencies. Each get calls
 * the module's provideIdGenerator, and a null result is rejected with a NullPointerException.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.alvelia.teletekst.analytics.kantar.IdGenerator;

public final class KantarModule_ProvideIdGeneratorFactory implements Factory<IdGenerator> {
  private final KantarModule module;

  public KantarModule_ProvideIdGeneratorFactory(KantarModule module) {
    this.module = module;
  }

  @Override
  public IdGenerator get() {
    return provideIdGenerator(module);
  }

  public static KantarModule_ProvideIdGeneratorFactory create(KantarModule module) {
    return new KantarModule_ProvideIdGeneratorFactory(module);
  }

  public static IdGenerator provideIdGenerator(KantarModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdGenerator());
  }
}
