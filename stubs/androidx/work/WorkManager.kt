// Stand-in for androidx.work (WorkManager, Worker, ListenableWorker.Result, WorkerParameters,
// PeriodicWorkRequest, ExistingPeriodicWorkPolicy): keeps unique periodic work in this process and runs
// each worker on a background thread at its interval (first run one interval after enqueueing).
package androidx.work

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

enum class ExistingPeriodicWorkPolicy { KEEP }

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
        private val intervalMillis = unit.toMillis(interval)
        fun build() = PeriodicWorkRequest(workerClass, intervalMillis)
    }
}

class WorkManager private constructor(private val context: Context) {
    private val scheduler = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "work-manager").apply { isDaemon = true } }
    private val unique = HashMap<String, ScheduledFuture<*>>()

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        synchronized(unique) {
            // KEEP: an existing unique work of that name stays as it is.
            if (unique.containsKey(name) && policy == ExistingPeriodicWorkPolicy.KEEP) return
            unique[name] = scheduler.scheduleWithFixedDelay({ run(name, request) },
                request.intervalMillis, request.intervalMillis, TimeUnit.MILLISECONDS)
        }
    }

    fun cancelUniqueWork(name: String) {
        synchronized(unique) { unique.remove(name)?.cancel(false) }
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
        fun getInstance(context: Context): WorkManager =
            instance ?: WorkManager(context.applicationContext ?: context).also { instance = it }
    }
}
