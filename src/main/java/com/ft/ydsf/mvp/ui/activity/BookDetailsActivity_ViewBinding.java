/*
 * Connects BookDetailsActivity's public view fields to views found in the given source view, and
 * attaches click listeners to the action button and the rules icon. The constructor fills every
 * field in one pass; each lookup is a required one. unbind reverses it: it clears the activity's
 * fields, detaches both listeners, then calls the parent's unbind. The activity's fields are
 * usable only between these two calls.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;
import com.ft.ydsf.widgets.ImageBannerView;
import com.ft.ydsf.widgets.RatioRelativeLayout;

import unnamed.AppointmentClickListener;
import unnamed.RulesClickListener;
import unnamed.ViewFinder;

public class BookDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields. Once it is null, the bindings count as
     * cleared.
     */
    public BookDetailsActivity target;

    /**
     * Kept only so unbind can remove the rules icon's click listener; the activity has no field
     * for this view.
     */
    public View viewRules;

    /**
     * Kept so unbind can detach the action button's listener; the same view is also stored as
     * target.tvAppointment.
     */
    public View viewAppointment;

    @UiThread
    public BookDetailsActivity_ViewBinding(final BookDetailsActivity target,
                                           View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the tvAppointment field and the click wiring, so both refer to
        // the same view.
        View view = ViewFinder.findRequiredView(source, R.id.tv_appointment,
                "field 'tvAppointment' and method 'onClick'");
        target.tvAppointment = ViewFinder.castView(view, R.id.tv_appointment
                , "field 'tvAppointment'", TextView.class);
        this.viewAppointment = view;
        // The listener is built from this binding and the target activity.
        view.setOnClickListener(new AppointmentClickListener(this, target));

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.layoutBanner = ViewFinder.findRequiredViewAsType(source, R.id.layout_banner,
                "field 'layoutBanner'", RatioRelativeLayout.class);
        target.layoutPic = ViewFinder.findRequiredViewAsType(source, R.id.layout_pic,
                "field 'layoutPic'", RatioRelativeLayout.class);
        target.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.iv_background,
                "field 'ivBackground'", ImageView.class);
        target.ivBackgroundColor = ViewFinder.findRequiredViewAsType(source, R.id.iv_background_color,
                "field 'ivBackgroundColor'", ImageView.class);
        target.bannerView = ViewFinder.findRequiredViewAsType(source, R.id.bannerView,
                "field 'bannerView'", ImageBannerView.class);
        target.tvBannerPosition = ViewFinder.findRequiredViewAsType(source, R.id.tv_banner_position, "field 'tvBannerPosition'",
                TextView.class);
        // layoutTitle, layoutClassifis, layoutPress and layoutDesTitle are only shown, hidden or
        // measured, so they are taken as plain View without a type cast.
        target.layoutTitle = ViewFinder.findRequiredView(source, R.id.layout_title,
                "field 'layoutTitle'");
        target.layoutContentPic = ViewFinder.findRequiredViewAsType(source, R.id.layout_content_pic,
                "field 'layoutContentPic'", LinearLayout.class);
        target.tvBookTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_book_title,
                "field 'tvBookTitle'", TextView.class);
        target.tvBookDetails = ViewFinder.findRequiredViewAsType(source, R.id.tv_book_details,
                "field 'tvBookDetails'", TextView.class);
        target.layoutClassifis = ViewFinder.findRequiredView(source, R.id.layout_classifis
                , "field 'layoutClassifis'");
        target.tvClassifis = ViewFinder.findRequiredViewAsType(source, R.id.tv_classifis
                , "field 'tvClassifis'", TextView.class);
        target.tvIsbn = ViewFinder.findRequiredViewAsType(source, R.id.tv_isbn,
                "field 'tvIsbn'", TextView.class);
        target.tvAuthor = ViewFinder.findRequiredViewAsType(source, R.id.tv_author,
                "field 'tvAuthor'", TextView.class);
        target.tvStock = ViewFinder.findRequiredViewAsType(source, R.id.tv_stock,
                "field 'tvStock'", TextView.class);
        target.layoutPress = ViewFinder.findRequiredView(source, R.id.layout_press,
                "field 'layoutPress'");
        target.tvPress = ViewFinder.findRequiredViewAsType(source, R.id.tv_press,
                "field 'tvPress'", TextView.class);
        target.layoutDesTitle = ViewFinder.findRequiredView(source, R.id.layout_des_title
                , "field 'layoutDesTitle'");

        // The same local variable is reused; tv_appointment is already saved in viewAppointment
        // before it is overwritten here.
        view = ViewFinder.findRequiredView(source, R.id.iv_rules
                , "method 'onClick'");
        this.viewRules = view;
        view.setOnClickListener(new RulesClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be nulled first while its fields are still cleared
        // through the copy.
        BookDetailsActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvAppointment = null;
            target.tvTitle = null;
            target.layoutBanner = null;
            target.layoutPic = null;
            target.ivBackground = null;
            target.ivBackgroundColor = null;
            target.bannerView = null;
            target.tvBannerPosition = null;
            target.layoutTitle = null;
            target.layoutContentPic = null;
            target.tvBookTitle = null;
            target.tvBookDetails = null;
            target.layoutClassifis = null;
            target.tvClassifis = null;
            target.tvIsbn = null;
            target.tvAuthor = null;
            target.tvStock = null;
            target.layoutPress = null;
            target.tvPress = null;
            target.layoutDesTitle = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // listeners that point back to the binding and activity.
            this.viewAppointment.setOnClickListener(null);
            this.viewAppointment = null;
            this.viewRules.setOnClickListener(null);
            this.viewRules = null;

            // The parent's unbind runs last, after this class has cleared its own fields.
            super.unbind();
        }
    }
}
