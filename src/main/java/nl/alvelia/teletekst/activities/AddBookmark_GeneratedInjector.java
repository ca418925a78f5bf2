/*
 * Hilt entry point, installed in the activity component, that injects the fields of an
 * AddBookmark.
 */
package nl.alvelia.teletekst.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddBookmark_GeneratedInjector {
  void injectAddBookmark(AddBookmark addBookmark);
}
