/*
 * Singleton that asks a remote service whether a newer app version exists. checkForUpdate requests
 * UPDATE_SERVICE_URL with the installed version name appended, then parses the JSON reply on the
 * network thread. A required update goes to the listener's onForceUpdate. An optional one goes to
 * onNotifyUpdate unless the "updateAfter" preference, written by NOSActivity, still lies in the
 * future. The listener is set and cleared by the screens, and nothing is shown if it is null when
 * the reply arrives.
 */
package nl.alvelia.teletekst.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.eoffice.android.BuildConfig;

import java.util.GregorianCalendar;
import java.util.Locale;

import nl.alvelia.teletekst.network.NetworkConnectionManager;
import nl.alvelia.teletekst.network.NetworkConnectionResponseHandler;
import nl.alvelia.teletekst.network.NetworkRequest;
import nl.alvelia.teletekst.view.TeletekstView;

import org.json.JSONException;
import org.json.JSONObject;

public class Updater {

	/**
	 * 86,400,000 ms is 24 hours. NOSActivity adds it to the current time when the user postpones
	 * an update.
	 */
	public static final int DELAY_TIME = 86400000; 
	private final Context context;
	private String appVersion;
	private final SharedPreferences prefs;
	private final Log log = Log.getInstance();
	private final NetworkConnectionManager ncm;
	private static Updater instance = null;	
	private onUpdateListener handler;		
	
	/**
	 * Only the first call's context is kept. Later arguments are ignored.
	 */
	public static Updater getInstance(Context c){
		if(instance == null){
			instance = new Updater(c);
		}
		return instance;
	}
	
	private Updater(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		ncm = NetworkConnectionManager.getInstance();
		
		//Get version number
		try {
			// If the package lookup fails, appVersion stays null.
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void setHandler(onUpdateListener handler){
		this.handler = handler;
	}

	public void checkForUpdate(){
		log.v("Check for update");
		// The default of -1 means the user never postponed.
		final long updateafter = prefs.getLong("updateAfter", -1);
		// The time is taken when the check starts, not when the reply arrives.
		final GregorianCalendar now = new GregorianCalendar(new Locale("nl_NL"));
		final GregorianCalendar future = new GregorianCalendar(new Locale("nl_NL"));
		// With -1 this lands 1 ms before the epoch. The updateafter > -1 test below keeps that
		// value from mattering.
		future.setTimeInMillis(updateafter);
		
		String url = BuildConfig.UPDATE_SERVICE_URL + appVersion;
		
		ncm.load(url, NetworkRequest.REQUEST_TYPE_GET, false, null, new NetworkConnectionResponseHandler() {
			
			@Override
			public void onSucces(String response, boolean saveHistory, TeletekstView.AnimationDirection direction) {
				log.v(response);

				String mDevice = null;
				String mVersionNumber = null;
				boolean mRequired = false;
				String mDescription = null;
				// This store link is used when the reply has no "url" field.
				String mUrl = "https://play.google.com/store/apps/details?id=nl.alvelia.teletekst";
				
				//Parse json
				try {
					JSONObject json = new JSONObject(response);
					
					if(json.has("device")){
						mDevice = json.getString("device");
					}
					if(json.has("versionNumber")){
						mVersionNumber = json.getString("versionNumber");
					}
					if(json.has("required")){
						mRequired = json.getBoolean("required");						
					}
					if(json.has("description")){
						mDescription = json.getString("description");
					}
					if(json.has("url")){
						mUrl = json.getString("url");
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				log.v("mDevice:"+mDevice);
				log.v("mVersionNumber:"+mVersionNumber);
				log.v("mRequired:"+mRequired);
				log.v("mDescription:"+mDescription);
				log.v("mUrl:"+mUrl);
				
				// The version test is string inequality, so any different version triggers a
				// notice. For example, installed "2.1" against a server "2.0" still triggers one.
				if(handler != null && mDevice != null && mVersionNumber != null && mDescription != null && mUrl != null && !appVersion.equals(mVersionNumber)){
					// A required update ignores any postponement.
					if(mRequired){
						handler.onForceUpdate(mDescription, mUrl, mVersionNumber);
						
						log.v("verplicht update");
						
					}else{						
						
						log.v("optionele update");
						
						log.v("update after: " + updateafter);
						
						// Postponing at time T stores T + 86,400,000. Checks before that moment
						// stay silent, and at or after it the notice shows again, because before()
						// is then false.
						if(updateafter > -1 && now.before(future)){
							
							log.v("ignore on users demand");
							
						}else{
							handler.onNotifyUpdate(mDescription, mUrl, mVersionNumber);							
						}
					}
				}											
			}
			
			@Override
			public void onResponse(int statusCode) {
				log.v("statusCode (updater): " + statusCode);
			}
			
			@Override
			public void onPreExecute(NetworkRequest req) {
				
			}
			
			@Override
			public void onError(String errorMessage) {
				// Network failures are only logged. The listener is never called.
				log.v("Updater: " + errorMessage);
				
			}

			@Override
			public void onCompleted() {
				log.v("(updater) completed");
			}		
		});
	}	
	
	public interface onUpdateListener{
		public void onNotifyUpdate(String description, String url, String version);
		public void onForceUpdate(String description, String url, String version);
	}	
}
