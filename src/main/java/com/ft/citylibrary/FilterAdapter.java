/*
 * Binds a list of FilterAreaData into RecyclerView rows of layout_filter_item. The check state
 * lives in each item's isCheck flag. setCheckedPosition sets that flag on at most one index and
 * refreshes the list, setItems swaps the list and clears every flag, and onBindViewHolder paints
 * checked rows in select_color with the optional line. Row clicks go through a
 * FilterItemOnClickListener built with the adapter, the item and its position.
 */
package com.ft.citylibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import unnamed.FilterItemOnClickListener;
import unnamed.ListUtils;

/**
 * 筛选用的列表的适配器
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    /**
     * 默认颜色
     */
    private static final int[] backgroundColors = {Color.parseColor("#F5F5F5"), Color.parseColor("#eeeeee")};
    private Context context;
    private List<FilterAreaData> items;
    public ItemClickListener itemClickListener;
    private int[] itemColors = backgroundColors;
    /**
     * Written during binding with the position of the last checked row bound; it is not reset when
     * nothing is checked.
     */
    private int checkedPosition;
    /**
     * 是否可选择
     */
    public boolean isSelectable = true;
    /**
     * 是否展示分割线
     */
    public boolean showDivider;
    /**
     * 是否显示选中项下面的线
     */
    public boolean showCheckedLine;
    /**
     * 父级的item
     */
    public FilterAreaData parentItem;

    public FilterAdapter(Context context) {
        this(context, null);
    }

    public FilterAdapter(Context context, List<FilterAreaData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 返回给定位置的item
     *
     * @param position 列表中的position
     * @return 返回给定位置的item
     */
    public FilterAreaData getItem(int position) {
        // A null or empty list returns null, and so does any out-of-range position, including the
        // -1 used for "nothing checked".
        if (ListUtils.isEmpty(items) || position >= items.size() || position < 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's numeric id, which FilterRegionView compares against area ids; unlike
        // getItem there is no bounds check, so an invalid position throws.
        return items.get(position).getId();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置列表项的颜色值
     *
     * @param colors item的颜色值
     */
    public void setItemColors(int[] colors) {
        this.itemColors = colors;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_filter_item, parent, false);
        return new FilterHolder(root);
    }

    public void setItems(List<FilterAreaData> items) {
        this.items = items;
        // -1 matches no index, so this clears isCheck on every item of the new list and refreshes
        // the list, a null or empty one too.
        setCheckedPosition(-1);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        final FilterAreaData item = items.get(position);
        // A new listener is made on each bind so that it carries the current item and position.
        holder.itemView.setOnClickListener(new FilterItemOnClickListener(this, item, position));
        String title = item.getName();
        // An empty name leaves the text the view had before.
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }

        // With isSelectable false the checked row also shows the underline in select_color; in
        // either branch the text ends up in select_color, as set below.
        if (item.isCheck) {
            if (isSelectable) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.base_text));
            } else {
                holder.underLine.setVisibility(View.VISIBLE);
                holder.underLine.setBackgroundColor(context.getResources().getColor(R.color.select_color));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.select_color));
            }
            checkedPosition = position;
            if (showCheckedLine) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }

            holder.titleView.setTextColor(context.getResources().getColor(R.color.select_color));
        } else {
            // Unchecked rows hide the checked line. They show the underline as a
            // divider_line_color stripe only when showDivider is set; otherwise it stays INVISIBLE
            // and keeps its space.
            holder.line.setVisibility(View.GONE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.base_text));
            if (showDivider) {
                holder.underLine.setVisibility(View.VISIBLE);
                holder.underLine.setBackgroundColor(context.getResources().getColor(R.color.divider_line_color));
            } else {
                holder.underLine.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * 设置选中的item position
     *
     * @param position adapter中的position
     */
    public void setCheckedPosition(int position) {
        // A null or empty list has nothing to check; the rows shown before are cleared.
        if (ListUtils.isEmpty(items)) {
            notifyDataSetChanged();
            return;
        }
        // E.g. position 2 of five items leaves only items[2].isCheck true, while -1 or 5 clears
        // all five.
        for (int index = 0; index < items.size(); index++) {
            FilterAreaData item = items.get(index);
            if (index == position) {
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }
        // Rebinds every row so the new flags show.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views, looked up once per inflated row.
     */
    public class FilterHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView locationIcon;
        private View underLine;
        private View itemView;
        private View line;

        public FilterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tvTitle);
            underLine = itemView.findViewById(R.id.underLine);
            locationIcon = itemView.findViewById(R.id.ivLocation);
            line = itemView.findViewById(R.id.line);
        }

    }

    /**
     * 列表item点击回调监听器
     */
    public interface ItemClickListener {
        /**
         * 当列表的item被点击了，会回调onItemClick
         *
         * @param item     item关联的数据，对应items中的一条数据
         * @param position 列表的position
         */
        void onItemClick(FilterAreaData item, int position);
    }
}
