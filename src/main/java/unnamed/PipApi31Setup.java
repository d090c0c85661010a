/*
 * Static helpers that turn on two picture-in-picture builder options that exist only from API 31,
 * so callers must be on Android 12 or later.
 */
package unnamed;

import android.app.PictureInPictureParams;

/** The PiP options that exist from Android 12. */
public final class PipApi31Setup {
    /** The window goes into PiP by itself when the user leaves it. */
    public static void applyAutoEnter(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
    }

    public static void applySeamless(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }
}
