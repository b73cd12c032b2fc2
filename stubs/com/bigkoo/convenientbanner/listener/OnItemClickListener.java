package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener (not served by Maven Central): a tap on the
 * banner page showing the item at this position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
