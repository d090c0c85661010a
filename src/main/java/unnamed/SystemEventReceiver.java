package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.nordator.appkiller.ui.activities.pip.PipActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 1: a PipActivity's NEXT action, which moves its kill run to the next package.
 */
public final class SystemEventReceiver extends BroadcastReceiver {
    public final byte kind;
    public final Object owner;

    public SystemEventReceiver(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the NEXT action does anything. The refresh is started with launch in the
        // view model's scope rather than run inline in onReceive.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && action.equals("com.nordator.appkiller.NEXT")) {
                PipViewModel viewModel = (PipViewModel) ((PipActivity) this.owner).viewModel.getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshTask(viewModel, null, (byte) 4));
            }
        }
    }
}
