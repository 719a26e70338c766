package app.home.bindingadapters

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that only delivers a value once after it has been set.
 *
 * A value is delivered to the observer only after an explicit call to [setValue]; later
 * re-subscriptions do not receive it again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward only values that have not been delivered yet
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
    override fun setValue(t: T?) {
        // Set before dispatch so the wrapper already sees true when it is called.
        pending.set(true)
        super.setValue(t)
    }
}
