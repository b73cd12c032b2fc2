/*
 * Finishes the picker without setting a result, so the caller receives RESULT_CANCELED and no
 * data.
 */
package unnamed;

import android.view.View;

import com.ft.citylibrary.CityActivity;

/**
 * The back arrow, or a tap beside the panel, closes the picker without a choice.
 */
public class BackOnClickListener implements View.OnClickListener {
    public final CityActivity activity;

    public BackOnClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
