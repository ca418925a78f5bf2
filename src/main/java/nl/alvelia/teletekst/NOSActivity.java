/*
 * Abstract base screen that asks for an update check each time it resumes, and shows the result as
 * a dialog. On resume it registers a listener on the Updater singleton and calls checkForUpdate.
 * The Updater answers from the network thread with either an optional or a forced update. Closing
 * or cancelling the optional dialog postpones it: the screen writes an "updateAfter" time to the
 * default shared preferences, which checkForUpdate reads on later checks.
 */
package nl.alvelia.teletekst;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

import nl.alvelia.teletekst.util.Updater;

public abstract class NOSActivity extends NOSBaseActivity {
	/**
	 * Holds the dialog most recently shown by either callback, so onPause can dismiss it.
	 */
	private AlertDialog dialog;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The singleton keeps the context from its first creation. The base context is passed so
		// that no activity is held.
		Updater u = Updater.getInstance(this.getBaseContext());
		u.setHandler(new Updater.onUpdateListener(){

			@Override
			public void onNotifyUpdate(String mDescription, final String mUrl, final String mVersionNumber) {
				
				final AlertDialog.Builder builder = new AlertDialog.Builder(NOSActivity.this);
            	
            	// A null or empty description from the service falls back to this fixed text.
            	if(mDescription == null || mDescription.equals("")){
            		mDescription = "Er is een nieuwe versie van de NOS Teletekst app beschikbaar.";
            	}
            	
            	builder.setMessage(mDescription);
            	builder.setTitle("Update versie " + mVersionNumber);
            	builder.setCancelable(true);
            	builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
					}
				});
            	// Both the close button and a cancel, allowed because the dialog is cancelable,
            	// postpone the optional notice.
            	builder.setNegativeButton("Sluiten", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						 delayUpdate();
					}
				});
            	builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
					@Override
					public void onCancel(DialogInterface dialog) {
						delayUpdate();						
					}                        	
            	});
            	
            	runOnUiThread(new Runnable(){
					@Override
					public void run() {
						dialog = builder.create();							
		            	dialog.show();
					}
            	});						
			}

			@Override
			public void onForceUpdate(String mDescription, final String mUrl, final String mVersionNumber) {
				
				final AlertDialog.Builder builder = new AlertDialog.Builder(NOSActivity.this);
            	
            	if(mDescription == null || mDescription.equals("")){
            		mDescription = "Er is een nieuwe versie van de NOS Teletekst app beschikbaar.";
            	}
            	
            	builder.setMessage(mDescription);
            	builder.setTitle("Update versie " + mVersionNumber);
            	builder.setCancelable(false);
            	builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
					}
				});
            	
            	runOnUiThread(new Runnable(){
					@Override
					public void run() {
						dialog = builder.create();							
		            	dialog.show();
					}
            	});						
			}												
		});	
		u.checkForUpdate();
	}

	@Override
	protected void onPause() {
		// The updater outlives this screen: it lets go of the listener, and an open update dialog
		// closes. onResume sets the listener and checks again.
		Updater.getInstance(this.getBaseContext()).setHandler(null);
		if (dialog != null) dialog.dismiss();
		super.onPause();
	}

	/**
	 * Stores now plus DELAY_TIME (86,400,000 ms, which is 24 hours) as "updateAfter". Updater
	 * skips optional notices until that moment. commit writes synchronously.
	 */
	private void delayUpdate() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(NOSActivity.this.getBaseContext());
		SharedPreferences.Editor editor = prefs.edit();
		GregorianCalendar time = new GregorianCalendar();
		time.add(Calendar.MILLISECOND, Updater.DELAY_TIME);
		editor.putLong("updateAfter", time.getTimeInMillis());
		editor.commit();
	}	
}
