package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.common.cd.R
import com.garrilix.common.app.AppDimension
import com.common.withdraw.tixian.WithdrawCheck
import com.common.withdraw.tixian.WithdrawInfoBean
import com.common.withdraw.tixian.WithdrawSuccess
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.CollectSuccessData
import com.garrilix.common.bean.HealthTips
import com.garrilix.common.bean.HealthTipsList
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.DailyTaskResult
import com.garrilix.common.bean.LotteryResult
import com.garrilix.common.bean.NineLotteryBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import unnamed.ResultCallback

/**
 * The app's backend calls. Each is a POST of a JSON body to [baseUrl] + path, made off the main
 * thread; the answer {"code", "msg", "data"} is read with Gson and its data handed to the callback
 * on the main thread (null when the call failed or code is not 0).
 */
class ApiRepository private constructor(private val owner: Any) {

    fun getAppConfig(callback: ResultCallback<AppConfigBean>) =
        post("config/app", emptyMap(), AppConfigBean::class.java, callback)

    /** The next health tip. */
    fun getTips(callback: ResultCallback<HealthTips>) =
        post("tips/get", emptyMap(), HealthTips::class.java, callback)

    /** The user's collected tips. */
    fun getCollectList(callback: ResultCallback<HealthTipsList>) =
        post("tips/collect_list", emptyMap(), HealthTipsList::class.java, callback)

    /** Collects the tip [quote] (its text); answers its new quoteId. */
    fun collect(quote: String, callback: ResultCallback<CollectSuccessData>) =
        post("tips/collect", mapOf("quote" to quote), CollectSuccessData::class.java, callback)

    /** Uncollects the tips of [quoteIds] (comma-separated). */
    fun unCollect(quoteIds: String, callback: ResultCallback<CollectSuccessData>) =
        post("tips/uncollect", mapOf("quote_ids" to quoteIds), CollectSuccessData::class.java, callback)

    fun getGameTasks(type: String, callback: ResultCallback<GameTaskBean.Result>) =
        post("answer/task/list", mapOf("type" to type), GameTaskBean.Result::class.java, callback)

    fun receiveTaskReward(id: String, callback: ResultCallback<GameTaskBean.Reward>) =
        post("answer/task/receive", mapOf("id" to id), GameTaskBean.Reward::class.java, callback)
    /** Pays the target withdrawal (the configured amount, once). */
    fun targetWithdraw(callback: ResultCallback<TargetWithdrawResultBean>) =
        post("walk/target_withdraw", emptyMap(), TargetWithdrawResultBean::class.java, callback)

    /** Whether the account of [info]'s pay type is bound and whether the withdrawal is big. */
    fun checkWithdraw(info: WithdrawInfoBean, callback: ResultCallback<WithdrawCheck>) =
        post("withdraw/check", mapOf("money" to info.money, "pay_type" to info.pay_type), WithdrawCheck::class.java, callback)

    /** Binds the account signed in to with [authCode] for [payType]. */
    fun bindAccount(payType: Int, authCode: String, callback: ResultCallback<Any>) =
        post("withdraw/bind", mapOf("pay_type" to payType, "auth_code" to authCode), Any::class.java, callback)

    /** Pays [info] out; [mode] is "direct" or "bind". */
    fun applyWithdraw(info: WithdrawInfoBean, mode: String, callback: ResultCallback<WithdrawSuccess>) =
        post("withdraw/apply", mapOf("money" to info.money, "pay_type" to info.pay_type, "mode" to mode), WithdrawSuccess::class.java, callback)

    /** The lottery's prizes and the user's draw counts. */
    fun lotteryConfig(type: String, isFirst: String, callback: ResultCallback<NineLotteryBean>) =
        post("lottery/config", mapOf("type" to type, "is_first" to isFirst), NineLotteryBean::class.java, callback)

    /** A draw: [mode] "count", "free", "ad" or "gift" (after the ad of [adType]). */
    fun lotteryDraw(mode: String, adType: Int, callback: ResultCallback<LotteryResult>) =
        post("lottery/draw", mapOf("mode" to mode, "ad_type" to adType), LotteryResult::class.java, callback)

    fun lotteryDailyTask(callback: ResultCallback<DailyTaskResult>) =
        post("lottery/daily_task", emptyMap(), DailyTaskResult::class.java, callback)

    fun <T> post(path: String, params: Map<String, Any?>, type: Type, callback: ResultCallback<T>) {
        executor.execute {
            val data: T? = try {
                val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(gson.toJson(params).toByteArray()) }
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                val json = gson.fromJson(body, JsonObject::class.java)
                if (json.get("code").asInt == 0) gson.fromJson<T>(json.get("data"), type) else {
                    Log.w(TAG, "${owner.javaClass.simpleName} $path: ${json.get("msg")}")
                    null
                }
            } catch (e: Exception) {
                Log.w(TAG, "${owner.javaClass.simpleName} $path failed", e)
                null
            }
            mainHandler.post { callback.onResult(data) }
        }
    }

    companion object {
        private const val TAG = "ApiRepository"
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())
        val gson = Gson()

        /** The backend's address: the setting api_base_url unless set here (tests point it at their server). */
        var baseUrl: String? = null
            get() = field ?: AppDimension.context.getString(R.string.api_base_url)

        /** Calls made for [owner], the view model that asks. */
        fun create(owner: Any) = ApiRepository(owner)
    }
}
