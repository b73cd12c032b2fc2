/*
 * Shows a details screen in one of two modes, a book preview or a classroom item, chosen by the
 * "type" intent extra. initView reads the "id" and "type" extras and shows one content layout.
 * loadData then fetches the book or classroom info for that id and the signed-in member. Each
 * fetch fills the text views, stores the bean in bookInfo or classroomInfo for the click handlers,
 * and passes the first listed video to playVideo. Like and favorite clicks post a change and
 * update the stored bean and views in place. Lifecycle callbacks pause, resume and release the
 * shared player manager.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.bean.InfoBean;
import com.ft.ydsf.bean.VideoBean;
import com.ft.ydsf.widgets.RatioRelativeLayout;
import com.rxjava.rxlife.RxLife;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.SpeedItem;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.VideoPlayerManager;
import com.xiao.nicevideoplayer.VideoSource;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ActivityDelegate;
import unnamed.PlayStateListener;
import unnamed.PlayButtonClickListener;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import unnamed.ListUtils;
import unnamed.DensityUtils;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ClassroomDetailsActivity extends MVPActivity<Object> implements ActivityDelegate {

    /**
     * Built anew on each playVideo call and attached to mNiceVideoPlayer; its image view receives
     * the cover picture.
     */
    public TxVideoPlayerController videoController;

    /**
     * View fields below are assigned by ClassroomDetailsActivity_ViewBinding and set back to null
     * by its unbind.
     */
    public TextView tvTitle;
    public TextView tvInfoTitle;
    public TextView tvInfoAuthor;
    public TextView tvInfoDes;
    public TextView tvTags;
    public NiceVideoPlayer mNiceVideoPlayer;
    public RatioRelativeLayout layoutVideo;
    public View layoutClassroomContent;

    public View layoutBookContent;
    public TextView tvBookTitle;
    public TextView tvBookDetails;
    public View layoutClassifis;
    public TextView tvClassifis;
    public TextView tvAuthor;
    public TextView tvCollection;

    /**
     * Taken from the "id" extra and sent as the id for classroom info and likes, or as bookId for
     * book info and favorites; stays 0 if the extra is absent.
     */
    public int classroomId;
    /**
     * Compared with the ClassroomTypeEnum types to pick the layout, the endpoint, and whether
     * playVideo offers speed choices.
     */
    public int classroomType;

    /**
     * Set only by a non-null classroom response; while null, onClick ignores taps on the tags
     * view.
     */
    public InfoBean classroomInfo;
    /**
     * Set by the book response; while null, onClick ignores favorite and borrow taps, and
     * toggleFavorite later flips its favorite flag.
     */
    public BookBean bookInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the extra the field keeps its default of 0.
        if (getIntent() != null && getIntent().hasExtra("id"))
            classroomId = getIntent().getIntExtra("id", 0);

        if (getIntent() != null && getIntent().hasExtra("type"))
            classroomType = getIntent().getIntExtra("type", 0);

        // With a height-to-width ratio of 0.56, a 1000 px wide video area gets 560 px of height,
        // close to 16:9.
        layoutVideo.setRatio(0.56f); //设置高宽比

        // Any type other than book, including 0 from a missing extra, falls through to the
        // classroom layout.
        if (classroomType == GlobalConfig.ClassroomTypeEnum.book.getType()) {
            tvTitle.setText("借阅预览");
            layoutClassroomContent.setVisibility(View.GONE);
            layoutBookContent.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("家长课堂");
            layoutClassroomContent.setVisibility(View.VISIBLE);
            layoutBookContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

        // Uses the same test as initView, so the data fetched matches the layout that is visible.
        if (classroomType == GlobalConfig.ClassroomTypeEnum.book.getType())
            loadBookInfo();
        else
            loadClassroomInfo();
    }

    /**
     * Fetches classroom info for classroomId and the current member; RxLife.asOnMain delivers the
     * result on the main thread and ties the subscription to this activity's lifecycle.
     */
    public final void loadClassroomInfo() {
        HttpClient.get(Url.info)
                .add("id", classroomId)
                .add("memberId", UserSession.getUser().getId())
                .asObject(InfoBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // A null result leaves classroomInfo null, so the tags view stays inactive.
                    if (result == null) return;

                    classroomInfo = result;
                    tvInfoTitle.setText(result.getTitle());
                    tvInfoAuthor.setText(result.getAuthor());
                    tvTags.setText("赞 " + result.getTags());
                    tvInfoDes.setText(result.getDetails());

                    Drawable drawable;
                    // The liked state selects the filled icon, otherwise the normal one; the icon
                    // is placed above the text.
                    if (result.getIsTag() == GlobalConfig.TagTypeEnum.isTag.getType()) {
                        drawable = getResources().getDrawable(R.mipmap.ic_tags_select);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.ic_tags_normal);
                    }
                    tvTags.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                    List<VideoBean> videoBeanList = result.getVideoList();
                    // With no videos the text is still shown, but playVideo is never reached.
                    if (ListUtils.isEmpty(videoBeanList)) return;
                    // Each VideoBean becomes one clarity option carrying its definition label and
                    // play URL; the middle argument is left empty.
                    List<VideoSource> videoSourceList = new ArrayList<>();
                    for (VideoBean videoBean : videoBeanList) {
                        String videoUrl = videoBean.getPlayURL();
                        videoSourceList.add(new VideoSource(videoBean.getDefinitionStr(), "", videoUrl));
                    }

                    // Only the first entry supplies the duration and the id used for resuming
                    // playback.
                    VideoBean videoBean = videoBeanList.get(0);
                    if (videoBean != null) {
                        // The duration is scaled by 1000 and truncated to int, so 12.5 becomes
                        // 12500.
                        int duration = (int) (Double.valueOf(videoBean.getDuration()) * 1000);
                        playVideo(result.getTitle(), duration, videoSourceList, result.getImgUrl(), videoBean.getVideoId());
                    }
                }, (OnError) error -> {
                    // Failures are logged and then passed to ErrorHandler along with this
                    // activity.
                    Logger.log("dev", "errorMsg: " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }

    /**
     * Follows the same flow as loadClassroomInfo against the book endpoint, sending classroomId as
     * bookId.
     */
    public final void loadBookInfo() {
        HttpClient.get(Url.toVideo)
                .add("bookId", classroomId)
                .add("memberId", UserSession.getUser().getId())
                .asObject(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    bookInfo = result;
                    tvBookTitle.setText(result.getTitle());
                    tvAuthor.setText(result.getAuthor());
                    tvBookDetails.setText(result.getDetails());

                    // The book details are written to both tvBookDetails and tvInfoDes.
                    tvInfoDes.setText(result.getDetails());

                    List<String> classifis = result.getClassifyList();
                    // Each category gets a ";" after it, so A and B give "A;B;"; trimEnd is then
                    // applied with ";" to the result.
                    if (!ListUtils.isEmpty(classifis)) {
                        layoutClassifis.setVisibility(View.VISIBLE);
                        StringBuffer sb = new StringBuffer();
                        for (String classifi : classifis) {
                            sb.append(classifi).append(";");
                        }
                        tvClassifis.setText(StringUtils.trimEnd(sb.toString(), ";"));
                    } else {
                        // With no categories the whole row is hidden rather than left blank.
                        layoutClassifis.setVisibility(View.GONE);
                    }

                    Drawable drawable;
                    // A flag equal to BookTypeEnum.isVideo's type counts as collected, shown with
                    // the selected icon and the collected label.
                    if (result.getIsFavorite() == GlobalConfig.BookTypeEnum.isVideo.getType()) {
                        drawable = getResources().getDrawable(R.mipmap.ic_collection_select);
                        tvCollection.setText("已收藏");
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.ic_collection);
                        tvCollection.setText("收藏");
                    }
                    tvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // Converts 6 dp to pixels for the gap between icon and text; the same padding
                    // is reapplied wherever the icon changes.
                    tvCollection.setCompoundDrawablePadding(DensityUtils.dp2px(6.0f));

                    // Book mode plays the guide video list, not the classroom video list.
                    List<VideoBean> videoBeanList = result.getGuideVideoList();
                    if (ListUtils.isEmpty(videoBeanList)) return;
                    List<VideoSource> videoSourceList = new ArrayList<>();
                    for (VideoBean videoBean : videoBeanList) {
                        String videoUrl = videoBean.getPlayURL();
                        videoSourceList.add(new VideoSource(videoBean.getDefinitionStr(), "", videoUrl));
                    }

                    VideoBean videoBean = videoBeanList.get(0);
                    if (videoBean != null) {
                        int duration = (int) (Double.valueOf(videoBean.getDuration()) * 1000);
                        // A null cover passes an empty URL instead of dereferencing null.
                        playVideo(result.getTitle(), duration, videoSourceList, result.getCover()!= null? result.getCover().getResourceUrl():"", videoBean.getVideoId());
                    }
                }, (OnError) error -> {
                    Logger.log("dev", "errorMsg: " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }

    /**
     * Posts a favorite toggle for classroomId as the bookId; the local flag and view change only
     * after the server reports status 1.
     */
    public final void toggleFavorite() {
        HttpRequest request = HttpClient.post(Url.favorite);
        request.add("memberId", UserSession.getUser().getId());
        request.add("bookId", classroomId);
        request.asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // The string body is parsed into a DefaultBean, where status 1 means success.
                    DefaultBean defaultBean = JsonUtils.fromJson(result, DefaultBean.class);
                    if (defaultBean.getStatus() == 1) {
                        Drawable drawable;
                        // The current local flag decides the direction: collected becomes 0 with
                        // the plain icon, and anything else becomes 1 with the selected icon.
                        if (bookInfo.getIsFavorite() == GlobalConfig.BookTypeEnum.isVideo.getType()) {
                            bookInfo.setIsFavorite(0);
                            ToastUtils.show( "取消收藏");
                            drawable = getResources().getDrawable(R.mipmap.ic_collection);
                            tvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tvCollection.setCompoundDrawablePadding(DensityUtils.dp2px(6.0f));
                            tvCollection.setText("收藏");
                        } else {
                            bookInfo.setIsFavorite(1);
                            ToastUtils.show( "收藏成功");
                            drawable = getResources().getDrawable(R.mipmap.ic_collection_select);
                            tvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tvCollection.setCompoundDrawablePadding(DensityUtils.dp2px(6.0f));
                            tvCollection.setText("已收藏");
                        }
                    } else {
                        // A non-success status goes to ErrorHandler, while transport errors below
                        // are only logged.
                        ErrorHandler.handle(defaultBean.getErrCode(), defaultBean.getMessage(), this);
                    }
                }, (OnError) error -> {
                    Logger.log("dev", "errorMsg: " + error.getMessage());
                });
    }

    /**
     * Reached through the listeners set by the view binding for the tags, collection and borrow
     * views; each action waits until its data has loaded.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tags:
                if (classroomInfo != null) {
                    // An existing like sends -1 to remove it; otherwise 1 adds one.
                    updateTags(classroomInfo.getIsTag() == GlobalConfig.TagTypeEnum.isTag.getType() ? -1 : 1);
                }
                break;
            case R.id.tv_collection:
                if (bookInfo != null) {
                    toggleFavorite();
                }
                break;
            case R.id.tv_book_borrow:
                if (bookInfo != null) {
                    // Opens BookListActivity with the book title in the "title" extra.
                    Intent intent = new Intent(this, BookListActivity.class);
                    intent.putExtra("title", bookInfo.getTitle());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared player before the base class tears the activity down.
        VideoPlayerManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity leaves the foreground; onResume resumes
        // it.
        VideoPlayerManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.getInstance().resume();
    }

    /**
     * Sets up the player for a list of sources. It returns early if the list is empty or its first
     * entry is null. Otherwise it builds a new controller with title, length, clarity list and
     * optional speed choices, points the player at the first source, and loads the cover.
     */
    public void playVideo(String title, int duration, List<VideoSource> list, String coverUrl, String videoId) {
        if (ListUtils.isEmpty(list) || list.get(0) == null) return;
        // Resets the shared manager, in the order pause, release, resume, before the new
        // controller is attached.
        VideoPlayerManager.getInstance().pause();
        VideoPlayerManager.getInstance().release();
        VideoPlayerManager.getInstance().resume();
        videoController = new TxVideoPlayerController(this);
        videoController.setTitle(title);
        videoController.setLenght(duration);
        // Index 0 selects the first clarity, the same source whose URL is set up below.
        videoController.setClarity(list, 0);

        // Speed choices are added only in classroom mode; book mode gets none.
        if (classroomType == GlobalConfig.ClassroomTypeEnum.classroom.getType()) {
            List<SpeedItem> items = new ArrayList<>();
            SpeedItem item05 = new SpeedItem("0.5X", 0.5f);
            SpeedItem item075 = new SpeedItem("0.75X", 0.75f);
            SpeedItem item10 = new SpeedItem("1.0X", 1.0f);
            SpeedItem item125 = new SpeedItem("1.25X", 1.25f);
            SpeedItem item15 = new SpeedItem("1.5X", 1.5f);

            items.add(item05);
            items.add(item075);
            items.add(item10);
            items.add(item125);
            items.add(item15);

            // Index 2 makes 1.0X the starting speed.
            videoController.setSpeedItems(items, 2);
        }

        videoController.setOnPlayStateChangedListener(new PlayStateListener(this));
        videoController.setOnPlayButtonClick(new PlayButtonClickListener(this));

        mNiceVideoPlayer.setController(videoController);

        mNiceVideoPlayer.setPlayerType(111);

        // The resume position is keyed by the first video's id.
        mNiceVideoPlayer.continueFromLastPosition(true, videoId);

        // Only the first source's URL is set up here, with a fixed scheme prefix.
        String url = "ijkhttphook:" + list.get(0).url;

        mNiceVideoPlayer.setUp(url, null);

        // One default picture covers loading, a null model and load failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_pic)
                .fallback(R.mipmap.default_pic)
                .error(R.mipmap.default_pic);
        Glide.with(this)
                .load(coverUrl)
                .apply(options)
                .into(videoController.imageView());
    }

    /**
     * Posts a like change, where a flag of 1 adds and -1 removes. On success it adjusts the stored
     * count, flag and icon locally instead of reloading.
     */
    public final void updateTags(int flag) {
        HttpRequest request = HttpClient.post(Url.saveTags);
        request.add("relInfoId", classroomId);
        request.add("tags", flag);
        request.add("relMemberId", UserSession.getUser().getId());

        request.asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    DefaultBean response = JsonUtils.fromJson(result, DefaultBean.class);
                    // A null parse result is ignored without feedback.
                    if (response != null) {
                        if (response.getStatus() != 1) {
                            ErrorHandler.handle(response.getErrCode(), response.getMessage());
                        } else {
                            if (flag == 1) {
                                ToastUtils.showWithIcon( "点赞成功", R.mipmap.ic_toast_tags);
                                classroomInfo.setIsTag(1);
                                // The count moves by one locally, so 5 likes become 6.
                                classroomInfo.setTags(classroomInfo.getTags() + 1);
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_tags_select);
                                tvTags.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                tvTags.setText("赞 " + classroomInfo.getTags());
                            } else {
                                ToastUtils.showWithIcon( "取消点赞", R.mipmap.ic_toast_tags);
                                classroomInfo.setIsTag(0);
                                classroomInfo.setTags(classroomInfo.getTags() - 1);
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_tags_normal);
                                tvTags.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                // The shown count is clamped at 0, so a stored 0 that drops to -1
                                // still displays 0, while the bean keeps -1.
                                tvTags.setText("赞 " + (classroomInfo.getTags() > 0 ? classroomInfo.getTags() : 0));
                            }
                        }
                    }
                }, (OnError) error -> {
                    ErrorHandler.handle(error.getErrCode(), error.getMessage());
                });
    }
}
