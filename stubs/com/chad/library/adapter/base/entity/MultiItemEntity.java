package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served by Maven Central):
 * an item of a BaseMultiItemQuickAdapter, which picks the item's layout by getItemType().
 */
public interface MultiItemEntity {
    int getItemType();
}
