/*
 * Hosts a single fragment in a FrameLayout. start puts the fragment's class name and arguments in
 * the intent, and onCreate rebuilds the fragment from them through the fragment factory, showing
 * ToolMainFragment when no name was sent. On back it first posts true to a LiveData, then runs the
 * default back handling.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.common.cd.R
import com.garrilix.qjcd.ui.fragment.ToolMainFragment

/**
 * Hosts one fragment: the one handed to [start] (rebuilt from its class and arguments), or
 * ToolMainFragment when started with none, as the launcher is.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {
    private val dialogLiveData = MutableLiveData<Boolean>()

    /** Fed when the user leaves the screen with back. */
    fun dialogLiveData(): MutableLiveData<Boolean> = dialogLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container has a fixed id so the fragment manager can find it again after the
        // activity is recreated.
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would put a second one on top.
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(KEY_FRAGMENT)
            // instantiate needs a public constructor without arguments on the named class.
            val fragment = if (name == null) ToolMainFragment() else
                supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            // Arguments from the intent win; if none were sent, the fragment keeps any it already
            // had.
            fragment.arguments = intent.getBundleExtra(KEY_ARGS) ?: fragment.arguments
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    override fun onBackPressed() {
        // setValue reaches active observers at once, before super handles the back press.
        dialogLiveData.value = true
        super.onBackPressed()
    }

    companion object {
        private const val KEY_FRAGMENT = "fragment"
        private const val KEY_ARGS = "args"

        /**
         * Only the class name and arguments travel, so any other state of the passed instance is
         * lost; the instance itself is never shown.
         */
        fun start(fragment: Fragment, activity: Activity) {
            activity.startActivity(
                Intent(activity, BaseReplaceFragmentActivity::class.java)
                    .putExtra(KEY_FRAGMENT, fragment.javaClass.name)
                    .putExtra(KEY_ARGS, fragment.arguments)
            )
        }
    }
}
