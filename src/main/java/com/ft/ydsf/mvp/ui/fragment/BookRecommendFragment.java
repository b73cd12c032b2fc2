/*
 * Builds the book-recommendation home screen: a banner carousel sized from the screen width, a
 * vertical top list, and two-column grids for new and hot books, each with a header and a "more"
 * footer. There are also shortcut buttons for scanning, borrowed books, appointments and
 * collections. A pull-to-refresh, started automatically at the end of initView, fires three
 * independent requests: the recommendation lists, the banners and the unread-message count.
 * Scanning first asks for camera permission and then opens the scanner with request code 1. The
 * scanned code is looked up on the server before the book details screen opens. The three list
 * fields are replaced by each recommendation response, and the item click handlers read those
 * fields at click time.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.bean.BookRecommendBean;
import com.ft.ydsf.bean.ImageBean;
import com.ft.ydsf.bean.StateBean;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.activity.AppointmentListActivity;
import com.ft.ydsf.mvp.ui.activity.BookBorrowListActivity;
import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.BookTopListActivity;
import com.ft.ydsf.mvp.ui.activity.CollectionListActivity;
import com.ft.ydsf.mvp.ui.activity.ScanActivity;
import com.ft.ydsf.mvp.ui.adapter.BookNewAdapter;
import com.ft.ydsf.mvp.ui.adapter.BookTopAdapter;
import com.ft.ydsf.widgets.ImageBannerView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.DensityUtils;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.UserSession;

/** 图书推荐
 */
public class BookRecommendFragment extends MVPFragment<Object> implements ActivityDelegate {
    public String tag = BookRecommendFragment.class.getSimpleName();
    public SmartRefreshLayout refreshLayout;
    public ImageBannerView bannerView;
    public RecyclerView recyclerViewTop;
    public RecyclerView recyclerViewNew;
    public RecyclerView recyclerViewHot;
    public BookTopAdapter topAdapter;
    public BookNewAdapter newAdapter;
    public BookNewAdapter hotAdapter;
    /**
     * Backing lists handed to the adapters; requestBookRecommend replaces these references, so the
     * click handlers index whatever list the latest non-null response stored.
     */
    public List<BookBean> topBooks = new ArrayList<>();
    public List<BookBean> newBooks = new ArrayList<>();
    public List<BookBean> hotBooks = new ArrayList<>();

    /**
     * No values are put into the Bundle, and the fragment reads nothing from its arguments.
     */
    public static final BookRecommendFragment newInstance() {
        BookRecommendFragment recommendFragment = new BookRecommendFragment();
        Bundle bundle = new Bundle();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Every view field is dereferenced here, so the bindings must already be in place; no data is
     * loaded until the autoRefresh call at the end.
     */
    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            // 下拉刷新：推荐书单、轮播图、未读消息
            requestBookRecommend();
            loadBanners();
            loadUnreadCount();
        });
        // This screen has no paging, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);

        ViewGroup.LayoutParams bannerParams = bannerView.getLayoutParams();
        // Keeps the banner at 0.56 of the screen width; on a 1080 px wide screen that is 604.8,
        // truncated by the int cast to 604 px.
        bannerParams.height = (int) (DensityUtils.getScreenWidth() * 0.56d);
        bannerView.setLayoutParams(bannerParams);

        topAdapter = new BookTopAdapter(topBooks);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getContext());
        topLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTop.setLayoutManager(topLayoutManager);
        recyclerViewTop.setAdapter(topAdapter);

        // Inflating with the RecyclerView as parent but attachToRoot false gives the header proper
        // layout params without adding it to the RecyclerView directly; the adapter shows it as a
        // header row.
        View topHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_top_header, recyclerViewTop, false);
        topAdapter.addHeaderView(topHeaderView);
        View topFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_top_footer, recyclerViewTop, false);
        TextView topMoreView = topFooterView.findViewById(R.id.tv_top_more);
        // All three "more" footers open the same paged list screen and differ only in the type and
        // title extras; the type decides which endpoint BookTopListFragment calls.
        topMoreView.setOnClickListener(view -> {
            // top书单更多
            Intent intent = new Intent(getContext(), BookTopListActivity.class);
            intent.putExtra("type", GlobalConfig.BookMoreEnum.Top.getType());
            intent.putExtra("title", getString(R.string.book_top));
            startActivity(intent);
        });
        topAdapter.addFooterView(topFooterView);

        // Turns off nested scrolling for this list, as is also done for the new and hot lists
        // below.
        recyclerViewTop.setNestedScrollingEnabled(false);
        // The clicked position picks the book from the current topBooks field, and only its id is
        // passed to the details screen.
        topAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // top书单item
            BookBean bookBean = topBooks.get(i);
            Intent intent = new Intent(getContext(), BookDetailsActivity.class);
            intent.putExtra("id", bookBean.getId());
            startActivity(intent);
        });

        newAdapter = new BookNewAdapter(newBooks);
        // New books are shown in a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewNew.setLayoutManager(gridLayoutManager);
        recyclerViewNew.setAdapter(newAdapter);

        View newHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_new_header, recyclerViewNew, false);
        newAdapter.addHeaderView(newHeaderView);
        View newFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_new_footer, recyclerViewNew, false);
        TextView newMoreView = newFooterView.findViewById(R.id.tv_news_more);
        newMoreView.setOnClickListener(view -> {
            // 新书更多
            Intent intent = new Intent(getContext(), BookTopListActivity.class);
            intent.putExtra("type", GlobalConfig.BookMoreEnum.News.getType());
            intent.putExtra("title", getString(R.string.book_new));
            startActivity(intent);
        });
        newAdapter.addFooterView(newFooterView);

        recyclerViewNew.setNestedScrollingEnabled(false);

        newAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // 新书item
            BookBean bookBean = newBooks.get(i);
            Intent intent = new Intent(getContext(), BookDetailsActivity.class);
            intent.putExtra("id", bookBean.getId());
            startActivity(intent);
        });

        // Hot books reuse the new-book adapter and a two-column grid; only the data list and the
        // footer target differ.
        hotAdapter = new BookNewAdapter(hotBooks);
        GridLayoutManager hotLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewHot.setLayoutManager(hotLayoutManager);
        recyclerViewHot.setAdapter(hotAdapter);

        View hotHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_hot_header, recyclerViewHot, false);
        hotAdapter.addHeaderView(hotHeaderView);
        View hotFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_hot_footer, recyclerViewHot, false);
        TextView hotMoreView = hotFooterView.findViewById(R.id.tv_hot_more);
        hotMoreView.setOnClickListener(view -> {
            // hot书单
            Intent intent = new Intent(getContext(), BookTopListActivity.class);
            intent.putExtra("type", GlobalConfig.BookMoreEnum.Hot.getType());
            intent.putExtra("title", getString(R.string.book_hot));
            startActivity(intent);
        });
        hotAdapter.addFooterView(hotFooterView);

        recyclerViewHot.setNestedScrollingEnabled(false);
        hotAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // 热门书item
            BookBean bookBean = hotBooks.get(i);
            Intent intent = new Intent(getContext(), BookDetailsActivity.class);
            intent.putExtra("id", bookBean.getId());
            startActivity(intent);
        });

        // Starts the refresh animation, which fires the refresh listener above, so the first load
        // runs the same three requests as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches the banner image list and hands it to the carousel. RxLife.asOnMain delivers the
     * result on the main thread and disposes the request with this fragment's lifecycle, so late
     * responses do not touch released views.
     */
    public final void loadBanners() {
        HttpClient.get(Url.slideBorrow)
            .asList(ImageBean.class)
            .as(RxLife.asOnMain(this))
            .subscribe(list -> {
                refreshLayout.finishRefresh(true);
                bannerView.setBanners(list);
            }, (OnError) info -> {
                // A failure also ends the spinner, so a failed request cannot leave it running;
                // the error is then logged and passed to the shared handler.
                refreshLayout.finishRefresh(true);
                Logger.error("dev", "errorMsg: " + info.getMessage());
                ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity());
            });
    }

    /**
     * Posts the user's source to the recommendation endpoint and fills all three lists from one
     * response. A null body leaves the existing lists and adapters untouched.
     */
    public final void requestBookRecommend() {
        HttpRequest request = HttpClient.post(Url.borrowIndex);
        request.add("source", UserSession.getUser().getSource());
        request.asObject(BookRecommendBean.class)
            .as(RxLife.asOnMain(this))
            .subscribe(recommendBean -> {
                refreshLayout.finishRefresh(true);
                if (null != recommendBean) {
                    topBooks = recommendBean.getTopBooks();
                    // Alternates the item type by index parity: (i & 1) is 1 only for odd i, so
                    // indices 0, 2 and 4 get LEFT while 1, 3 and 5 get RIGHT.
                    for (int i = 0; i < topBooks.size(); i++) {
                        if ((i & 1) == 1) {
                            topBooks.get(i).setItemType(BookBean.RIGHT);
                        } else {
                            topBooks.get(i).setItemType(BookBean.LEFT);
                        }
                    }
                    topAdapter.setNewData(topBooks);

                    newBooks = recommendBean.getNewBooks();
                    newAdapter.setNewData(newBooks);

                    hotBooks = recommendBean.getHotBooks();
                    hotAdapter.setNewData(hotBooks);
                }
            }, (OnError) info -> {
                refreshLayout.finishRefresh(true);
                Logger.error("dev", "errorMsg: " + info.getMessage());
                ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity());
            });
    }

    /**
     * Request code 1 must match the check in onActivityResult, which is the only place the scan
     * result is picked up.
     */
    public final void startScanActivity() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Camera permission gate for scanning. A grant opens the scanner, and the rationale callback
     * simply repeats the request. On denial, only a permanent denial sends the user to the app
     * settings screen; any other denial does nothing.
     */
    public final void requestScanPermission() {
        AndPermission.with(this).runtime().permission(Permission.Group.CAMERA).rationale((context, deniedPermissions, executor) -> {
            // 如果你想继续申请此权限，重新执行 execute 方法即可。
            executor.execute();
        }).onGranted(permissions -> {
            startScanActivity();
        }).onDenied(permissions -> {
            if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                // 如果用户点击了“不再提醒”，将跳转到应用设置界面，引导用户打开权限。
                AndPermission.with(getContext()).runtime().setting().start(0);
            }
        }).start();
    }

    /**
     * Fetches the current member's unread count and posts it as a PushEvent with isMessage set on
     * the default EventBus, for subscribers to react to.
     */
    public final void loadUnreadCount() {
        HttpClient.get(Url.unreads)
                .add("relMemberId", UserSession.getUser().getId())
                .asObject(StateBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(stateBean -> {
                    PushEvent event = new PushEvent();
                    event.isMessage = true;
                    event.messageCount = stateBean.getNums();
                    EventBus.getDefault().post(event);
                }, (OnError) info -> {
                    Logger.error("dev", "errorMsg: " + info.getMessage());
                    ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity());
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 (the scanner) is handled; its "result"
        // string extra is the scanned code looked up by openBookDetail.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                Bundle extras = data.getExtras();
                String result = extras.getString("result");
                openBookDetail(result);
            }
        }
    }

    /**
     * Loading here starts from initView through autoRefresh, so this hook has nothing to do.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Click target for the four shortcut views wired in the view binding. The scan button goes
     * through the permission check instead of opening the scanner directly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                requestScanPermission();
                break;
            case R.id.tv_book_borrow:
                startActivity(new Intent(getContext(), BookBorrowListActivity.class));
                break;
            case R.id.tv_appointment:
                startActivity(new Intent(getContext(), AppointmentListActivity.class));
                break;
            case R.id.tv_collection:
                startActivity(new Intent(getContext(), CollectionListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_recommend, container, false);
    }

    /**
     * Resolves a scanned code to a book for the current member. The details screen opens with the
     * book id, from=1 and the raw code.
     */
    public final void openBookDetail(String qrcode) {
        HttpClient.get(Url.detail)
            .add("bookCode", qrcode)
            .add("memberId", UserSession.getUser().getId())
            .asObject(BookBean.class)
            .as(RxLife.asOnMain(this))
            .subscribe(bookBean -> {
                Intent intent = new Intent(getContext(), BookDetailsActivity.class);
                intent.putExtra("id", bookBean.getId());
                intent.putExtra("from", 1);
                intent.putExtra("qrcode", qrcode);
                startActivity(intent);
            }, (OnError) info -> {
                Logger.error("dev", "errorMsg: " + info.getMessage());
                // An error without an error code is shown as an empty-data toast; coded errors go
                // to the shared error handler like the other requests.
                if (TextUtils.isEmpty(info.getErrCode())) {
                    ToastUtils.show(getString(R.string.data_empty));
                } else {
                    ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity());
                }
            });
    }
}
