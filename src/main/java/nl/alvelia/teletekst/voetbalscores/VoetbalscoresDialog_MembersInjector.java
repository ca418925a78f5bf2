package nl.alvelia.teletekst.voetbalscores;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;

/**
 * Sets the tracker field of VoetbalscoresDialog. Each injection asks its provider for a value.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoetbalscoresDialog_MembersInjector implements MembersInjector<VoetbalscoresDialog> {
  private final Provider<Tracker> trackerProvider;

  public VoetbalscoresDialog_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VoetbalscoresDialog> create(Provider<Tracker> trackerProvider) {
    return new VoetbalscoresDialog_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(VoetbalscoresDialog instance) {
    injectTracker(instance, trackerProvider.get());
  }

  // The Kotlin lateinit property exposes its field, which is set directly.
  @InjectedFieldSignature("nl.alvelia.teletekst.voetbalscores.VoetbalscoresDialog.tracker")
  public static void injectTracker(VoetbalscoresDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
