/*
 * Base class for the withdrawal dialogs: it inflates a data-binding layout into a full-screen,
 * non-cancelable window and reacts to events from a ViewModel of the generic type. onViewCreated
 * runs in a fixed order: it creates the ViewModel, then initView registers EventBus and the
 * permission launcher, then createObserver wires LiveData, then initData runs. ViewModel events
 * open the Alipay/WeChat bind popup, the large-withdrawal verify dialog, the phone-state
 * permission request or an interstitial ad. A WithdrawEvent with code 999 resumes the withdrawal.
 * After the first resume, a delayed lazy load starts forwarding network-state changes to
 * onNetworkStateChanged.
 */
package com.common.withdraw.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.WithdrawEvent
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.DismissListener

/**
 * 提现模块弹窗基类
 * 封装生命周期管理、权限、广告、EventBus
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Inflated in onCreateView with this fragment as lifecycle owner, so LiveData bound in the
     * layout updates while the fragment is active.
     */
    lateinit var mDatabind: DB

    /**
     * Assigned in onViewCreated before initView and createObserver, both of which read it;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * Created on the first showInterstitialAd call with that call's activity and reused
     * afterwards.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * Set in initView; while it is still null, requestPhonePermission launches nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Holds the delayed lazy-load post; onDestroy clears every pending message.
     */
    private val handler = Handler()

    /**
     * Reset to true on each onViewCreated and cleared by doLazyLoad, so a recreated view
     * lazy-loads again; while true, network callbacks are ignored.
     */
    private var needLazyLoad = true

    private var dismissed = false

    private var dismissResult: Any? = null

    /**
     * A single listener; it is told from both dismiss and dismissWithResult.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Copied into the window attributes by setupWindow.
     */
    private var gravity: Int = Gravity.CENTER

    abstract fun layoutId(): Int

    /**
     * The isRegistered check avoids registering twice when the view is recreated, since EventBus
     * rejects a duplicate register. The permission callback calls onPermissionsGranted whatever
     * the result map holds.
     */
    open fun initView(savedInstanceState: Bundle?) {
        //初始化 EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mViewModel.initialize(requireActivity())
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
            mViewModel.onPermissionsGranted()
        }
    }

    open fun createObserver() {
        Log.e("xiaoming","base-createObserver")
        mViewModel.apply {
            // The emitted value is the pay type for the bind popup: 2 selects Alipay, and any
            // other value selects WeChat.
            eventCode.observe(this@BaseWithdrawDialogFragment){
                Log.e("xiaoming","base-收到事件")
                showPayBindDialog(it)
            }
            // For a large withdrawal, confirmation is deferred to the verify dialog's button;
            // otherwise confirmWithdraw runs at once.
            withdrawChecked.observe(this@BaseWithdrawDialogFragment) {
                val info = mViewModel.withdrawInfo
                if(info!=null && info.isBig){
                    val content=mViewModel.withdrawInfo?.bigVerifyContent!!
                    showVerifyDialog(content)
                }else{
                        mViewModel.confirmWithdraw()
                }
            }
            phonePermission.observe(this@BaseWithdrawDialogFragment){
                requestPhonePermission()
            }
            loading.observe(this@BaseWithdrawDialogFragment) {
            }
            // 999 is the same code that onContinueEvent acts on.
            requireAd.observe(this@BaseWithdrawDialogFragment) {
                showInterstitialAd(requireActivity(), 999)
            }
            successDialog.observe(this@BaseWithdrawDialogFragment){
                Log.e("xiaoming","successDialogType:"+mViewModel.successDialogType())
                mViewModel.successDialogType()
            }
        }
    }

    /**
     * Returns without showing anything when the fragment has no activity.
     */
    private fun showPayBindDialog(type: Int) {
        val activity = activity ?: return
        XPopup.Builder(activity).asCustom(
            PayBindDialog(
                activity,
                payType = type,
                callback = {
                    if(it==2){
                        mViewModel.bindAlipay()
                    }else{
                        mViewModel.bindWechat()
                    }

                }
            )
        ).show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here, so its window can be configured before DialogFragment
        // sets the content view; requestFeature must precede that step.
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needLazyLoad = true
        // The ViewModel is created first because initView and createObserver dereference
        // mViewModel.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    open fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // This drops a pending doLazyLoad so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView for each view lifecycle.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 根据泛型参数创建当前VM
     */
    private fun createViewModel(): VM {
        // getVmClazz resolves the VM class from this fragment's generic arguments, and the
        // instance is scoped to this fragment.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        // Inside onResume the lifecycle still reports STARTED, because ON_RESUME is dispatched
        // after the callback, so the check passes there. Once the lazy load has run, later resumes
        // post nothing.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLazyLoad) {
            handler.postDelayed({ doLazyLoad() }, lazyLoadTime())
        }
    }

    //业务加载

    open fun lazyLoadTime(): Long {
        // Default delay is 300 ms; subclasses may override it.
        return 300
    }

    private fun doLazyLoad() {
        // Skips the work when the activity is gone or the fragment is no longer attached.
        if (isUnavailable()) {
            return
        }

        //监听网络变化
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) {
            // Only changes delivered after needLazyLoad is cleared below are forwarded, so a value
            // handed over during registration is ignored.
            if (!needLazyLoad) onNetworkStateChanged(it)
        }
        needLazyLoad = false
    }

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onDismiss(dialog: DialogInterface) {
        // Forwards to DialogFragment's dismissal handling unless isDismissed reports true.
        if (!isDismissed()) super.onDismiss(dialog)
    }

    override fun dismiss() {
        // The listener hears about the dismissal before the fragment is removed.
        notifyDismissListener()
        super.dismiss()
    }

    private fun notifyDismissListener() {
        dismissListener?.onDismiss()
    }

    private fun setupWindow() {
        val activity = activity ?: return
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        // Back presses and outside touches do not close the dialog; only code does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val layoutParams = window.attributes

        layoutParams.gravity = gravity

        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The transparent window and decor let the layout draw all visuals, and MATCH_PARENT below
        // makes it fill the screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)

        window.setDimAmount(0.82f)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

    }

    private fun requestPhonePermission() {
        val context = activity ?: return
        val permissionsToRequest = mutableListOf<String>()
        // Only READ_PHONE_STATE is checked. If it is already granted, the ViewModel is told
        // directly with no system prompt.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE)
        }

        if (permissionsToRequest.isEmpty()) {
            mViewModel.onPermissionsGranted()
        } else {
            // The result arrives in the callback registered in initView.
            permissionLauncher?.launch(permissionsToRequest.toTypedArray())
        }
    }

    open fun isUnavailable(): Boolean {
        val act = activity
        return act == null || act.isFinishing || act.isDestroyed || !isAdded || isDetached
    }

    fun showInterstitialAd(activity: Activity, requestCode: Int) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.create(activity)
        }
        val req = AdRequest(activity, 5000)
        req.setParams(requestCode, "", "")
        req.setCallback(null)
        adPresenter?.show(
            activity, req.build(), AdCallback(req)
        )
    }
    /**
     * Only the verify button proceeds with confirmWithdraw; the close icon just dismisses. The
     * content is rendered as HTML.
     */
    open fun showVerifyDialog(verifyContent:String){
        val dialog= VerifyDialog(activity,true)
        dialog.setCanceledOnTouchOutside(true)
        val view= View.inflate(activity, R.layout.dialog_withdraw_verify,null)
        val tvMsg=view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn=view.findViewById<TextView>(R.id.verify_btn)
        val closeIv=view.findViewById<ImageView>(R.id.closeIv)
        tvMsg.text=Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener {
            dialog.dismiss()
            mViewModel.confirmWithdraw()
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(view)

        if(!dialog.isShowing){
            dialog.show()
        }

    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    /**
     * The result is stored and the listener told before dismissAllowingStateLoss, which also works
     * after state was saved; any exception is printed, not rethrown.
     */
    open fun dismissWithResult(result: Any? = null) {
        this.dismissResult = result

        dismissListener?.onDismiss()

        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isDismissed(): Boolean = dismissed

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Queues removal of this fragment before super.show adds it again. If either step
            // throws, the exception is printed and the dialog is not shown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: WithdrawEvent?) {
        // A null event or another code is ignored. dialogType 0 withdraws directly, 1 withdraws
        // with binding, and other values do nothing.
        if (event?.code == 999) {
            when (mViewModel.dialogType) {
                0 -> mViewModel.withdrawDirect(mViewModel.withdrawInfo)
                1 -> mViewModel.withdrawWithBind(mViewModel.withdrawInfo)
            }
        }
    }
}
