/*
 * Provides an editable text field that tells an optional listener when the back key is pressed. It
 * catches the key in the pre-IME stage, so the report arrives while the soft keyboard is still
 * showing. The key event then goes on to normal handling.
 */
package nl.alvelia.teletekst.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class PageLabel extends AppCompatEditText {
    public interface PageLabelEvent{
        void onBackPressed(PageLabel pageLabel);
    }

    public PageLabelEvent getPageLabelEventListener() {
        return pageLabelEventListener;
    }

    public void setPageLabelEventListener(PageLabelEvent pageLabelEventListener) {
        this.pageLabelEventListener = pageLabelEventListener;
    }

    /**
     * Null means no listener is set, and back presses then pass through without any report.
     */
    private PageLabelEvent pageLabelEventListener;
    public PageLabel(Context context) {
        super(context);
    }

    public PageLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key down notifies, so one press reaches the listener once.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if(pageLabelEventListener!=null){
                pageLabelEventListener.onBackPressed(this);
            }
        }
        // The event is not consumed here; the parent's result decides whether default back
        // handling still runs.
        return super.onKeyPreIme(keyCode, event);
    }
}
