/*
 * Declares the assisted factory through which WorkManager's Hilt integration builds
 * RegistrationWorker instances.
 */
package nl.alvelia.teletekst.analytics.kantar;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RegistrationWorker_AssistedFactory extends WorkerAssistedFactory<RegistrationWorker> {}
