package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.ydsf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list to pick one item from, at the bottom of the screen, with an optional title and a cancel
 * button. The item picked before is shown in the item colour. Picking an item or cancelling closes
 * it.
 */
public class PickerDialog {
    public final Dialog dialog;

    public PickerDialog(Builder builder) {
        dialog = new Dialog(builder.context, R.style.AppTheme_BottomSheet);
        dialog.setContentView(R.layout.dialog_picker);
        if (builder.title != null) {
            TextView titleView = dialog.findViewById(R.id.tv_title);
            titleView.setText(builder.title);
            titleView.setVisibility(View.VISIBLE);
        }
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        cancelView.setText(builder.negativeText);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        LinearLayout itemsLayout = dialog.findViewById(R.id.layout_items);
        for (int i = 0; i < builder.items.size(); i++) {
            TextView itemView = (TextView) View.inflate(builder.context, R.layout.item_picker, null);
            itemView.setText(builder.items.get(i));
            if (i == builder.selectedIndex) {
                itemView.setTextColor(builder.itemColor);
            }
            int position = i;
            itemView.setOnClickListener(v -> {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onItemClick(position);
                }
            });
            itemsLayout.addView(itemView);
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder {
        public final Context context;
        public final List<String> items = new ArrayList<>();
        public String title, negativeText;
        public int selectedIndex = -1, itemColor;
        public OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        public Builder setItemColor(int itemColor) {
            this.itemColor = itemColor;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PickerDialog build() {
            return new PickerDialog(this);
        }
    }
}
