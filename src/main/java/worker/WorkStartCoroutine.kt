package worker

import androidx.work.CoroutineWorker

internal class WorkStartCoroutine(private val worker: CoroutineWorker) {
    suspend operator fun invoke() {
        try {
            val result = worker.doWork()
            // Every Throwable, cancellation included, goes to g.j instead of propagating.
            worker.g.i(result)
        } catch (throwable: Throwable) {
            worker.g.j(throwable)
        }
    }
}
