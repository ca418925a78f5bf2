/*
 * Promotion screen for another app. On creation it records an analytics view named REDIRECT. Its
 * two View-taking methods either close the screen, or open the Play Store listing through
 * ACTION_VIEW and then close.
 */
package nl.alvelia.teletekst.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.eoffice.android.R;

import nl.alvelia.teletekst.Const;
import nl.alvelia.teletekst.NOSActivity;
import nl.alvelia.teletekst.NOSApplication;

public class NosAppRedirect extends NOSActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nos_app_redirect);
		NOSApplication.getCSManager().view(Const.ComScore.NAME_LABEL, Const.ComScore.NameValues.REDIRECT);
	}
	
	public void closeRedirect(View view){
		finish();
	}
	
	public void downloadApp(View view){
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=nl.alvelia.app")));
		finish();
	}

}
