/*
 * Shows the gold won by a draw in an AlertDialog built from fields set beforehand, and reports on
 * dismissal whether it was claimed. setGoldData must run before the dialog is created, since
 * onCreateDialog reads title and gold only then.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garrilix.common.bean.walk.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

/** The gold a draw won: "领取" claims it (the home entry at its position refreshes), "关闭" leaves it. */
class NineLotteryGoldDialogFragment : DialogFragment() {
    private var gold: String? = null
    private var position = 0
    private var title = ""
    private var claimed = false
    private var onDismiss: ((type: Int, isSuccess: Boolean) -> Unit)? = null

    fun setGoldData(gold: String?, position: Int, double: Boolean, title: String, did: String) {
        this.gold = gold
        this.position = position
        this.title = title
    }

    fun setOnDismiss(listener: (type: Int, isSuccess: Boolean) -> Unit) {
        onDismiss = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage("+${gold}金币")
            .setPositiveButton("领取") { _, _ ->
                claimed = true
                // The claim posts a refresh for the stored position on the default EventBus.
                EventBus.getDefault().post(RefreshHomeEvent(position))
            }
            .setNegativeButton("关闭", null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A claim gives (1, true); the close button, back or any other dismissal gives (0, false).
        // The button's listener runs before the dialog dismisses, so claimed is already set here.
        onDismiss?.invoke(if (claimed) 1 else 0, claimed)
    }

    companion object {
        fun newInstance() = NineLotteryGoldDialogFragment()
    }
}
