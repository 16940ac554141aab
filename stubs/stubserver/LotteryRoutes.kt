// Stand-in for the app's backend: the nine-grid lottery (prizes, the user's draw counts, the draws
// and the daily withdraw task).
package stubserver

import kotlin.random.Random

/** A prize cell: type 1 gold, 2 cash, 3 / 4 lucky gift; [weight] is its share of the draws. */
class StubPrize(val title: String, val type: Int, val amount: String, val weight: Int)

/** The eight prizes, clockwise from the top left; tests may change them before the app asks. */
var stubPrizes = listOf(
    StubPrize("100金币", 1, "100", 4), StubPrize("0.3元", 2, "0.3", 1), StubPrize("幸运礼包", 3, "", 1),
    StubPrize("50金币", 1, "50", 4), StubPrize("1元", 2, "1", 0), StubPrize("视频礼包", 4, "", 1),
    StubPrize("200金币", 1, "200", 1), StubPrize("20金币", 1, "20", 4),
)

/** Draws a day's withdraw task asks for. */
const val DAILY_TASK_DRAWS = 4

fun ApiStubServer.installLotteryRoutes() {
    var count = 2 // draws the user holds
    var adLeft = 3 // draws an ad still earns today
    var freeLeft = 1 // free draws once no ad earns one
    var giftDue = false // a gift was won: its video earns a draw
    val won = ArrayList<String>()

    fun counts() = mapOf("cxjdj_num" to count, "lingqu_ad_num" to adLeft, "lingqu_ad_type" to if (adLeft > 0) 1 else 0)

    route("lottery/config") {
        counts() + mapOf(
            "list" to stubPrizes.map { mapOf("title" to it.title, "type" to it.type) },
            "lunbo" to won.takeLast(5).map { mapOf("text" to "恭喜抽中$it") },
        )
    }
    route("lottery/draw") { params ->
        val allowed = when (params.get("mode")?.asString) {
            "count" -> count-- > 0
            "ad" -> adLeft-- > 0
            "free" -> adLeft <= 0 && freeLeft-- > 0
            "gift" -> giftDue
            else -> false
        }
        count = maxOf(count, 0)
        adLeft = maxOf(adLeft, 0)
        freeLeft = maxOf(freeLeft, 0)
        if (!allowed) throw ApiStubServer.Refused("no draw left")
        var r = Random.nextInt(maxOf(stubPrizes.sumOf { it.weight }, 1))
        val id = stubPrizes.indexOfFirst { r -= it.weight; r < 0 }.coerceAtLeast(0)
        val prize = stubPrizes[id]
        giftDue = prize.type >= 3
        won.add(prize.title)
        mapOf(
            "id" to id, "type" to prize.type, "config" to counts(),
            "gold" to prize.amount.takeIf { prize.type == 1 }?.toInt(),
            "tixian_gui_ze" to if (prize.type == 2) mapOf("money" to prize.amount) else null,
        )
    }
    route("lottery/daily_task") {
        mapOf("xjdrwtx" to mapOf("finish_num" to minOf(won.size, DAILY_TASK_DRAWS), "need_num" to DAILY_TASK_DRAWS, "is_tx" to withdrawals.isNotEmpty()))
    }
}
