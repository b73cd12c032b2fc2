/*
 * Connects ClassroomDetailsActivity's view fields to views under the given root and sends taps on
 * the tags, collection and borrow views to listener objects built with this binding and the
 * activity. The constructor looks up each id and casts it to the field's type; the descriptive
 * strings name the field or method involved in a failed lookup. unbind undoes this once: it nulls
 * the fields, detaches the three listeners and then calls the base unbind.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;
import com.ft.ydsf.widgets.RatioRelativeLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import unnamed.TagsClickListener;
import unnamed.CollectionClickListener;
import unnamed.BorrowClickListener;
import unnamed.ViewFinder;

public class ClassroomDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public ClassroomDetailsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View viewTags;

  public View viewCollection;

  public View viewBookBorrow;

  @UiThread
  public ClassroomDetailsActivity_ViewBinding(final ClassroomDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoTitle = ViewFinder.findViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoAuthor = ViewFinder.findViewAsType(source, R.id.tv_info_author, "field 'tvInfoAuthor'", TextView.class);
    target.tvInfoDes = ViewFinder.findViewAsType(source, R.id.tv_info_des, "field 'tvInfoDes'", TextView.class);
    // The tags view is found once, cast for the field, and also given its click listener.
    view = ViewFinder.findView(source, R.id.tv_tags, "field 'tvTags' and method 'onClick'");
    target.tvTags = ViewFinder.castView(view, R.id.tv_tags, "field 'tvTags'", TextView.class);
    viewTags = view;
    view.setOnClickListener(new TagsClickListener(this, target));
    target.mNiceVideoPlayer = ViewFinder.findViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.layoutVideo = ViewFinder.findViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RatioRelativeLayout.class);
    target.layoutClassroomContent = ViewFinder.findView(source, R.id.layout_classroom_content, "field 'layoutClassroomContent'");
    target.layoutBookContent = ViewFinder.findView(source, R.id.layout_book_content, "field 'layoutBookContent'");
    target.tvBookTitle = ViewFinder.findViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookDetails = ViewFinder.findViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.layoutClassifis = ViewFinder.findView(source, R.id.layout_classifis, "field 'layoutClassifis'");
    target.tvClassifis = ViewFinder.findViewAsType(source, R.id.tv_classifis, "field 'tvClassifis'", TextView.class);
    target.tvAuthor = ViewFinder.findViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = ViewFinder.findView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = ViewFinder.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new CollectionClickListener(this, target));
    // The borrow view has no field in the activity; only this binding keeps a reference to it.
    view = ViewFinder.findView(source, R.id.tv_book_borrow, "method 'onClick'");
    viewBookBorrow = view;
    view.setOnClickListener(new BorrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    ClassroomDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvInfoTitle = null;
    target.tvInfoAuthor = null;
    target.tvInfoDes = null;
    target.tvTags = null;
    target.mNiceVideoPlayer = null;
    target.layoutVideo = null;
    target.layoutClassroomContent = null;
    target.layoutBookContent = null;
    target.tvBookTitle = null;
    target.tvBookDetails = null;
    target.layoutClassifis = null;
    target.tvClassifis = null;
    target.tvAuthor = null;
    target.tvCollection = null;

    // Listeners are removed before the view references are dropped.
    viewTags.setOnClickListener(null);
    viewTags = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewBookBorrow.setOnClickListener(null);
    viewBookBorrow = null;

    super.unbind();
  }
}
