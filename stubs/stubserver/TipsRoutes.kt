// Stand-in for the app's backend: health tips, served in turn, and the user's collection.
package stubserver

fun ApiStubServer.installTipsRoutes() {
}
