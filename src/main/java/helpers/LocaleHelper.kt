package helpers

import jobs.TaskHandle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object LocaleHelper {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        TaskHandle(scope.launch(context ?: EmptyCoroutineContext, block = block))

    @JvmStatic fun cancel(handle: TaskHandle) = handle.job.cancel()
}
