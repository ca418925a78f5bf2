/*
 * Adds RegistrationWorker's assisted factory to a string-keyed map of worker factories. The key is
 * the worker's fully qualified class name, so a lookup by that class name finds this factory.
 */
package nl.alvelia.teletekst.analytics.kantar;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegistrationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("nl.alvelia.teletekst.analytics.kantar.RegistrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RegistrationWorker_AssistedFactory factory);
}
