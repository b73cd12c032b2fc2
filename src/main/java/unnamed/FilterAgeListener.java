/*
 * Applies a chosen age group on the book filter screen.
 */
package unnamed;

import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;

/**
 * Picking an age group shows its tags, with "全部" chosen, which reloads the books.
 */
public class FilterAgeListener implements PickerDialog.OnItemClickListener {
    public final BookFilterFragment fragment;

    public FilterAgeListener(BookFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The index is set and the old tags cleared before the layout is rebuilt, so the rebuilt
        // row starts from the new group with nothing from the old one selected.
        BookFilterFragment.setSelectedIndex(fragment, position);
        BookFilterFragment.getSelectedFilters(fragment).clear();
        BookFilterFragment.updateFilterLayoutOf(fragment);
    }
}
