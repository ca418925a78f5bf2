package nl.alvelia.teletekst.voetbalscores;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects the VoetbalscoresDialog fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VoetbalscoresDialog_GeneratedInjector {
  void injectVoetbalscoresDialog(VoetbalscoresDialog voetbalscoresDialog);
}
