package unnamed

/** Outcome of an [ImageDownloader] run, heard on the main thread. */
interface DownloadListener {
    fun onError()

    fun onSuccess()
}
