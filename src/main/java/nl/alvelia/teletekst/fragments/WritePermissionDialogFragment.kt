/*
 * Asks the user to confirm before write permission is requested. The host receives the request
 * through WritePermissionDialogFragmentContract, which is picked up in onAttach only when the
 * context implements it and dropped in onDetach.
 */
package nl.alvelia.teletekst.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.eoffice.android.R

class WritePermissionDialogFragment : DialogFragment() {

    interface WritePermissionDialogFragmentContract {
        fun requestWritePermission()
    }

    /**
     * Stays null when the host does not implement the contract, and then pressing continue does
     * nothing.
     */
    var writePermissionDialogFragmentContract: WritePermissionDialogFragmentContract? = null

    companion object {
        fun getInstance(): WritePermissionDialogFragment {
            return WritePermissionDialogFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WritePermissionDialogFragmentContract) writePermissionDialogFragmentContract = context
    }

    override fun onDetach() {
        // Cleared before detaching, so the dialog holds no reference to its former host.
        writePermissionDialogFragmentContract = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Continue forwards to the contract through a null-checked call. Cancel has an empty
        // listener and only dismisses the dialog.
        return AlertDialog.Builder(activity!!)
            .setTitle(R.string.share)
            .setMessage(R.string.write_permission_dialog_message)
            .setPositiveButton(R.string.answer_continue) { _, _ -> writePermissionDialogFragmentContract?.requestWritePermission() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }
}
