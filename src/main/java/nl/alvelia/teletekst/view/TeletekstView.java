/*
 * Shows a page's text with every standalone page number from 100 to 899 turned into an underlined
 * link, and reports mostly horizontal flings as swipes. setPage rebuilds the spans on each call
 * and may start a slide-in animation. The two listener fields are read only when a link is tapped
 * or a fling ends, so they can be set before or after setPage. Every touch goes to the
 * GestureDetector first; the TextView, whose LinkMovementMethod delivers link taps, only gets
 * events the detector did not handle.
 */
package nl.alvelia.teletekst.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the text of a teletekst page. Every page number in the text (100 to 899) can be tapped,
 * and a horizontal swipe asks for the next or previous page.
 */
public class TeletekstView extends AppCompatTextView {

    /** The way the new page slides in: LEFT for a move forward, RIGHT for a move back. */
    public enum AnimationDirection { NONE, LEFT, RIGHT }

    public interface OnNavigateListener {
        void pageClicked(String page);
    }

    public interface OnSwipeListener {
        void onSwipe(AnimationDirection direction);
    }

    /**
     * A match is three digits with the first from 1 to 8, and no digit or hyphen right before or
     * after it. "zie 101" links 101, while "1011", "102-2", "-101", "099" and "900" give no link,
     * and in "101-102" neither number is linked.
     */
    private static final Pattern PAGE_NUMBER = Pattern.compile("(?<![\\d-])[1-8]\\d\\d(?![\\d-])");
    /**
     * In milliseconds, as passed to setDuration.
     */
    private static final int ANIMATION_DURATION = 250;

    /**
     * May be null; it is checked at tap time, and a tap with no listener does nothing.
     */
    private OnNavigateListener onNavigateListener;
    private OnSwipeListener onSwipeListener;
    private final GestureDetector gestureDetector;

    public TeletekstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this movement method the ClickableSpans set in setPage would never get their
        // clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // The fling is declined when no one listens, when the detector has no down event,
                // or when vertical travel beats horizontal travel. A move of 280 px across and 5
                // px down passes. Equal travel also passes because the test is strictly less-than.
                if (onSwipeListener == null || e1 == null
                        || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // Finger moving to the left brings in the next page from the right.
                onSwipeListener.onSwipe(e2.getX() < e1.getX() ? AnimationDirection.LEFT : AnimationDirection.RIGHT);
                // Returning true makes the detector report the final event as handled, so
                // onTouchEvent keeps it from the TextView.
                return true;
            }
        });
    }

    public void setOnNavigateListener(OnNavigateListener onNavigateListener) {
        this.onNavigateListener = onNavigateListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /** Shows the page text with its page numbers as links, sliding in from the given direction. */
    public void setPage(String text, AnimationDirection direction) {
        // Each match gets its own span, and each span captures its own page string, so a tap
        // reports the number that was tapped.
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = PAGE_NUMBER.matcher(text);
        while (matcher.find()) {
            final String page = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onNavigateListener != null) {
                        onNavigateListener.pageClicked(page);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // Overrides the default look without calling super, so the link keeps the text
                    // colour and only gains an underline.
                    paint.setUnderlineText(true);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // Null and NONE both just replace the text without any animation.
        if (direction != null && direction != AnimationDirection.NONE) {
            // The slide runs from a fraction of the view's own width to 0, with no vertical move.
            // On a 400 px wide view, LEFT starts 400 px to the right and RIGHT starts 400 px to
            // the left, each ending in place after 250 ms.
            float from = direction == AnimationDirection.LEFT ? 1f : -1f;
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            slide.setDuration(ANIMATION_DURATION);
            startAnimation(slide);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit keeps an event the detector handled, such as the end of an accepted
        // fling, from reaching the TextView. As a result, a swipe that ends on a page number does
        // not also open that link.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
