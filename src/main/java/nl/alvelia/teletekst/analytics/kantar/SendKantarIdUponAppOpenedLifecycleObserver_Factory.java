/*
 * Supplies SendKantarIdUponAppOpenedLifecycleObserver instances from three providers. get resolves
 * the Repository and IdProvider to instances at that moment. It passes the Instant provider on
 * unresolved, so the observer can ask it for a time whenever it needs one instead of holding one
 * value fixed at construction.
 */
package nl.alvelia.teletekst.analytics.kantar;

import dagger.internal.Factory;

import java.time.Instant;

import javax.inject.Provider;

public final class SendKantarIdUponAppOpenedLifecycleObserver_Factory implements Factory<SendKantarIdUponAppOpenedLifecycleObserver> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IdProvider> idProvider;

  private final Provider<Instant> dateProvider;

  public SendKantarIdUponAppOpenedLifecycleObserver_Factory(
      Provider<Repository> repositoryProvider, Provider<IdProvider> idProvider,
      Provider<Instant> dateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idProvider = idProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public SendKantarIdUponAppOpenedLifecycleObserver get() {
    return newInstance(repositoryProvider.get(), idProvider.get(), dateProvider);
  }

  public static SendKantarIdUponAppOpenedLifecycleObserver_Factory create(
      Provider<Repository> repositoryProvider, Provider<IdProvider> idProvider,
      Provider<Instant> dateProvider) {
    return new SendKantarIdUponAppOpenedLifecycleObserver_Factory(repositoryProvider, idProvider, dateProvider);
  }

  /**
   * Builds the observer from a ready Repository and IdProvider, for callers that already hold
   * instances. The time is still passed as a provider.
   */
  public static SendKantarIdUponAppOpenedLifecycleObserver newInstance(Repository repository,
      IdProvider idProvider, Provider<Instant> dateProvider) {
    return new SendKantarIdUponAppOpenedLifecycleObserver(repository, idProvider, dateProvider);
  }
}
