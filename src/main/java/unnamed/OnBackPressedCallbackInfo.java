/*
 * Pairs a required back callback with an optional lifecycle owner, as a value object. Equality and
 * hashing use both fields, and a null owner counts as hash 0.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends BackNavigationInfo
{
    public final BackCallbackBase callback;
    public final LifecycleOwner owner;

    public OnBackPressedCallbackInfo(LifecycleOwner owner, BackCallbackBase callback)
    {
        super();
        // Throws NullPointerException on a null callback; owner is not checked and may be null.
        callback.getClass();
        this.callback=callback;
        this.owner=owner;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this==o)
            return true;
        if (!(o instanceof OnBackPressedCallbackInfo))
            return false;
        OnBackPressedCallbackInfo other=(OnBackPressedCallbackInfo)o;

        if (!IntrinsicsKt.areEqual(callback, other.callback))
            return false;

        if (!IntrinsicsKt.areEqual(owner, other.owner))
            return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        int result=callback.hashCode()*31;

        LifecycleOwner owner=this.owner;

        // Example: callback hash 5 and a null owner give 5 * 31 + 0 = 155.
        return result+(owner==null ? 0 : owner.hashCode());
    }

    @Override
    public final String toString()
    {
        return "OnBackPressedCallbackInfo(callback="+callback+", owner="+owner+")";
    }
}
