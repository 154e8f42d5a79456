package tasks

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter<T>(private val callback: (T) -> Unit, n: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = callback(result)
}
