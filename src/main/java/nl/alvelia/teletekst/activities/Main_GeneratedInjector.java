/*
 * Hilt entry point, in the activity component, whose one method injects a Main activity's fields.
 */
package nl.alvelia.teletekst.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Main_GeneratedInjector {
  void injectMain(Main main);
}
