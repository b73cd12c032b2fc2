/*
 * Lets a no-argument lambda serve as a click listener, because onClick discards the view and calls
 * onAction.
 */
package unnamed;

import android.view.View;

/**
 * A dialog button's action that needs no view.
 */
public interface ActionCallback extends View.OnClickListener {
    void onAction();

    @Override
    default void onClick(View v) {
        onAction();
    }
}
