/*
 * Watches adapter changes for a QMUIStickySectionItemDecoration when a change or removal covers
 * the position returned by a(decoration). A change in that range re-runs a(decoration, view, b,
 * position), but only when b is non-null and c still returns a view. A removal in that range calls
 * a(decoration, -1) and then a(decoration, false).
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionItemDecoration;

public class StickyDecorationDataObserver extends RecyclerView.AdapterDataObserver {
        public final QMUIStickySectionItemDecoration decoration;
        public StickyDecorationDataObserver(QMUIStickySectionItemDecoration decoration){
            super();
            this.decoration = decoration;
        }
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // The range is half-open: positionStart 3 with itemCount 2 covers positions 3 and 4,
            // but not 5.
            if (QMUIStickySectionItemDecoration.a(decoration) >= positionStart && QMUIStickySectionItemDecoration.a(decoration) < positionStart + itemCount) {
                if (QMUIStickySectionItemDecoration.b(decoration) != null) {
                    if (QMUIStickySectionItemDecoration.c(decoration).get() != null) {
                        QMUIStickySectionItemDecoration.a(decoration, (ViewGroup) QMUIStickySectionItemDecoration.c(decoration).get(),
                                QMUIStickySectionItemDecoration.b(decoration), QMUIStickySectionItemDecoration.a(decoration));
                    }
                }
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if (QMUIStickySectionItemDecoration.a(decoration) >= positionStart && QMUIStickySectionItemDecoration.a(decoration) < positionStart + itemCount) {
                QMUIStickySectionItemDecoration.a(decoration, -1);
                QMUIStickySectionItemDecoration.a(decoration,false);
            }
        }
    }
