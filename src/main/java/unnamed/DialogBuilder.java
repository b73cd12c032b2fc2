/*
 * Collects the choices and the display settings in a Builder, then create hands them all to
 * PickerDialog.Builder, which draws the list. The picker reports only a position. The listener
 * bridge turns that position back into the choice's text from this builder's own list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices at the bottom of the screen, with an optional title and a cancel button. A
 * tapped choice closes the list and goes to the listener with its position.
 */
public class DialogBuilder {

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    public static class Builder {
        public final Context context;
        public final List<String> items = new ArrayList<>();
        public String title, cancelText;
        /**
         * Stays -1 unless setSelectedIndex is called. The value is passed to the picker unchanged.
         */
        public int selectedIndex = -1;
        /**
         * Passed to the picker as its item colour, and left at 0 unless set.
         */
        public int selectedColor;
        public OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The same bottom list as PickerDialog's, which draws it.
         */
        public Dialog create() {
            // Title, cancel text, index and colour are taken as they stand at create time, and
            // null values pass through as null. The lambda reads items when a choice is tapped, so
            // text and position match as long as items is not changed after create.
            PickerDialog.Builder picker = new PickerDialog.Builder(context).setTitle(title).setNegativeButton(cancelText)
                    .setSelectedIndex(selectedIndex).setItemColor(selectedColor)
                    .setOnItemClickListener(position -> listener.onItemClick(items.get(position), position));
            // Items are added in addItem order, so each picker position equals the index in items.
            // For example, the third addItem call becomes position 2.
            for (String item : items) {
                picker.addItem(item);
            }
            // Returns the Dialog held by the built picker, not the picker object itself.
            return picker.build().dialog;
        }
    }
}
