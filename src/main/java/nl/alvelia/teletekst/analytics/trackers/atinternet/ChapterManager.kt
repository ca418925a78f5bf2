/*
 * Fills gaps in the chapter hierarchy of an AT Internet gesture or screen, so that a set deeper
 * chapter never sits under an unset parent.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet

import com.atinternet.tracker.Gesture
import com.atinternet.tracker.Screen

class ChapterManager {

    companion object {

        const val EMPTY_CHAPTER = "undefined"

        object ChapterNames {
            const val PAGE_VIEW_CHAPTER_NAME = "teletekst"
        }
    }

    /**
     * The chapter2 fill runs first so that a newly set chapter2 triggers the chapter1 fill; with
     * only chapter3 set, the result is "undefined", "undefined", chapter3.
     */
    fun fillEmptyChapters(gesture: Gesture) {
        if (gesture.chapter3 != null && gesture.chapter2 == null) {
            gesture.chapter2 = EMPTY_CHAPTER
        }

        if (gesture.chapter2 != null && gesture.chapter1 == null) {
            gesture.chapter1 = EMPTY_CHAPTER
        }
    }

    fun fillEmptyChapters(screen: Screen) {
        if (screen.chapter3 != null && screen.chapter2 == null) {
            screen.chapter2 = EMPTY_CHAPTER
        }

        if (screen.chapter2 != null && screen.chapter1 == null) {
            screen.chapter1 = EMPTY_CHAPTER
        }
    }
}
