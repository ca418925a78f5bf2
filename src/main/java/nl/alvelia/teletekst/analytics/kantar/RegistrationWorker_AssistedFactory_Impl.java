/*
 * Implements RegistrationWorker_AssistedFactory by passing each create call to a
 * RegistrationWorker_Factory. The caller supplies the Context and WorkerParameters, and the
 * delegate adds the RegistrationService. Both static methods wrap one new instance in an
 * InstanceFactory, so the provider hands back that same object on every get.
 */
package nl.alvelia.teletekst.analytics.kantar;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegistrationWorker_AssistedFactory_Impl implements RegistrationWorker_AssistedFactory {
  private final RegistrationWorker_Factory delegateFactory;

  RegistrationWorker_AssistedFactory_Impl(RegistrationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegistrationWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RegistrationWorker_AssistedFactory> create(
      RegistrationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but returns the provider as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<RegistrationWorker_AssistedFactory> createFactoryProvider(
      RegistrationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegistrationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
