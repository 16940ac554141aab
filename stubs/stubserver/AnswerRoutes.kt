// Stand-in for the app's backend: the answer game's task lists (tab 1 daily, tab 2 growth) and their rewards.
package stubserver

import java.util.WeakHashMap

/** A task as served: [tab] is the list it is in, [type] what it asks (1 sign in, 2/4/7 answer, 8 withdraw). */
class StubGameTask(val id: Int, val tab: Int, val type: Int, var status: Int, val title: String, val red: String)

/** The tasks a new server starts with; status 0 = to do, 1 = reward to claim, 2 = claimed. */
fun stubGameTasks() = listOf(
    StubGameTask(1, 1, 1, 1, "每日签到", "0.10"),
    StubGameTask(2, 1, 2, 0, "答对10道题", "0.20"),
    StubGameTask(3, 1, 8, 2, "完成一次提现", "0.30"),
    StubGameTask(4, 2, 4, 1, "闯过第5关", "0.50"),
    StubGameTask(5, 2, 7, 0, "闯过第10关", "1.00"),
)

private val tasksOf = WeakHashMap<ApiStubServer, List<StubGameTask>>()

/** This server's tasks; a test may change a status, as the user's progress elsewhere would. */
val ApiStubServer.gameTasks: List<StubGameTask> get() = tasksOf[this].orEmpty()

fun ApiStubServer.installAnswerRoutes() {
    val tasks = stubGameTasks().also { tasksOf[this] = it }
    route("answer/task/list") { params ->
        val tab = params.get("type")?.asString?.toIntOrNull() ?: throw ApiStubServer.Refused("no such tab")
        mapOf("taskList" to tasks.filter { it.tab == tab })
    }
    // Claiming turns a task's status 1 into 2 and pays its reward.
    route("answer/task/receive") { params ->
        val task = tasks.find { it.id.toString() == params.get("id")?.asString } ?: throw ApiStubServer.Refused("no such task")
        if (task.status != 1) throw ApiStubServer.Refused("nothing to claim")
        task.status = 2
        mapOf("red" to task.red)
    }
}
