/*
 * Shows a dialog under the share title telling the user that write permission was denied. It
 * offers no action beyond closing.
 */
package nl.alvelia.teletekst.fragments

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.eoffice.android.R

class WritePermissionDeniedDialogFragment : DialogFragment() {

    companion object {
        fun getInstance(): WritePermissionDeniedDialogFragment {
            return WritePermissionDeniedDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both buttons have null listeners, so either one only dismisses the dialog. activity!!
        // throws if the fragment is not attached.
        return AlertDialog.Builder(activity!!)
            .setTitle(R.string.share)
            .setMessage(R.string.write_permission_denied_dialog_message)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
