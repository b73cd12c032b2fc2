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
        public int selectedIndex = -1;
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

        public Dialog create() {
            Dialog dialog = new Dialog(context, R.style.AppTheme_BottomSheet);
            dialog.setContentView(R.layout.dialog_builder);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView titleView = dialog.findViewById(R.id.tv_title);
            if (title != null) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
            LinearLayout list = dialog.findViewById(R.id.layout_items);
            for (int i = 0; i < items.size(); i++) {
                TextView itemView = new TextView(context);
                itemView.setText(items.get(i));
                itemView.setTextSize(16);
                itemView.setGravity(Gravity.CENTER);
                itemView.setPadding(0, DensityUtils.dipToPx(14), 0, DensityUtils.dipToPx(14));
                itemView.setTextColor(i == selectedIndex ? selectedColor : context.getResources().getColor(R.color.base_text));
                final int position = i;
                itemView.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onItemClick(items.get(position), position);
                });
                list.addView(itemView);
            }
            TextView cancelView = dialog.findViewById(R.id.tv_cancel);
            cancelView.setText(cancelText);
            cancelView.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
