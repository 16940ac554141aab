// Stand-in for the app's backend: the app configuration sent at start.
package stubserver


/** The configuration served; tests may change it before the app asks. */
var stubAppConfig = mapOf(
    "rta_money" to "1.00",
    "rta_is_tx" to false,
    "is_show_zfb_sign_in" to true,
    "wx_smallest_money" to "0.3",
    "ad_cddn_list" to mapOf("cddn_ad_ccxjdjymfhcdy" to 1),
)

fun ApiStubServer.installConfigRoutes() {
    route("config/app") { stubAppConfig }
}
