package tasks

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter<T>(private val f: (T) -> Unit, n: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = f(result)
}
