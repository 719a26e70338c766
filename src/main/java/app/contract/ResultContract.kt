/*
 * Defines how a typed input becomes an Intent and how a result code and Intent become the output;
 * getSynchronousResult returns null unless overridden.
 */
package app.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ResultContract<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    @Suppress("UNUSED_PARAMETER")
    open fun getSynchronousResult(context: ComponentActivity, input: I): Holder<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class Holder<T>(val value: T)
}
