// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served): the view-model class from a generic superclass.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The first type argument of the nearest generic superclass of [obj]. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as VM
}
