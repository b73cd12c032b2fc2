/*
 * Lets the user pick local images from the device's MediaStore. The images appear in a four-column
 * grid, and a slide-down folder list switches which folder's images the grid shows. initView reads
 * limits and mode from the launching intent and wires the two adapters. initData queries
 * MediaStore through loadBuckets and queryImages, puts a combined "所有图片" bucket first, and shows
 * its images. Selection state lives on the VideoLocalBean objects themselves (select, position,
 * overspread) and in selectList; onActivityResult rebuilds that state from a returned list, and
 * tapping the count view hands selectList back to the caller.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.baselibrary.base.BaseActivity;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.VideoBucketBean;
import com.ft.ydsf.bean.VideoLocalBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ImageItemClickListener;
import unnamed.BucketItemClickListener;
import unnamed.ListUtils;

public class ImageLocalAllActivity extends BaseActivity {

    /**
     * Image grid and folder list, assigned by the view binding; initView dereferences them, so
     * binding must happen first.
     */
    public RecyclerView mRecyclerView;
    public RecyclerView mRecyclerViewBucket;
    public TextView tvTitle;
    public TextView tvCount;
    public TextView tvPreview;
    public int selectCount;//已经选择的图片数量
    public int maxCount = 9;//本次可选最大图片数
    /**
     * Zero, the default, means no per-pass limit, because onActivityResult only checks it when it
     * is above zero.
     */
    public int singleMaxCount;//单次最大可选
    /**
     * Defaults to true; when true, initView hides the count view and convert skips setting the
     * check mark, badge and grey overlay.
     */
    public boolean singleSelect = true;
    /**
     * Holds the same bean objects found in videoList, in the order the returned list gave them, so
     * flags set through either list are shared.
     */
    public ArrayList<VideoLocalBean> selectList = new ArrayList<>();
    /**
     * Images of the bucket currently shown; initData sets it to the combined bucket's list.
     */
    public List<VideoLocalBean> videoList = new ArrayList<>();
    public LocalImageAdapter imageAdapter;
    public BucketAdapter bucketAdapter;
    /**
     * Folder buckets with the combined bucket at index 0, as built by loadBuckets.
     */
    public ArrayList<VideoBucketBean> buckets;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_local_all;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each extra overrides its field only when present, so a launch without max_count keeps
        // the default of 9.
        if (getIntent() != null && getIntent().hasExtra("select_count")) {
            selectCount = getIntent().getIntExtra("select_count", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("max_count")) {
            maxCount = getIntent().getIntExtra("max_count", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("singleMaxCount")) {
            singleMaxCount = getIntent().getIntExtra("singleMaxCount", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("select_single")) {
            singleSelect = getIntent().getBooleanExtra("select_single", true);
        }
        tvTitle.setText("所有图片");
        if (singleSelect) {
            tvCount.setVisibility(View.GONE);
        } else {
            // Shows 完成(0) at first, since selectList starts empty.
            tvCount.setText(buildCompleteText());
            tvCount.setVisibility(View.VISIBLE);
        }
        // Both adapters start with no data; initData fills them after the MediaStore query.
        imageAdapter = new LocalImageAdapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageItemClickListener(this));
        bucketAdapter = new BucketAdapter(null);
        mRecyclerViewBucket.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewBucket.setAdapter(bucketAdapter);
        bucketAdapter.setOnItemClickListener(new BucketItemClickListener(this));
    }

    @Override
    public void initData() {
        // Index 0 is always the combined bucket added by loadBuckets, so videoList starts as every
        // queried image.
        buckets = loadBuckets(true);
        bucketAdapter.setNewData(buckets);
        videoList = buckets.get(0).videoList;
        // With no images the grid gets an empty view, placed in the RecyclerView's parent, whose
        // tv_content text carries the message.
        if (buckets == null || videoList.size() <= 0) {
            imageAdapter.setNewData(null);
            imageAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
            TextView tvContent = imageAdapter.getEmptyView().findViewById(R.id.tv_content);
            tvContent.setText("没有扫描到您的本地图片！");
        } else {
            imageAdapter.setNewData(videoList);
        }
    }

    /**
     * Groups MediaStore images by BUCKET_ID into a map of buckets, each with its name, count and
     * list of beans. A null cursor yields an empty map.
     */
    public final HashMap<Integer, VideoBucketBean> queryImages() {
        HashMap<Integer, VideoBucketBean> imageBuckets = new HashMap<>();
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATA
        };
        // No selection is passed, so every indexed external image is returned, sorted by
        // DATE_MODIFIED descending so each bucket's list is newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return imageBuckets;
        }
        if (cursor.moveToFirst()) {
            do {
                // The file path serves as both path and thumbnail path; the adapters load pictures
                // from the thumbnail path.
                VideoLocalBean localImage = new VideoLocalBean();
                localImage.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                localImage.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                localImage.setThumbPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                String bucketName = cursor.getString(bucketColumn);
                int bucketId = cursor.getInt(bucketIdColumn);
                localImage.setBucketName(bucketName);
                localImage.setBucketId(bucketId);
                // The first row seen for a bucket id creates its bucket and fixes its name; later
                // rows only raise count and append. E.g. three rows in bucket 7 give count 3 with
                // three beans in row order.
                VideoBucketBean item = imageBuckets.get(bucketId);
                if (item == null) {
                    item = new VideoBucketBean();
                    imageBuckets.put(bucketId, item);
                    item.videoList = new ArrayList<VideoLocalBean>();
                    item.bucketName = bucketName;
                }
                item.count++;
                item.videoList.add(localImage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imageBuckets;
    }

    /**
     * Turns the bucket map into a list and prepends a combined bucket holding every image. Folder
     * order follows HashMap iteration, which is not defined, and the combined list concatenates
     * the folder lists in that order, so it is newest first only within each folder.
     */
    public ArrayList<VideoBucketBean> loadBuckets(boolean scanNewFiles) {
        HashMap<Integer, VideoBucketBean> map = queryImages();
        ArrayList<VideoBucketBean> buckets = new ArrayList<>();
        for (HashMap.Entry<Integer, VideoBucketBean> bucketEntry : map.entrySet()) {
            buckets.add(bucketEntry.getValue());
        }
        List<VideoLocalBean> list = new ArrayList<>();
        for (int i = 0; i < buckets.size(); i++) {
            list.addAll(buckets.get(i).videoList);
        }
        VideoBucketBean bean = new VideoBucketBean();
        // The count is the total image count, e.g. folders with 3 and 5 images give 8.
        bean.count = list.size();
        bean.bucketName = "所有图片";
        bean.videoList = list;
        buckets.add(0, bean);
        return buckets;
    }

    /**
     * Builds the count label from the current selection size, e.g. 3 selected gives 完成(3); a null
     * selectList is first replaced by an empty one.
     */
    public final String buildCompleteText() {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        return "完成(" + selectList.size() + ")";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 2 is handled; select_path is read as the list
        // chosen on that other screen.
        if (resultCode == RESULT_OK && requestCode == 2) {
            ArrayList<VideoLocalBean> previewSelectedVideos = (ArrayList<VideoLocalBean>) data.getSerializableExtra("select_path");
            // All flags are reset first so that items dropped on the other screen lose their mark.
            selectList.clear();
            for (VideoLocalBean video : videoList) {
                video.setOverspread(false);
                video.setSelect(false);
            }
            // Matches returned items to grid beans by path. The index in the returned list becomes
            // the bean's position, shown as position + 1 in its badge, and selectList follows the
            // returned order. Only the first bean with an equal path is taken.
            for (int i = 0; i < previewSelectedVideos.size(); i++) {
                VideoLocalBean video = previewSelectedVideos.get(i);
                for (int k = 0; k < videoList.size(); k++) {
                    VideoLocalBean selectVideo = videoList.get(k);
                    if (video.getPath().equals(selectVideo.getPath())) {
                        selectVideo.setPosition(i);
                        selectVideo.setSelect(true);
                        selectList.add(selectVideo);
                        break;
                    }
                }
            }
            // When a limit is reached every bean is greyed out, then the loop below clears the
            // selected ones again so only unselected images stay blocked. E.g. maxCount 9,
            // selectCount 7 and 2 returned gives 2 + 7 >= 9, which triggers it; with
            // singleMaxCount 0 only the total check applies.
            if ((singleMaxCount > 0 && selectList.size() >= singleMaxCount) || (selectList.size() + selectCount >= maxCount)) {
                for (int index = 0; index < videoList.size(); index++) {
                    VideoLocalBean video = videoList.get(index);
                    video.setOverspread(true);
                }
            }
            for (int i = 0; i < selectList.size(); i++) {
                selectList.get(i).setOverspread(false);
            }
            // Redraws every cell, since flags on any bean may have changed.
            imageAdapter.notifyDataSetChanged();
            tvCount.setText(buildCompleteText());
        }
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Toggles the folder list; the title's selected state tracks whether the list is open.
     */
    public void onTitleClick() {
        if (mRecyclerViewBucket.getVisibility() == View.GONE) {
            tvTitle.setSelected(true);
            showView(mRecyclerViewBucket);
        } else {
            tvTitle.setSelected(false);
            hideView(mRecyclerViewBucket);
        }
    }

    /**
     * Only the count view is handled: it returns selectList under select_path with select_single
     * false and closes the screen. Other ids do nothing.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_count:
                intent.putExtra("select_path", selectList);
                intent.putExtra("select_single", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Slides the view down over 200 ms, from one full height above its position to its place,
     * while making it visible.
     */
    public final void showView(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        view.setAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the reverse slide, from its place to one height above, and sets the view GONE at once.
     */
    public final void hideView(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(200);
        view.setAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Grid adapter for image beans; it reads singleSelect from the enclosing activity.
     */
    public class LocalImageAdapter extends BaseQuickAdapter<VideoLocalBean, BaseViewHolder> {

        public LocalImageAdapter(@Nullable List<VideoLocalBean> data) {
            super(R.layout.item_local_image, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VideoLocalBean item) {
            TextView tipTV = helper.getView(R.id.video_tip);
            TextView selectTV = helper.getView(R.id.tv_select);
            ImageView img = helper.getView(R.id.image_view);
            ImageView ivSelect = helper.getView(R.id.iv_select);
            View overspreadView = helper.getView(R.id.view_overspread);
            if (singleSelect) {
                ivSelect.setVisibility(View.GONE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
                // The check mark, number badge and grey overlay mirror the bean's select, position
                // and overspread flags.
                ivSelect.setSelected(item.isSelect());
                if (item.isSelect()) {
                    selectTV.setText(String.valueOf(item.getPosition() + 1));
                    selectTV.setVisibility(View.VISIBLE);
                } else {
                    selectTV.setVisibility(View.GONE);
                }
                if (item.isOverspread()) {
                    overspreadView.setVisibility(View.VISIBLE);
                } else {
                    overspreadView.setVisibility(View.GONE);
                }
            }
            // Glide loads the file at the thumbnail path scaled to 200 by 200, and shows
            // default_pic while loading or on failure.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic)
                    .override(200, 200);
            File file = new File(item.getThumbPath());
            Glide.with(mContext).
                    load(Uri.fromFile(file)).
                    apply(options).
                    into(img);
            helper.setText(R.id.video_duration, "");
            // 1000 × 60 × 30 = 1,800,000 ms, i.e. 30 minutes; the tip is hidden for items at or
            // under that duration.
            long limit = 1000 * 60 * 30;
            if (item.getDuration() <= limit) {
                tipTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Folder list adapter showing each bucket's name, its image count and its first image as the
     * cover.
     */
    public class BucketAdapter extends BaseQuickAdapter<VideoBucketBean, BaseViewHolder> {

        public BucketAdapter(@Nullable List<VideoBucketBean> data) {
            super(R.layout.item_video_bucket, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VideoBucketBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.bucketName);
            TextView tvCount = helper.getView(R.id.tv_count);
            tvCount.setText(String.valueOf(item.count));
            ImageView img = helper.getView(R.id.image_view);
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic)
                    .override(200, 200);
            // No cover load is started for a bucket whose list is empty.
            if (!ListUtils.isEmpty(item.videoList)) {
                File file = new File(item.videoList.get(0).getThumbPath());
                Glide.with(mContext).
                        load(Uri.fromFile(file)).
                        apply(options).
                        into(img);
            }
        }
    }
}
