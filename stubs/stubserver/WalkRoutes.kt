// Stand-in for the app's backend: the walk module's target withdrawal and the rule page of its cash red packet.
package stubserver

fun ApiStubServer.installWalkRoutes() {
    var paid = false
    // Pays the configured amount, once: a second request is refused.
    route("walk/target_withdraw") {
        if (paid) throw ApiStubServer.Refused("already withdrawn")
        paid = true
        mapOf("money" to stubAppConfig["rta_money"])
    }
    page(
        "walk/cash_red_rule.html",
        "<html><head><meta charset=\"utf-8\"></head><body><h3>余额运送红包规则</h3>" +
            "<p>1. 红包金额存入余额，满额即可提现。</p><p>2. 每人每天可领取一次。</p></body></html>"
    )
}
