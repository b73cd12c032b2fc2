/*
 * Click handler on one file-type tag in TestFragment. It changes the fragment's shared selection,
 * closes the filter pop-up and reloads the list from page 1.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.bean.DictItemBean;
import com.ft.ydsf.mvp.ui.fragment.TestFragment;

/**
 * A tapped file-type tag becomes the selection: the tags are drawn again, the pop-up closes and
 * the first page is loaded.
 */
public class TagClickListener implements View.OnClickListener {
    public final TestFragment fragment;
    public final TextView tagView;

    public TagClickListener(TestFragment fragment, TextView tagView) {
        this.fragment = fragment;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        // Matches the tag text against each type's description. If several share it, the last one
        // wins; if none matches, the earlier selection stays.
        for (DictItemBean fileType : fragment.fileTypes) {
            if (fileType.getDesc().equals(tagView.getText().toString())) {
                fragment.selectedFileType = fileType;
            }
        }
        fragment.showFileTypeTags(fragment.fileTypes);
        // The null and isShowing checks let the same handler run whether or not the pop-up was
        // ever created or opened.
        if (fragment.filterPopup != null && fragment.filterPopup.isShowing()) {
            fragment.filterPopup.dismiss();
        }
        // Paging restarts at 1 before the request, so the list reloads from the start for the new
        // type.
        TestFragment.setPageNum(fragment, 1);
        TestFragment.requestClassrooms(fragment);
    }
}
