/*
 * Holds one Android Context in a public final field and exposes it as a ContextSource.
 */
package unnamed;

import android.content.Context;

public final class ContextBinding implements ContextSource {
    public final Context context;

    public ContextBinding(Context context) {
        this.context = context;
    }
}
