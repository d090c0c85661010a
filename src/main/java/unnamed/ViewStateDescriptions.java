/*
 * Returns the view's state description by calling View.getStateDescription.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateDescriptions {
    public static CharSequence stateDescriptionOf(View view) {
        return view.getStateDescription();
    }
}
