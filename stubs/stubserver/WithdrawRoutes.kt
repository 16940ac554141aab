// Stand-in for the app's backend: withdrawals (the check, the account binding, the payment).
package stubserver

import com.google.gson.JsonObject
import java.util.WeakHashMap

/** Withdrawals of this many yuan or more are big: the user verifies them first. */
const val BIG_WITHDRAW_MONEY = 50f

private val paidBy = WeakHashMap<ApiStubServer, MutableList<Map<String, Any>>>()

/** The withdrawals this server paid: money, pay_type, mode. */
val ApiStubServer.withdrawals: List<Map<String, Any>> get() = paidBy[this].orEmpty()

private fun money(params: JsonObject): Float =
    params.get("money")?.takeIf { !it.isJsonNull }?.asString?.toFloatOrNull()?.takeIf { it > 0 }
        ?: throw ApiStubServer.Refused("bad money")

private fun payType(params: JsonObject): Int =
    params.get("pay_type")?.asInt?.takeIf { it == 1 || it == 2 } ?: throw ApiStubServer.Refused("bad pay_type")

fun ApiStubServer.installWithdrawRoutes() {
    val bound = HashSet<Int>()
    val paid = ArrayList<Map<String, Any>>().also { paidBy[this] = it }

    route("withdraw/check") { params ->
        val money = money(params)
        mapOf(
            "bound" to (payType(params) in bound),
            "is_big" to (money >= BIG_WITHDRAW_MONEY),
            "verify_content" to "本次提现<font color='#FF3B30'>${params.get("money").asString}元</font>，需先完成验证",
        )
    }
    route("withdraw/bind") { params ->
        if (params.get("auth_code")?.asString.isNullOrEmpty()) throw ApiStubServer.Refused("not signed in")
        val payType = payType(params)
        bound.add(payType)
        mapOf("pay_type" to payType)
    }
    route("withdraw/apply") { params ->
        money(params)
        val money = params.get("money").asString
        val payType = payType(params)
        if (payType !in bound) throw ApiStubServer.Refused("account not bound")
        paid.add(mapOf("money" to money, "pay_type" to payType, "mode" to (params.get("mode")?.asString ?: "direct")))
        mapOf("money" to money, "pay_type" to payType, "dialog_type" to if (paid.size == 1) 1 else 2)
    }
}
