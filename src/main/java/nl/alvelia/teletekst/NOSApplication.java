/*
 * Application class that, once Hilt has filled its fields, creates the static manager returned by
 * getCSManager, adds each injected observer to the process lifecycle and starts a refresh of the
 * advertising-id cache. It also hands WorkManager a configuration built on the injected worker
 * factory, so its workers are created through the dependency graph.
 */
package nl.alvelia.teletekst;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import dagger.hilt.android.HiltAndroidApp;

import java.util.List;

import javax.inject.Inject;

import nl.alvelia.teletekst.util.ComScoreManager;
import nl.alvelia.teletekst.util.ads.AdvertisingIdCacheProvider;
import nl.alvelia.teletekst.util.ads.AdvertisingIdProviderImpl;

@HiltAndroidApp
public class NOSApplication extends Hilt_NOSApplication implements Configuration.Provider {
    /**
     * Static and set only in onCreate, so getCSManager returns null before the application has
     * been created.
     */
    private static ComScoreManager csManager;

    /** The observers of the app's lifecycle (KantarModule's provideActivityLifecycleObservers). */
    @Inject
    List<LifecycleObserver> lifecycleObservers;

    @Inject
    HiltWorkerFactory workerFactory;

    public static ComScoreManager getCSManager() {
        return csManager;
    }

    @Override
    public void onCreate() {
        // Must come first: it performs injection, and the loop below would throw on a null
        // lifecycleObservers otherwise.
        super.onCreate();
        csManager = new ComScoreManager(this);
        for (LifecycleObserver observer : lifecycleObservers) {
            // Each observer is added once, in list order, and stays for the life of the process.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
        // The AT tracker holds its hits back until this cache has an answer.
        AdvertisingIdCacheProvider.INSTANCE.getAdvertisingIdCache().refresh(new AdvertisingIdProviderImpl(this));
    }

    /** WorkManager builds its workers, RegistrationWorker among them, through Hilt. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Relies on onCreate having run injection; before that workerFactory is still null.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
