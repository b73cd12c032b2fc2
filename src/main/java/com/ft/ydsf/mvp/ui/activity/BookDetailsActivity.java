/*
 * Shows one book's details and lets the member either borrow it with a scanned code (source 1) or
 * reserve it (any other source). initView reads the intent extras into bookId, source and qrcode.
 * initData starts loadBook, which fills the screen and stores the result in book. A tap on the
 * action button needs that stored book, asks for confirmation, then calls borrowByQrcode or
 * appoint depending on source. Both requests turn the returned state into a message dialog that
 * quotes the book title.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.AppointmentBean;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.bean.ImageBean;
import com.ft.ydsf.widgets.ImageBannerView;
import com.ft.ydsf.widgets.RatioRelativeLayout;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.PermissionDialog;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.TitleBarUtils;
import unnamed.UserSession;

/**
 * 书籍详情
 */
public class BookDetailsActivity extends MVPActivity<Object> implements ActivityDelegate {

    /**
     * View fields are public because BookDetailsActivity_ViewBinding assigns them. They are null
     * before that binding runs and again after its unbind.
     */
    public TextView tvTitle;
    public RatioRelativeLayout layoutBanner;
    public RatioRelativeLayout layoutPic;
    public ImageView ivBackground;
    public ImageView ivBackgroundColor;
    public ImageBannerView bannerView;
    public TextView tvBannerPosition;
    public View layoutTitle;
    public LinearLayout layoutContentPic;
    public TextView tvBookTitle;
    public TextView tvBookDetails;
    public View layoutClassifis;
    public TextView tvClassifis;
    public TextView tvIsbn;
    public TextView tvAuthor;
    public TextView tvStock;
    public TextView tvAppointment;
    public View layoutPress;
    public TextView tvPress;
    public View layoutDesTitle;
    /**
     * Filled by loadBook from the cover list. The page counter divides by its size, so with three
     * covers the second page reads "2/3".
     */
    public List<ImageBean> bannerImages = new ArrayList<>();
    /**
     * Stays 0 when the intent has no "id" extra. It is sent as bookId when loading and as
     * relBooksId when reserving or borrowing.
     */
    public int bookId;
    /**
     * Read from the "from" extra and left at 0 when that extra is absent, so reservation is the
     * default mode. It picks the button text, the dialog wording and which request the confirm
     * button sends.
     */
    public int source; //1：借阅，其他：预约
    /**
     * Null until loadBook succeeds; onClick does nothing while it is null.
     */
    public BookBean book; //书籍信息
    /**
     * Null unless the "qrcode" extra is present; only borrowByQrcode sends it.
     */
    public String qrcode; //扫码获取的内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("书籍详情");

        // Each extra is read only when present, so a bare intent leaves bookId 0, source 0 and
        // qrcode null.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            bookId = getIntent().getIntExtra("id", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("from")) {
            source = getIntent().getIntExtra("from", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("qrcode")) {
            qrcode = getIntent().getStringExtra("qrcode");
        }
        // Must come after source is read, because the label text branches on source. It shows the
        // not-yet-reserved text before any data arrives.
        setAppointmentLabel(false);
    }

    @Override
    public void initData() {
        layoutBanner.setRatio(1.0f);
        layoutPic.setRatio(1.13f);
        // The load is asynchronous. Until it returns, book stays null and the action button is
        // inert.
        loadBook();

        bannerView.setShowIndicator(false);
        bannerView.setAutoTurning(false);
        // The index is zero-based and the size is read at each page change, so page index 0 of 4
        // shows "1/4".
        bannerView.setOnItemChangeListener(index -> tvBannerPosition.setText((index + 1) + "/" + bannerImages.size()));
    }

    @Override
    public void initStatusBar() {
        //设置标题栏高度
        TitleBarUtils.setTitleBar(this, layoutTitle);

        //设置沉浸式状态栏
        StatusBarUtils.setImmersive(this);
    }

    /**
     * Handles only the rules icon and the action button; any other view id falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rules:
                Intent intent = new Intent(this, BookRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_appointment:
                // Without a loaded book there is no title for the dialog and no subscribe flag to
                // check, so the tap is ignored.
                if (book == null) {
                    return;
                }
                // In reservation mode, a book already flagged isSubscribe == 1 is not offered
                // again. Borrow mode skips this check.
                if (source != 1 && book.getIsSubscribe() == 1) {
                    return;
                }
                String message;
                if (source == 1) {
                    message = "您确定借阅《" + book.getTitle() + "》？";
                } else {
                    message = "您确定预约《" + book.getTitle() + "》书籍借阅？";
                }
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.setMessage(message);
                dialog.setConfirmText("确定");
                dialog.setCancelText("再想想");
                dialog.setOnCancelListener(v -> {
                    //取消
                });
                // The request is chosen by source when confirm is pressed: source 1 borrows with
                // the scanned code, anything else reserves.
                dialog.setOnConfirmListener(v -> {
                    //确定
                    if (source == 1) {
                        borrowByQrcode();
                    } else {
                        appoint();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 预约书籍
     */
    public final void appoint() {
        // Posts the member id and bookId, then maps the returned state to one of four dialogs. A
        // state matching none of Success, Repeat, Full or Empty shows nothing.
        HttpRequest request = HttpClient.post(Url.appointment);
        request.add("relMemberId", UserSession.getUser().getId());
        request.add("relBooksId", bookId);
        request.asObject(AppointmentBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(appointmentBean -> {
                    int state = appointmentBean.getState();
                    // Only reachable through onClick after the null check, so book.getTitle() has
                    // a loaded book here.
                    if (state == GlobalConfig.AppointmentStateEnum.Success.getType()) {
                        //预约成功
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("恭喜您成功预约借阅《" + book.getTitle() + "》，请于24小时内前往书店取书，逾期将失去预约资格。");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.Repeat.getType()) {
                        //您已预约借阅过该书籍，请勿重复借阅
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("您已预约借阅了《" + book.getTitle() + "》，请勿重复借阅。");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.Full.getType()) {
                        //借阅会员最多可同时借阅5本图书，您已达到借阅上限，请先归还已借阅书籍，再完成借阅。
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("借阅会员最多可同时借阅5本图书，您已达到借阅上限，请先归还已借阅书籍，再完成借阅。");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.Empty.getType()) {
                        //您预约借阅的《书籍名称》太火爆啦，已经被借阅一空，请借阅其他书籍或线下联系店员。
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("您预约的《" + book.getTitle() + "》太火爆啦，已经被借阅一空，请借阅其他书籍或线下联系店员。");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    }
                }, (OnError) errorInfo -> {
                    Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), this);
                });
    }

    /**
     * 获取书籍
     */
    public final void loadBook() {
        // Fetches the book by bookId for the current member. RxLife.asOnMain delivers the result
        // on the main thread, tied to this activity's lifecycle, so the views can be updated
        // directly.
        HttpClient.get(Url.toBook)
                .add("bookId", bookId)
                .add("memberId", UserSession.getUser().getId())
                .asObject(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bookBean -> {
                    // Stored first so that onClick and the later dialogs can read the title and
                    // subscribe flag.
                    this.book = bookBean;

                    //banner
                    List<BookBean.Cover> coverImgList = bookBean.getCoverImgList();
                    // Null entries are skipped. An empty or null list adds nothing, but setBanners
                    // is still called below.
                    if (!ListUtils.isEmpty(coverImgList)) {
                        for (BookBean.Cover cover : coverImgList) {
                            if (cover == null) {
                                continue;
                            }
                            ImageBean bannerBean = new ImageBean();
                            bannerBean.setId(cover.getId());
                            bannerBean.setImgUrl(cover.getResourceUrl());
                            bannerImages.add(bannerBean);
                        }
                    }
                    bannerView.setBanners(bannerImages);

                    //详情图
                    layoutContentPic.removeAllViews();
                    // The old detail views were just removed, so the images do not stack. The
                    // description header is shown only when at least one detail image exists.
                    if (!ListUtils.isEmpty(bookBean.getDetailImgList())) {
                        for (BookBean.Cover cover : bookBean.getDetailImgList()) {
                            addCoverView(cover);
                        }
                        layoutDesTitle.setVisibility(View.VISIBLE);
                    } else {
                        layoutDesTitle.setVisibility(View.GONE);
                    }

                    //书籍名称
                    tvBookTitle.setText(bookBean.getTitle());

                    //书籍描述
                    tvBookDetails.setText(bookBean.getDetails());

                    //书籍分类
                    List<String> classifyList = bookBean.getClassifyList();
                    if (!ListUtils.isEmpty(classifyList)) {
                        layoutClassifis.setVisibility(View.VISIBLE);
                        // Each category is followed by ";", so ["A","B"] builds "A;B;", which is
                        // then passed through StringUtils.trimEnd with ";".
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < classifyList.size(); i++) {
                            buffer.append(classifyList.get(i)).append(";");
                        }
                        tvClassifis.setText(StringUtils.trimEnd(buffer.toString(), ";"));
                    } else {
                        layoutClassifis.setVisibility(View.GONE);
                    }

                    //书籍ISBN
                    tvIsbn.setText(bookBean.getIsbn());

                    //作者
                    tvAuthor.setText(bookBean.getAuthor());

                    //库存
                    tvStock.setText(bookBean.getStock() + "本");

                    //预约
                    if (source == 1) {
                        setAppointmentLabel(false);
                    } else {
                        setAppointmentLabel(bookBean.getIsSubscribe() == 1);
                    }

                    //出版社
                    if (TextUtils.isEmpty(bookBean.getPress())) {
                        layoutPress.setVisibility(View.GONE);
                    } else {
                        layoutPress.setVisibility(View.VISIBLE);
                        tvPress.setText(bookBean.getPress());
                    }

                }, (OnError) errorInfo -> {
                    Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), this);
                });
    }

    /**
     * 借阅图书
     */
    public final void borrowByQrcode() {
        // Posts the member id, bookId and the scanned qrcode. It handles five states, adding FAIL
        // to the four that appoint handles. Any other state shows no dialog.
        HttpRequest request = HttpClient.post(Url.memberBorrow);
        request.add("relMemberId", UserSession.getUser().getId());
        request.add("relBooksId", bookId);
        request.add("qrcode", qrcode);
        request.asObject(AppointmentBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(appointmentBean -> {
                    int state = appointmentBean.getState();
                    if (state == GlobalConfig.AppointmentStateEnum.Success.getType()) {
                        //借阅成功
                        PermissionDialog dialog = new PermissionDialog(this);
                        // Reached only through onClick after book was checked for null, so the
                        // title is available.
                        dialog.setMessage("恭喜您成功借阅《" + book.getTitle() + "》，请于规定借书周期内观看本书，记得按时归还哦！");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.Repeat.getType()) {
                        //您已借阅过该本图书，请归还后再次借阅
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("您已借阅过该本图书，请归还后再次借阅");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.Full.getType()) {
                        //借阅会员最多可同时借阅5本图书，您已达到借阅上限，请先归还已借阅书籍，再完成借阅
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("借阅会员最多可同时借阅5本图书，您已达到借阅上限，请先归还已借阅书籍，再完成借阅");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.Empty.getType()) {
                        //您借阅的《书籍名称》太火爆啦，已经被借阅一空，请借阅其他书籍或线下联系店员。
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("您借阅的《" + book.getTitle() + "》太火爆啦，已经被借阅一空，请借阅其他书籍或线下联系店员。");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    } else if (state == GlobalConfig.AppointmentStateEnum.FAIL.getType()) {
                        //借阅失败，请重新扫码或联系店员
                        PermissionDialog dialog = new PermissionDialog(this);
                        dialog.setMessage("借阅失败，请重新扫码或联系店员");
                        dialog.setConfirmText("确定");
                        dialog.setOnConfirmListener(v -> {
                        });
                        dialog.show();
                    }
                }, (OnError) errorInfo -> {
                    Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), this);
                });
    }

    /**
     * 设置预约状态
     *
     * @param isAppointment true：已预约（借阅模式下为已借阅），false：未预约
     */
    public final void setAppointmentLabel(boolean isAppointment) {
        // Mode is decided first and then the flag, so source 1 with true gives "已借阅", and source 0
        // with false gives "预约".
        if (source == 1) {
            //借阅
            if (isAppointment) {
                tvAppointment.setText("已借阅");
            } else {
                tvAppointment.setText("借阅");
            }
        } else {
            //预约
            if (isAppointment) {
                tvAppointment.setText("已预约");
            } else {
                tvAppointment.setText("预约");
            }
        }
    }

    /**
     * 添加详情大图
     */
    public final void addCoverView(BookBean.Cover coverBean) {
        // Builds one image view per detail picture. It takes the full parent width with content
        // height, is shaped by the cover's width-to-height ratio, loads the resource URL and is
        // appended to layoutContentPic in list order.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        simpleDraweeView.setLayoutParams(layoutParams);
        // The width stays at the parent's width, so this ratio decides the drawn height.
        simpleDraweeView.setAspectRatio(coverBean.getWidth() / coverBean.getHeight());
        ImageLoader.getInstance(this).loadImage(simpleDraweeView, coverBean.getResourceUrl());
        layoutContentPic.addView(simpleDraweeView);
    }

}
