/*
 * Base fragment that inflates its data binding by reflection from its second type argument, binds
 * it to the view's lifecycle, gets its view model, and then calls initView, createObserver and
 * initData in that order once the view exists. The type arguments are read from the runtime
 * class's generic superclass, so the concrete fragment must extend this class directly with actual
 * types.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * A fragment whose view model and binding come from its type arguments: the binding is inflated
 * through the binding class's static inflate, then initView, createObserver and initData run.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails unless the host activity is an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean), as
        // FragmentWallpaperDetailBinding does; passing false leaves attaching the view to the
        // fragment manager.
        val inflate = (type.actualTypeArguments[1] as Class<*>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        mDatabind = inflate.invoke(null, inflater, container, false) as DB
        // With the view's lifecycle as owner, LiveData in the binding stops updating once the view
        // is destroyed, even while the fragment itself lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model class comes from this fragment's type arguments, and the view model is
        // scoped to this fragment.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        // mViewModel is assigned before these hooks, so each of them may use it.
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * True once the fragment is no longer added or its lifecycle has reached DESTROYED.
     */
    fun isPageDestroyed(): Boolean = !isAdded || lifecycle.currentState == Lifecycle.State.DESTROYED

    /** True when the view can no longer be drawn on. */
    fun isInvalid(): Boolean = isPageDestroyed() || view == null
}
