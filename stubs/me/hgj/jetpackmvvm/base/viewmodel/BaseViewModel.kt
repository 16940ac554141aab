// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served): the view-model base class.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
