/*
 * Exposes a coroutine Job as a ListenableFuture whose outcome lives in completer, and every future
 * method delegates to completer. When the job finishes normally, completer must already hold a
 * value set elsewhere. When the job is cancelled, completer is cancelled too, and any other
 * failure becomes completer's exception.
 */
package worker

import androidx.work.impl.utils.futures.SettableFuture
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
    internal val completer: SettableFuture<R> = SettableFuture.create()

    init {
        job.invokeOnCompletion { throwable ->
            if (throwable == null) {
                // A normal finish without a stored result makes require throw
                // IllegalArgumentException inside the completion handler.
                require(completer.isDone)
            } else if (throwable is CancellationException) {
                completer.cancel(true)
            } else {
                // Uses the throwable's cause when present, otherwise the throwable itself.
                completer.setException(throwable.cause ?: throwable)
            }
        }
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        completer.addListener(listener, executor)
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
