/*
 * Fills the two injected fields of NOSApplication. injectMembers pulls one value from each
 * provider and assigns it directly to the instance, first the lifecycle observers, then the worker
 * factory.
 */
package nl.alvelia.teletekst;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.LifecycleObserver;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NOSApplication_MembersInjector implements MembersInjector<NOSApplication> {
  private final Provider<List<LifecycleObserver>> lifecycleObserversProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public NOSApplication_MembersInjector(Provider<List<LifecycleObserver>> lifecycleObserversProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.lifecycleObserversProvider = lifecycleObserversProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<NOSApplication> create(
      Provider<List<LifecycleObserver>> lifecycleObserversProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new NOSApplication_MembersInjector(lifecycleObserversProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(NOSApplication instance) {
    // get() runs on every call, so each injection receives whatever the binding's scope yields,
    // possibly a new list.
    injectLifecycleObservers(instance, lifecycleObserversProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // The static setters let code assign one field without providers; because they write the fields
  // directly, those fields cannot be private.
  public static void injectLifecycleObservers(NOSApplication instance,
      List<LifecycleObserver> lifecycleObservers) {
    instance.lifecycleObservers = lifecycleObservers;
  }

  public static void injectWorkerFactory(NOSApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
