/*
 * A dismissal callback that a Kotlin lambda can implement.
 */
package unnamed

fun interface DismissListener {
    fun onDismiss()
}
