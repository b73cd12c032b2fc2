/*
 * Starts a book search from the keyboard. SearchActivity.showBookList runs only for the search
 * action and only when the field holds more than spaces.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ft.ydsf.mvp.ui.activity.SearchActivity;

/**
 * The keyboard's search key shows the books of the typed title.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reads the text from the activity's etSearch field, not from v, and trims it first.
        String text = activity.etSearch.getText().toString().trim();
        // Any other action, or text that is only spaces, falls through; for example "  " trims to
        // empty and no search runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(text)) {
            activity.showBookList(text);
            return true;
        }
        // Returning false leaves the action to the default handling.
        return false;
    }
}
