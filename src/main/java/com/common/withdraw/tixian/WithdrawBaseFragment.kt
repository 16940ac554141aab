/*
 * Drives the screen side of the withdraw flow. onCreateView inflates the binding of layoutId and
 * ties it to the view lifecycle. onViewCreated obtains the view model, then runs initView and
 * createObserver in that order. The observers turn each view-model step into UI: a bind dialog for
 * an unbound account, an optional verify dialog, the phone-state permission request, and an ad
 * request. An EventBus event with code 999 then pays according to the view model's dialogType.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.WithdrawEvent
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest

/** A screen with BaseWithdrawDialogFragment's withdraw flow: binding of [layoutId], view model of its type argument. */
abstract class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mDatabind: DB
    lateinit var mViewModel: VM
    lateinit var mActivity: FragmentActivity

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is constructed. The callback moves the flow on to the ad step.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { mViewModel.onPermissionsGranted() }

    abstract fun layoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Using the view's lifecycle means LiveData bound in the layout stops updating once the
        // view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model class is resolved from this fragment's type argument and scoped to the
        // fragment. It must be set before initView and createObserver, both of which use it.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
    }

    open fun initView(savedInstanceState: Bundle?) {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Hands the activity to the view model, which keeps it only as a weak reference for
        // account binding.
        mViewModel.initialize(mActivity)
    }

    open fun createObserver() {
        // The value is the pay type of the unbound account.
        mViewModel.eventCode.observe(this) { type ->
            XPopup.Builder(mActivity).asCustom(PayBindDialog(mActivity, type, {
                // The dialog's result 2 leads to the Alipay bind (view-model pay type 2). Any
                // other result leads to the WeChat bind (type 1). Either bind checks the
                // withdrawal again on success.
                if (it == 2) mViewModel.bindAlipay() else mViewModel.bindWechat()
            })).show()
        }
        mViewModel.withdrawChecked.observe(this) {
            val info = mViewModel.withdrawInfo
            // With no info, or a non-big withdrawal, the flow confirms straight away. A big
            // withdrawal requires bigVerifyContent to be non-null, or the !! throws.
            if (info != null && info.isBig) showVerifyDialog(info.bigVerifyContent!!) else mViewModel.confirmWithdraw()
        }
        mViewModel.phonePermission.observe(this) {
            val permission = Manifest.permission.READ_PHONE_STATE
            // An existing grant skips the system prompt and moves straight on to the ad step.
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                mViewModel.onPermissionsGranted()
            } else {
                permissionLauncher.launch(arrayOf(permission))
            }
        }
        mViewModel.requireAd.observe(this) {
            // 999 is also the only event code that onContinueEvent acts on.
            val req = AdRequest(mActivity, 5000).setParams(999, "", "")
            BestInterFullRewardAdPresenter.create(mActivity).show(mActivity, req.build(), AdCallback(req))
        }
    }

    /**
     * Builds the verify dialog from its own layout. The content is rendered as HTML into tv_msg.
     */
    private fun showVerifyDialog(content: String) {
        val dialog = VerifyDialog(mActivity, true)
        val view = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        view.findViewById<TextView>(R.id.tv_msg).text = Html.fromHtml(content)
        view.findViewById<View>(R.id.verify_btn).setOnClickListener {
            // Dismisses first, then continues to the permission step. The close icon only
            // dismisses, which leaves the withdrawal unconfirmed.
            dialog.dismiss()
            mViewModel.confirmWithdraw()
        }
        view.findViewById<View>(R.id.closeIv).setOnClickListener { dialog.dismiss() }
        dialog.setView(view)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: WithdrawEvent) {
        // Events with any other code are ignored.
        if (event.code != 999) return
        // dialogType 0 pays directly and 1 pays through the bind path; any other value does
        // nothing. A null withdrawInfo makes either pay call return without a request.
        when (mViewModel.dialogType) {
            0 -> mViewModel.withdrawDirect(mViewModel.withdrawInfo)
            1 -> mViewModel.withdrawWithBind(mViewModel.withdrawInfo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView. A view created again registers again, because
        // the isRegistered check passes once this unregister has run.
        EventBus.getDefault().unregister(this)
    }
}
