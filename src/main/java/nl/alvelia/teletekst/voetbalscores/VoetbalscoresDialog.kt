/*
 * Shows a dialog built from a custom layout that offers another app's store page: the positive
 * button opens a store link through a view intent and records a download event, and the negative
 * button records a cancel event. Hilt supplies the tracker used by both button handlers.
 */
package nl.alvelia.teletekst.voetbalscores

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.eoffice.android.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import nl.alvelia.analytics.Tracker
import nl.alvelia.teletekst.analytics.events.download.DownloadAppBannerEvent
import nl.alvelia.teletekst.analytics.events.touch.CancelAppBannerEvent

@AndroidEntryPoint
class VoetbalscoresDialog : Hilt_VoetbalscoresDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = VoetbalscoresDialog()
    }

    /**
     * Filled by Hilt injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: Tracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because the AlertDialog, not a view group, hosts this layout.
        val alertView = View.inflate(activity, R.layout.dialog_voetbalscores, null)
        return AlertDialog.Builder(activity)
            .setView(alertView)
            .setPositiveButton(R.string.voetbalscores_positive) { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=nl.alvelia.app&referrer=utm_source%3Dteletekstapp%26utm_medium%3D818banner%26utm_content%3Ddeeplink%26utm_campaign%3Ddeeplink")
                    )
                )
                // Runs after startActivity, so if no app can handle the link and the call throws,
                // this event is not recorded.
                tracker.track(DownloadAppBannerEvent())
            }
            .setNegativeButton(R.string.voetbalscores_negative) { _, _ ->
                tracker.track(CancelAppBannerEvent())
            }.create()
    }
}
