package com.common.withdraw.tixian

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiRepository
import com.garrilix.common.network.OnceLiveData
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import signin.PaySignIn

/**
 * The withdraw flow its fragment reacts to: [withdraw] has the server check the withdrawal; an
 * unbound account goes to [eventCode] (its pay type), is bound with [bindAlipay] / [bindWechat] and
 * checked again; a checked one goes to [withdrawChecked]. [confirmWithdraw] asks for the phone
 * permission, [onPermissionsGranted] for the ad; after it the fragment pays by [dialogType].
 */
open class WithdrawBaseViewModel : BaseViewModel() {
    // Steps are told once: a screen made again does not run an old step (and pay) again.
    val eventCode = OnceLiveData<Int>()
    val withdrawChecked = OnceLiveData<Boolean>()
    val phonePermission = OnceLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val requireAd = OnceLiveData<Boolean>()
    val successDialog = OnceLiveData<WithdrawSuccess>()

    var withdrawInfo: WithdrawInfoBean? = null
        private set

    /** How the checked withdrawal is paid: 0 [withdrawDirect], 1 [withdrawWithBind]. */
    var dialogType = 0
        private set

    private var activity = WeakReference<FragmentActivity>(null)

    protected val repo = ApiRepository.create(this)

    fun initialize(activity: FragmentActivity) {
        this.activity = WeakReference(activity)
    }

    /** Starts the withdrawal of [params], paid by [type] (see [dialogType]). */
    open fun withdraw(activity: FragmentActivity, params: WithdrawInfoBean, type: Int) {
        initialize(activity)
        withdrawInfo = params
        dialogType = type
        checkWithdraw()
    }

    private fun checkWithdraw() {
        val info = withdrawInfo ?: return
        loading.value = true
        repo.checkWithdraw(info) { check ->
            loading.value = false
            when {
                check == null -> onWithdrawFailed()
                !check.bound -> eventCode.value = info.pay_type
                else -> {
                    info.isBig = check.is_big
                    info.bigVerifyContent = check.verify_content
                    withdrawChecked.value = true
                }
            }
        }
    }

    fun confirmWithdraw() {
        phonePermission.value = true
    }

    fun onPermissionsGranted() {
        requireAd.value = true
    }

    fun bindAlipay() = bind(2)

    fun bindWechat() = bind(1)

    private fun bind(payType: Int) {
        val act = activity.get() ?: return
        PaySignIn.signIn(act, payType) { authCode ->
            repo.bindAccount(payType, authCode) {
                if (it == null) ToastHelper.showToast("绑定失败") else checkWithdraw()
            }
        }
    }

    fun withdrawDirect(info: WithdrawInfoBean?) = pay(info, "direct")

    fun withdrawWithBind(info: WithdrawInfoBean?) = pay(info, "bind")

    private fun pay(info: WithdrawInfoBean?, mode: String) {
        info ?: return
        loading.value = true
        repo.applyWithdraw(info, mode) {
            loading.value = false
            if (it == null) onWithdrawFailed() else successDialog.value = it
        }
    }

    /** The check or the payment was refused. */
    protected open fun onWithdrawFailed() = ToastHelper.showToast("提现失败，请稍后再试")

    /** See [WithdrawSuccess.dialog_type]. */
    fun successDialogType(): Int? = successDialog.value?.dialog_type
}
