/*
 * Fetches the ResultReceiver stored under "results" through the class-checked getParcelable
 * overload, which gives null when it is absent.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

/** Reads a kill run's "results" receiver from its extras, type-checked (Android 13 and later). */
public final class BundleHelper {
    public static ResultReceiver getResults(Bundle extras) {
        return extras.getParcelable("results", ResultReceiver.class);
    }
}
