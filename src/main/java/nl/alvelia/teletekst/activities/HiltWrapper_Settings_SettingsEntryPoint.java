/*
 * Public interface that extends Settings' package-private entry point and adds no methods.
 */
package nl.alvelia.teletekst.activities;

public interface HiltWrapper_Settings_SettingsEntryPoint extends Settings.SettingsEntryPoint {
}
