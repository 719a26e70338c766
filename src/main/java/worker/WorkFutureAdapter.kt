package worker

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A [ListenableFuture] that is completed when a Job/Deferred completes.
 */
internal class WorkFutureAdapter<R>(
    private val job: Job
) : ListenableFuture<R> {
    internal val completer: g2.c_2<R> = g2.c_2()

    init {
        job.invokeOnCompletion { throwable ->
            if (throwable == null) {
                // A normal finish must find completer already done; otherwise require throws
                // IllegalArgumentException.
                require(completer.isDone)
            } else if (throwable is CancellationException) {
                completer.cancel(true)
            } else {
                // Failures pass their cause when present, else the throwable itself.
                completer.j(throwable.cause ?: throwable)
            }
        }
    }

    /**
     * Listeners and results come from completer, never from job directly.
     */
    override fun addListener(listener: Runnable, executor: Executor) {
        completer.a(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return completer.isCancelled
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }

    override fun get(): R {
        return completer.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return completer.get(timeout, unit)
    }
}
