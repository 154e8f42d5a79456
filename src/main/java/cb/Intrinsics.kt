package cb

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object Intrinsics {
    @JvmStatic
    fun throwUninitializedPropertyAccessException(name: String): Unit = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    @JvmStatic
    fun areEqual(a: Any?, b: Any?) = a == b

    @JvmStatic
    fun createScope(context: CoroutineContext) = CoroutineScope(context)
}
