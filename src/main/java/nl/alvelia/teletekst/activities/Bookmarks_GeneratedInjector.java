/*
 * Hilt entry point, installed in the activity component, that injects the fields of a Bookmarks
 * activity.
 */
package nl.alvelia.teletekst.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Bookmarks_GeneratedInjector {
  void injectBookmarks(Bookmarks bookmarks);
}
