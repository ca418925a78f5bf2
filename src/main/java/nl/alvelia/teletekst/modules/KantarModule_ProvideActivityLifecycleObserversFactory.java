/*
 * Supplies the list of lifecycle observers through Dagger's Factory interface. On each get it
 * obtains a SendKantarIdUponAppOpenedLifecycleObserver from its provider and passes it to the
 * module's provideActivityLifecycleObservers, which builds the list. The factory holds only the
 * module and that one provider, set once in the constructor.
 */
package nl.alvelia.teletekst.modules;

import androidx.lifecycle.LifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import nl.alvelia.teletekst.analytics.kantar.SendKantarIdUponAppOpenedLifecycleObserver;

public final class KantarModule_ProvideActivityLifecycleObserversFactory implements Factory<List<LifecycleObserver>> {
  private final KantarModule module;

  private final Provider<SendKantarIdUponAppOpenedLifecycleObserver> sendKantarIdUponAppOpenedLifecycleObserverProvider;

  public KantarModule_ProvideActivityLifecycleObserversFactory(KantarModule module,
      Provider<SendKantarIdUponAppOpenedLifecycleObserver> sendKantarIdUponAppOpenedLifecycleObserverProvider) {
    this.module = module;
    this.sendKantarIdUponAppOpenedLifecycleObserverProvider = sendKantarIdUponAppOpenedLifecycleObserverProvider;
  }

  /**
   * Each call fetches a new observer from the provider and asks the module for a new list; whether
   * those are shared objects depends on the provider and module.
   */
  @Override
  public List<LifecycleObserver> get() {
    return provideActivityLifecycleObservers(module, sendKantarIdUponAppOpenedLifecycleObserverProvider.get());
  }

  public static KantarModule_ProvideActivityLifecycleObserversFactory create(
      KantarModule module,
      Provider<SendKantarIdUponAppOpenedLifecycleObserver> sendKantarIdUponAppOpenedLifecycleObserverProvider) {
    return new KantarModule_ProvideActivityLifecycleObserversFactory(module, sendKantarIdUponAppOpenedLifecycleObserverProvider);
  }

  public static List<LifecycleObserver> provideActivityLifecycleObservers(KantarModule instance,
      SendKantarIdUponAppOpenedLifecycleObserver sendKantarIdUponAppOpenedLifecycleObserver) {
    // Only the returned list is checked for null: a null list throws a NullPointerException, but
    // the null check does not look at the list's elements.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityLifecycleObservers(sendKantarIdUponAppOpenedLifecycleObserver));
  }
}
