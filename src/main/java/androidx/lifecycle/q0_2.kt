package androidx.lifecycle

class q0_2<T> : MutableLiveData<T>() {
    fun d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
