/*
 * Runs a CoroutineWorker's doWork when invoked as a suspend call and records the outcome in
 * future, either the returned Result or the thrown error.
 */
package worker

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

internal class WorkStartCoroutine(private val worker: CoroutineWorker) {
    val future: SettableFuture<ListenableWorker.Result> = SettableFuture.create()

    suspend operator fun invoke() {
        try {
            val result = worker.doWork()
            // Every Throwable, cancellation included, goes to future.setException instead of propagating.
            future.set(result)
        } catch (throwable: Throwable) {
            future.setException(throwable)
        }
    }
}
