/*
 * Watches the search field. After each edit it stores the trimmed text in SearchActivity.keyword
 * and, if that text is not empty, asks the activity for the keyword fragment.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ft.ydsf.mvp.ui.activity.SearchActivity;

/**
 * Typing shows the titles that match what was typed.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // keyword is updated on every edit, including to empty, so the activity always holds the
        // field's current trimmed text.
        activity.keyword = s.toString().trim();
        // Clearing the field skips the call, so no keyword fragment is requested for empty text.
        if (!TextUtils.isEmpty(activity.keyword)) {
            activity.showKeywordFragment(activity.keyword);
        }
    }
}
