/*
 * Builds the settings screen in code, and each preference stores its choice in the default shared
 * preferences under the key set on it. The Tracker is fetched from the application-level Hilt
 * component in onCreate, because this class has no @AndroidEntryPoint, and onResume relies on it
 * being set by then. Changing the font or the left-handed switch also writes a refresh flag into
 * the same preferences. Resume and pause report visibility and register and unregister this object
 * as a preference listener in matching pairs.
 */
package nl.alvelia.teletekst.activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.eoffice.android.R;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.sdk.analytics.PageLifecycleObserver;
import nl.alvelia.teletekst.analytics.events.page.OpenSettingsEvent;
import nl.alvelia.teletekst.util.DeviceUtil;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * These keys are public so code outside this class can use the same preference entries.
	 */
	public static final String LEFT_HANDED_KEY = "left_handed";
	public static final String INPUT_KEY = "input_subpage";
	public static final String HAS_REQUESTED_STORAGE_PERMISSION_KEY = "requested_storage_permission";
	/**
	 * Set to true by the left-handed switch listener whenever that switch changes.
	 */
	public static final String REFRESH_LAYOUT_KEY = "refresh_layout";
	
	private SharedPreferences prefs;
	/**
	 * Shared by both change listeners; each reassigns it from prefs.edit() before writing.
	 */
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before onResume, which tracks through this field; the lookup goes through
		// the application context because the entry point lives in the singleton component.
		tracker = EntryPointAccessors.fromApplication(getApplicationContext(), Settings.SettingsEntryPoint.class).analyticsTracker();
		// Large screens follow the sensor and may rotate; every other device is locked to
		// portrait.
		if (DeviceUtil.isBigScreen(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// These default shared preferences are the same store the preferences below write to, so
		// the listeners' extra flags land beside the user's settings.
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		setPreferenceScreen(createPreferenceHierarchy());
	}

	@Override
	protected void onResume () {
		tracker.track(new OpenSettingsEvent());
		PageLifecycleObserver.INSTANCE.onShow();
		super.onResume();
		// Registration happens after super.onResume and is undone in onPause, so change callbacks
		// arrive only while the screen is in front.
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause() {
		PageLifecycleObserver.INSTANCE.onPause();
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

    private PreferenceScreen createPreferenceHierarchy() {
        // Root
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);
        {
            // Auto refresh
            ListPreference autoRefreshPreference = new ListPreference(this);
            autoRefreshPreference.setEntries(R.array.AutoRefreshListTitles);
            autoRefreshPreference.setEntryValues(R.array.AutoRefreshListValues);
            autoRefreshPreference.setDialogTitle(R.string.AutoRefreshDialogTitle);
            autoRefreshPreference.setKey("auto_refresh");
            autoRefreshPreference.setTitle(R.string.AutoRefreshListTitle);
            autoRefreshPreference.setSummary(R.string.AutoRefreshDescription);
            // List values are strings, so the default is given as the string "-1" rather than a
            // number.
            autoRefreshPreference.setDefaultValue("-1");
            root.addPreference(autoRefreshPreference);
            
            // Fonts
            {
			    ListPreference fontsPreferences = new ListPreference(this);
			    fontsPreferences.setEntries(R.array.fonts);
			    fontsPreferences.setEntryValues(R.array.fontsValues);
			    fontsPreferences.setDialogTitle("Fonts");
			    fontsPreferences.setKey("font");
			    fontsPreferences.setTitle("Fonts");
			    fontsPreferences.setSummary("Fonts");
			    fontsPreferences.setDefaultValue("ProFontWindows.ttf");
			    // The listener runs before the new font is saved: it writes "refresh" as true with
			    // a synchronous commit, and returning true lets the save go ahead.
			    Preference.OnPreferenceChangeListener pref = new Preference.OnPreferenceChangeListener() {
				    @Override
				    public boolean onPreferenceChange (Preference preference, Object newValue) {
					    editor = prefs.edit();
					    editor.putBoolean("refresh", true);
					    editor.commit();
					    return true;
				    }
			    };
			    fontsPreferences.setOnPreferenceChangeListener(pref);
			
			    root.addPreference(fontsPreferences);
            }

            // Vibrate when swipe
            {
                SwitchPreference vibrateWhenSwipePreference = new SwitchPreference(this);
                vibrateWhenSwipePreference.setKey("vibrate");
                vibrateWhenSwipePreference.setTitle("Trillen");
                vibrateWhenSwipePreference.setSummary("Trillen bij navigeren");
                vibrateWhenSwipePreference.setDefaultValue(false);
                root.addPreference(vibrateWhenSwipePreference);

            }

            // Left handed
            {
                SwitchPreference leftHandedPreference = new SwitchPreference(this);
                leftHandedPreference.setKey(LEFT_HANDED_KEY);
                leftHandedPreference.setTitle(R.string.left_handed_title);
                leftHandedPreference.setSummary(R.string.left_handed_summary);
                leftHandedPreference.setDefaultValue(false);
			    // Same pattern as the font listener, but it writes REFRESH_LAYOUT_KEY instead of
			    // "refresh", so the two flags are separate keys.
			    Preference.OnPreferenceChangeListener pref = new Preference.OnPreferenceChangeListener() {
				    @Override
				    public boolean onPreferenceChange (Preference preference, Object newValue) {
					    editor = prefs.edit();
					    editor.putBoolean(REFRESH_LAYOUT_KEY, true);
					    editor.commit();
					    return true;
				    }
			    };
			    leftHandedPreference.setOnPreferenceChangeListener(pref);
                root.addPreference(leftHandedPreference);
            }

			{
				// Subpage input
				SwitchPreference inputPreference = new SwitchPreference(this);
				inputPreference.setKey(INPUT_KEY);
				inputPreference.setTitle("Invoer");
				inputPreference.setSummary("Naar hele paginanummers ");
				// Starts switched on when no value has been stored yet.
				inputPreference.setDefaultValue(true);
				root.addPreference(inputPreference);

			}

            // Box with privacy
            {
                // Entries added to root after this category appear below its heading, since the
                // screen lists preferences in the order they were added.
                PreferenceCategory privacyCategory = new PreferenceCategory(this);
                privacyCategory.setTitle(R.string.privacy);
                root.addPreference(privacyCategory);

                // Gebruiksstatistieken
                PreferenceScreen userStatisticsPref = getPreferenceManager().createPreferenceScreen(this);
                userStatisticsPref.setTitle(R.string.user_statistics);
                // Each of these screens has no key of its own and only launches TextActivity with
                // a title and a content string resource.
                userStatisticsPref.setIntent(TextActivity.createIntent(this, R.string.user_statistics, R.string.user_statistics_content));
                root.addPreference(userStatisticsPref);
                
                // Privacystatement
                PreferenceScreen privacyPref = getPreferenceManager().createPreferenceScreen(this);
                privacyPref.setTitle(R.string.privacy_policy);
                privacyPref.setIntent(TextActivity.createIntent(this, R.string.privacy_policy, R.string.privacy_policy_content));
                root.addPreference(privacyPref);
        	}
        }
        return root;
    }

	@Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}

	/**
	 * Package-private and set only in onCreate, from the entry point.
	 */
	Tracker tracker;

	/**
	 * Installed in the singleton component, so the Tracker it returns is resolved from
	 * application-wide bindings.
	 */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	interface SettingsEntryPoint {
		Tracker analyticsTracker();
	}

}
