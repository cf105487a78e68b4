// Stand-in for androidx.work (WorkManager, Worker, ListenableWorker.Result, WorkerParameters,
// PeriodicWorkRequest, ExistingPeriodicWorkPolicy, WorkInfo): keeps unique periodic work in this process
// and runs each worker on a background thread at its interval (first run one interval after enqueueing);
// one WorkManager per application, as in an app process.
package androidx.work

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

enum class ExistingPeriodicWorkPolicy { KEEP }

class WorkInfo(val state: State) {
    enum class State { ENQUEUED, CANCELLED }
}

class WorkerParameters internal constructor(val uniqueName: String)

abstract class ListenableWorker(context: Context, params: WorkerParameters) {
    val applicationContext: Context = context.applicationContext ?: context

    sealed class Result {
        class Success internal constructor() : Result()
        companion object {
            @JvmStatic fun success(): Result = Success()
        }
    }
}

abstract class Worker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract fun doWork(): Result
}

class PeriodicWorkRequest internal constructor(
    internal val workerClass: Class<out ListenableWorker>,
    internal val intervalMillis: Long,
) {
    class Builder(private val workerClass: Class<out ListenableWorker>, interval: Long, unit: TimeUnit) {
        /**
         * The interval is taken as given here, whereas WorkManager raises any periodic interval
         * below 15 minutes to 15 minutes. A zero interval makes scheduleWithFixedDelay throw at
         * enqueueing in this stub.
         */
        private val intervalMillis = unit.toMillis(interval)
        fun build() = PeriodicWorkRequest(workerClass, intervalMillis)
    }
}

class WorkManager private constructor(private val context: Context) {
    private val scheduler = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "work-manager").apply { isDaemon = true } }
    private val unique = HashMap<String, ScheduledFuture<*>>()
    private val cancelled = HashSet<String>()

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        synchronized(unique) {
            // KEEP: an existing unique work of that name stays as it is.
            if (unique.containsKey(name) && policy == ExistingPeriodicWorkPolicy.KEEP) return
            unique[name] = scheduler.scheduleWithFixedDelay({ run(name, request) },
                request.intervalMillis, request.intervalMillis, TimeUnit.MILLISECONDS)
            cancelled.remove(name)
            android.util.Log.i("WorkManager", "enqueued $name every ${request.intervalMillis} ms")
        }
    }

    fun cancelUniqueWork(name: String) {
        synchronized(unique) {
            if (unique.remove(name)?.cancel(false) == null) return
            cancelled.add(name)
            android.util.Log.i("WorkManager", "cancelled $name")
        }
    }

    /** The unique work's current state: ENQUEUED while kept, CANCELLED once cancelled, none if never enqueued. */
    fun getWorkInfosForUniqueWorkFlow(name: String): Flow<List<WorkInfo>> = flow {
        // This emits one snapshot and completes, whereas WorkManager's flow keeps emitting as the
        // unique work's state changes.
        emit(synchronized(unique) {
            when {
                name in unique -> listOf(WorkInfo(WorkInfo.State.ENQUEUED))
                name in cancelled -> listOf(WorkInfo(WorkInfo.State.CANCELLED))
                else -> emptyList()
            }
        })
    }

    private fun run(name: String, request: PeriodicWorkRequest) {
        val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(name))
        try {
            (worker as? Worker)?.doWork()
        } catch (e: Exception) {
            android.util.Log.w("WorkManager", "work $name failed: $e")
        }
    }

    companion object {
        private var instance: WorkManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WorkManager {
            val app = context.applicationContext ?: context
            instance?.takeIf { it.context === app }?.let { return it }
            instance?.scheduler?.shutdownNow()
            return WorkManager(app).also { instance = it }
        }
    }
}
