/*
 * One Function0 does two jobs, picked by kind: 0 reads the activity's extras, and any other kind
 * finishes it.
 */
package unnamed;

import android.os.Bundle;

import com.nordator.appkiller.ui.activities.pip.PipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** For PipActivity: kind 0 gives its extras; kind 1, called when its kill run ends, closes it. */
public final class ResultCallback implements Function0<Object> {
    public final PipActivity activity;
    public final byte kind;

    public ResultCallback(PipActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            Bundle extras = this.activity.getIntent().getExtras();
            // Never returns null: missing extras give a fresh empty Bundle.
            return extras != null ? extras : new Bundle();
        }
        // Posting finish to the UI thread lets this run from a background coroutine.
        this.activity.runOnUiThread(this.activity::finish);
        return Unit.INSTANCE;
    }
}
