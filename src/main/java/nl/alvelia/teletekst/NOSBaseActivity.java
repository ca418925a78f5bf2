/*
 * Base activity that locks devices without a big screen to portrait after normal creation;
 * subclasses inherit this by extending it.
 */
package nl.alvelia.teletekst;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.alvelia.teletekst.util.DeviceUtil;

abstract public class NOSBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DeviceUtil.isBigScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
