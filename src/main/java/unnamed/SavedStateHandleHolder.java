/*
 * Holds one mutable extras field, null until something assigns it; nothing here synchronizes
 * access.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** An activity's saved-state holder: the creation extras, cleared when the activity is destroyed. */
public final class SavedStateHandleHolder {
    public CreationExtras extras;
}
