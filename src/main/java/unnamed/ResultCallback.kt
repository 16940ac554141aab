package unnamed

/** Receives a backend call's data on the main thread; null when the call failed. */
fun interface ResultCallback<T> {
    fun onResult(data: T?)
}
