/*
 * Builds RegistrationWorker objects by combining the runtime Context and WorkerParameters with a
 * RegistrationService taken from the injected provider. get hands all three to newInstance, which
 * just calls the constructor.
 */
package nl.alvelia.teletekst.analytics.kantar;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class RegistrationWorker_Factory {
  private final Provider<RegistrationService> serviceProvider;

  public RegistrationWorker_Factory(Provider<RegistrationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public RegistrationWorker get(Context context, WorkerParameters workerParameters) {
    // The service provider is queried on each get, when a worker is built, and not when this
    // factory is created.
    return newInstance(context, workerParameters, serviceProvider.get());
  }

  public static RegistrationWorker_Factory create(Provider<RegistrationService> serviceProvider) {
    return new RegistrationWorker_Factory(serviceProvider);
  }

  public static RegistrationWorker newInstance(Context context,
      WorkerParameters workerParameters, RegistrationService service) {
    return new RegistrationWorker(context, workerParameters, service);
  }
}
