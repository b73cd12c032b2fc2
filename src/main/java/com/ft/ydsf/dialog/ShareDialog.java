/*
 * Bottom-sheet dialog that shows a grid of share targets and passes the tapped one to a listener.
 * onCreate inflates the layout, docks the window at the bottom at the width of the shorter screen
 * side, builds a two-column grid and fills it with two fixed items plus any extraItems. show plays
 * a slide-up fade-in. Every dismiss is routed through a slide-down fade-out, and the real Dialog
 * dismiss runs only when that animation ends. dismissBlocked makes repeat dismiss calls do nothing
 * while the exit animation runs.
 */
package com.ft.ydsf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.bean.ShareEntity;

import java.util.ArrayList;

import unnamed.ListUtils;
import unnamed.DensityUtils;
import unnamed.ToastUtils;

public class ShareDialog extends Dialog {
    public ShareEntity shareEntity;
    public OnShareListener listener;
    public Context context;
    public View contentView;
    public RecyclerView recyclerView;
    public ShareAdapter adapter;
    public ArrayList<ShareItem> items = new ArrayList<>();
    /**
     * Read once when onCreate builds the grid, so changing it later does not change the layout.
     */
    public int spanCount = 2;
    /**
     * Read only by populateItems during onCreate and appended after the two fixed items, so it
     * must be set before the dialog is first shown.
     */
    public ArrayList<ShareItem> extraItems;
    public TextView cancelView;
    /**
     * True from the start of the exit animation until its end.
     */
    public boolean dismissBlocked = false;

    public ShareDialog(Context context, ShareEntity shareEntity) {
        super(context, R.style.AppTheme_BottomSheet);
        this.context = context;
        this.shareEntity = shareEntity;

        // Dialog.cancel calls dismiss, so a back-key cancel also goes through the animated dismiss
        // below.
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        // Ignores further taps or cancels while the exit animation is running, so a second
        // animation is not started.
        if(dismissBlocked) {
            return;
        }
        // Does not call super here; the window is removed in the exit animation's onAnimationEnd.
        playExitAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(contentView);
        // Clears the decor view's default padding so the sheet reaches the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        int width = DensityUtils.getScreenWidth();
        int height = DensityUtils.getScreenHeight();
        // Uses the shorter screen side, e.g. 1080x1920 or 1920x1080 both give 1080, so the sheet
        // is no wider in landscape than in portrait.
        lp.width = width >= height ? height : width;
        getWindow().setAttributes(lp);

        recyclerView = findViewById(R.id.recyclerView);
        // GridLayoutManager is a LinearLayoutManager; with vertical orientation, items fill rows
        // of spanCount columns, so the two fixed items make one row.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareAdapter();
        recyclerView.setAdapter(adapter);
        cancelView = findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(v -> {
            dismiss();
        });

        // With no share data, the grid stays empty and only the toast and the cancel button are
        // shown.
        if (shareEntity != null) {
            populateItems();
        } else {
            ToastUtils.show("分享数据异常");
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show because the first show triggers onCreate, which creates
        // contentView; the animation is skipped while contentView is null.
        showEnterAnimation();
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * Appends without clearing, so each call adds the fixed items again. It uses adapter, so it
     * needs onCreate to have run first.
     */
    public final void populateItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        ShareItem shareItemWeChat = new ShareItem(R.mipmap.share_friend, R.string.share_wechat);
        ShareItem shareItemWeChatMoment = new ShareItem(R.mipmap.share_friends, R.string.share_wechat_moments);
        items.add(shareItemWeChat);
        items.add(shareItemWeChatMoment);
        if (!ListUtils.isEmpty(extraItems)) {
            items.addAll(extraItems);
        }
        adapter.notifyDataSetChanged();
    }

    public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
        public class ShareViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout layout;
            public ImageView icon;
            public TextView nameView;

            public ShareViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layoutShare);
                icon = itemView.findViewById(R.id.ivShareIcon);
                nameView = itemView.findViewById(R.id.tvShareName);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            // Reads the dialog's shared items list at bind time.
            final ShareItem shareItem = items.get(position);
            holder.icon.setBackgroundResource(shareItem.iconRes);
            holder.nameView.setText(context.getResources().getText(shareItem.textRes));
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is captured when the row is bound; the bounds check skips the
                        // callback if the list has since become shorter.
                        if (items.size() > position && position >= 0) {
                            listener.onShareSelected(items.get(position));
                        }
                    }
                    // Dismisses whether or not a listener is set.
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_share, parent, false);
            return new ShareViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position itself as the item id.
            return position;
        }
    }

    /**
     * Slides the content up from one full height of its own below its place to rest, while fading
     * in from 0 to 1 over 200 ms with deceleration. fillAfter keeps the final state.
     */
    public final void showEnterAnimation() {
        if (contentView == null) {
            return;
        }

        //以自身高度为起点100%
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        //透明度的渐变
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        contentView.startAnimation(animationSet);
    }

    public final void playExitAnimation() {
        if (contentView == null) {
            return;
        }
        // Reverse of the enter animation: moves down by one full height of its own while fading
        // from 1 to 0.
        TranslateAnimation exitAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        //透明度的渐变
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(exitAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set at the start so dismiss calls during the 200 ms are ignored.
                dismissBlocked = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared before the real dismiss, so the dialog can be shown and dismissed again
                // later.
                dismissBlocked = false;
                // Calls Dialog's own dismiss to close the window without re-entering the
                // overridden dismiss.
                ShareDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentView.startAnimation(animationSet);
    }

    /**
     * Receives the item the user tapped, before the dialog starts closing.
     */
    public interface OnShareListener {
        void onShareSelected(ShareItem item);
    }

    /**
     * One grid entry: iconRes is set as the icon's background drawable and textRes is looked up as
     * its label text.
     */
    public static class ShareItem {
        public int iconRes;
        public int textRes;

        public ShareItem(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }
}
