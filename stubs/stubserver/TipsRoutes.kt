// Stand-in for the app's backend: health tips, served in turn, and the user's collection.
package stubserver

/** The tips served in turn; tests may change it before the app asks. */
var stubTips = listOf(
    "每天喝足八杯水，有助于身体代谢。",
    "饭后散步半小时，有助于消化。",
    "睡前一小时少看手机，睡得更好。",
)

fun ApiStubServer.installTipsRoutes() {
    var next = 0
    var lastId = 0
    val collected = LinkedHashMap<Int, String>() // quoteId -> tip
    fun quoteIdOf(tip: String) = collected.entries.firstOrNull { it.value == tip }?.key ?: 0

    route("tips/get") {
        if (stubTips.isEmpty()) throw ApiStubServer.Refused("no tips")
        val tip = stubTips[next++ % stubTips.size]
        mapOf("content" to tip, "quoteId" to quoteIdOf(tip))
    }
    route("tips/collect") { params ->
        val tip = params.get("quote")?.asString.orEmpty()
        if (tip.isEmpty()) throw ApiStubServer.Refused("no tip")
        val id = quoteIdOf(tip).takeIf { it != 0 } ?: ++lastId
        collected[id] = tip
        mapOf("quoteId" to id)
    }
    route("tips/uncollect") { params ->
        val ids = params.get("quote_ids")?.asString.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
        if (ids.count { collected.remove(it) != null } == 0) throw ApiStubServer.Refused("not collected")
        mapOf("quoteId" to 0)
    }
    route("tips/collect_list") {
        mapOf("list" to collected.map { (id, tip) -> mapOf("content" to tip, "quoteId" to id) })
    }
}
