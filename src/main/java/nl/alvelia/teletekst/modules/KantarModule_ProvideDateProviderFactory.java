/*
 * Supplies a DateProvider through Dagger's Factory interface, with no dependencies. Each get
 * delegates to the module's provideDateProvider, and a null result is rejected with a
 * NullPointerException.
 */
package nl.alvelia.teletekst.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.alvelia.teletekst.analytics.kantar.DateProvider;

public final class KantarModule_ProvideDateProviderFactory implements Factory<DateProvider> {
  private final KantarModule module;

  public KantarModule_ProvideDateProviderFactory(KantarModule module) {
    this.module = module;
  }

  @Override
  public DateProvider get() {
    return provideDateProvider(module);
  }

  public static KantarModule_ProvideDateProviderFactory create(KantarModule module) {
    return new KantarModule_ProvideDateProviderFactory(module);
  }

  public static DateProvider provideDateProvider(KantarModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateProvider());
  }
}
