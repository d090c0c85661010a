package unnamed

/**
 * Coroutine body that stores delta under one preference key and then mirrors it into the owner's
 * page state. markerType 0 uses the second field; any other value uses the first.
 */
class CounterStateCoroutine(
    @JvmField val owner: PageCacheViewModel,
    @JvmField val delta: Int,
    completion: da0?,
    @JvmField val markerType: Byte
) : zu3(2, completion), h61 {

    // Set once the value has been handed to the repository
    @JvmField
    var _marker: Boolean = false

    /**
     * Any nonzero markerType becomes 1 in the copy, so the branch choice is kept. The value
     * argument is not used.
     */
    override fun create(completion: da0?, value: Any?): da0 {
        return when (markerType.toInt()) {
            0 -> CounterStateCoroutine(owner, delta, completion, 0)
            else -> CounterStateCoroutine(owner, delta, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as da0, p1) as CounterStateCoroutine).invokeSuspend(n94.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val input = result
        val value = pb0.COROUTINE_SUSPENDED
        when (markerType.toInt()) {
            0 -> {
                // Stores the value as the second field of the page state
                val localStart = _marker
                if (localStart) {
                    if (!localStart) {
                        xm4.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ui4.G0(input)
                } else {
                    ui4.G0(input)
                    val rep = owner.repository
                    val key = PreferenceKeys.SECOND_VALUE_KEY
                    // Set before the write so that a resume after suspension skips the write and
                    // goes straight to the state update.
                    _marker = true
                    if (rep.setValue(key, delta, this) == value) {
                        return value
                    }
                }
                // The page state changes only after setValue has returned. So the page never shows
                // a value whose write has not finished.
                val newState = PageState.copyDefault(owner.getPageState(), 0, delta, false, 5)
                owner.pageState.value = newState
                return n94.a
            }
            else -> {
                // Stores the value as the first field of the page state
                val localStart = _marker
                if (localStart) {
                    if (!localStart) {
                        xm4.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ui4.G0(input)
                } else {
                    ui4.G0(input)
                    val rep = owner.repository
                    val key = PreferenceKeys.FIRST_VALUE_KEY
                    _marker = true
                    if (rep.setValue(key, delta, this) == value) {
                        return value
                    }
                }
                // Same ordering as the other branch, with delta in the first field and 0 in the
                // second.
                val newState = PageState.copyDefault(owner.getPageState(), delta, 0, false, 6)
                owner.pageState.value = newState
                return n94.a
            }
        }
    }
}
