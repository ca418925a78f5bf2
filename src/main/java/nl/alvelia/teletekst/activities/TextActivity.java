package nl.alvelia.teletekst.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eoffice.android.R;

import nl.alvelia.teletekst.NOSBaseActivity;
import nl.alvelia.teletekst.util.Log;

/**
 * Display the text in an Activity.
 */
public class TextActivity extends NOSBaseActivity {
    private static final String sExtraTitle = "EXTRA_TITLE";
    private static final String sExtraContentText = "EXTRA_CONTENT_TEXT";
    TextView mContentTextView;

    /**
     * @param packageContext The context of this package.
     * @param title The title int that references a string
     * @param content The content int corresponding to the string to be displayed in the TextView.
     * @return An intent launching this Activity, with title and content.
     */
    public static Intent createIntent(final Context packageContext, final int title, final int content) {
        // Only resource ids are passed, so TextActivity resolves the strings in its own context.
        Intent intent = new Intent(packageContext, TextActivity.class);
        intent.putExtra(sExtraTitle, title);
        intent.putExtra(sExtraContentText, content);
        return intent;
    }

    /**
     * Construct the Activity which will fill its content with text.
     *
     * @param savedInstanceState The saved state.
     */
    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        mContentTextView = findViewById(R.id.content);

        // Both extras are required. If either is missing, the screen logs an error and closes.
        if (getIntent().hasExtra(sExtraTitle) && getIntent().hasExtra(sExtraContentText)) {
            // The -1 defaults are never used, because both extras were checked above.
            setTitle(getIntent().getIntExtra(sExtraTitle, -1));
            mContentTextView.setText(getIntent().getIntExtra(sExtraContentText, -1));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            Log.getInstance().e("TextActivity is missing the title or content text!");
            finish();
        }
    }

    /**
     * Finishing here makes the up arrow return to the screen that opened this one.
     */
    @Override public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
