/*
 * Packs one of several unrelated deferred actions into one callable: a receiver and two arguments
 * are stored untyped along with a mode number, and invoke casts them back to the types that mode
 * expects before acting. Because it is also a Runnable, it can be handed to an executor or called
 * directly; pairing a mode with other argument types fails with ClassCastException.
 */
package credentials.internal

import android.net.ConnectivityManager
import android.util.Log
import androidx.credentials.playservices.controllers.CredentialProviderController
import app.camera.ModeResolver
import app.candidate.Candidate
import app.credentials.CredentialRequest
import app.health.convert.CandidateFinder
import app.logging.AppLogger
import app.module.Frame
import app.module.ModuleFactory
import app.module.Page
import app.module.Paginator
import app.module.Session
import app.network.ConstraintCallback
import app.network.NetworkLogTags
import app.plan.PlanHolder
import app.plan.PlanSource
import app.registry.ConfigRegistry
import app.registry.ProviderState
import app.scheduling.ScheduledTask
import app.scheduling.TaskQueue
import app.scheduling.TaskRequest
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import java.util.concurrent.Executor

class DispatchTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : () -> Any?, Runnable {

    /** Runs invoke, so a task can be posted to a thread like any Runnable. */
    override fun run() {
        invoke()
    }

    /**
     * Builds a mode 5 task from a session, plan holder and frame.
     */
    constructor(
        runner: Session,
        container: PlanHolder,
        slot: Frame,
        factory: ModuleFactory<Unit>,
    ) : this(runner, container, slot, 5)

    /**
     * Modes outside 0 to 5 fall to the last branch, the paging case.
     */
    override fun invoke(): Any? = when (mode) {
        5 -> {
            val runner = target as Session
            val container = first as PlanHolder
            val slot = second as Frame
            val planState = runner.planState
            val savedHolder = planState.holder
            // Swaps in the given holder and frame; the previous state is restored on the way out.
            try {
                planState.holder = container
                val savedFrame = runner.frame
                val savedIndices = runner.indices
                val savedToken = runner.token
                // Indices and token are cleared for the duration and restored together with the
                // frame, innermost finally first, so the session ends as it began even if the body
                // throws.
                runner.indices = null
                runner.token = null
                try {
                    runner.frame = slot
                    val savedEnabled = planState.enabled
                    try {
                        planState.enabled = false
                        throw NullPointerException()
                    } finally {
                        planState.enabled = savedEnabled
                    }
                } finally {
                    runner.frame = savedFrame
                    runner.indices = savedIndices
                    runner.token = savedToken
                }
            } finally {
                planState.holder = savedHolder
            }
        }
        4 -> {
            val backgroundExecutor = target as Executor
            val request = first as CredentialRequest<*>
            val responseContainer = second
            // Passes the executor, request and response container through unchanged; the result of
            // this call is the task's result.
            CredentialProviderController.`$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI`(
                backgroundExecutor,
                request,
                responseContainer,
            )
        }
        3 -> {
            val errorCallback = target as MethodChannel.Result
            val code = first as String
            val box = second as String
            // Reports the code and message as an error with no details object.
            errorCallback.error(code, box, null)
        }
        2 -> {
            val task = target as ScheduledTask
            val request = first as TaskRequest
            val queue = second as TaskQueue
            // Throws NullPointerException if the task has no runner; otherwise the request's items
            // run under the queue spec's id.
            val currentRunner = task.runner!!
            val items = request.items()
            currentRunner.execute(queue.spec.id, items)
        }
        1 -> {
            val isRegistered = target as Ref.BooleanRef
            val connectivityManager = first as ConnectivityManager
            val networkCallback = second as ConstraintCallback
            // Unregisters only when the shared flag says the callback was registered; the flag
            // itself is left unchanged.
            if (isRegistered.element) {
                AppLogger.get().log(NetworkLogTags.tag, "NetworkRequestConstraintController unregister callback")
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
            Unit
        }
        0 -> {
            val providerState = target as ProviderState
            val modeResolver = first as ModeResolver
            val registry = second as ConfigRegistry
            // A config is used only when the mode state reports enabled; otherwise resolution
            // proceeds with no config and mode 0.
            val enabledConfig = if (providerState.modeState.value.isEnabled()) {
                providerState.modeConfig.value
            } else {
                null
            }
            val resolvedMode = if (enabledConfig != null) {
                // Any config mode, standard or custom, is passed through as is; for example, mode
                // 7 resolves to 7.
                when (val mode = enabledConfig.mode) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        // 0 and 1 are matched above, so this check never fires.
                        if (mode == 0 || mode == 1) {
                            Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes")
                            throw IllegalArgumentException(Unit.toString())
                        }
                        mode
                    }
                }
            } else {
                0
            }
            modeResolver.resolve(
                resolvedMode,
                enabledConfig,
                false,
                registry,
                null,
                providerState.configs.value,
                providerState.overrides.value,
            )
        }
        else -> {
            val position = target as Page?
            val yea = first as Paginator
            val nay = second as PlanSource
            if (position != null) {
                // Shifts the paginator by the page's offset minus its size; for example, offset 7
                // with size 10 shifts by -3.
                yea.shift(yea.offsetOf(position) - yea.size)
            }
            val splashItem = yea.size
            val found = CandidateFinder.find(yea, null, splashItem, null)
            val next = found.lastOrNull()
            var topIndex = next?.index
            // The last found candidate's index, or null if none were found, selects which
            // candidates the plan source resolves.
            val candidates = nay.resolve(next?.index)
            // When an index exists and candidates are not empty, the first candidate is replaced
            // by one carrying that index and no message: [a, b, c] with index 4 becomes
            // [Candidate(4), b, c].
            val candidatesWithIndex = if (topIndex == null || candidates.isEmpty()) {
                candidates
            } else {
                val elements = candidates.drop(1)
                val root = Candidate(
                    index = topIndex,
                    message = null,
                )
                listOf(root) + elements
            }
            found + candidatesWithIndex
        }
    }

}
