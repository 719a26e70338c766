package form

import app.form.FormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Submits the edit screen's text ([FormViewModel.submit]); launched in the view model's scope (the
 * continuation argument is the launcher's and is not used).
 */
class SubmitFormCoroutine(
    private val viewModel: FormViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.submit()
}
