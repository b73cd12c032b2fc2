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

/**
 * This binds BookDetailsActivity's views and wires its two click targets; unbind reverses both.
 */
public class BookDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * This holds the bound activity. Null means the bindings were already cleared.
     */
    public BookDetailsActivity floatButtonInt;

    /**
     * Kept so unbind can remove the rules click listener.
     */
    public View viewRules;

    /**
     * Kept so unbind can remove the appointment click listener.
     */
    public View viewAppointment;

    /**
     * Must run on the UI thread, since it touches views and sets listeners.
     */
    @UiThread
    public BookDetailsActivity_ViewBinding(final BookDetailsActivity simpleActivity,
                                           View source) {
        super(simpleActivity, source);

        this.floatButtonInt = simpleActivity;

        // This view is both a field and a click target, so its description names both.
        View abstractJsonLexerInt = ViewFinder.findRequiredView(source, R.id.tv_appointment,
                "field 'tvAppointment' and method 'onClick'");
        simpleActivity.tvAppointment = ViewFinder.castView(abstractJsonLexerInt, R.id.tv_appointment
                , "field 'tvAppointment'", TextView.class);
        this.viewAppointment = abstractJsonLexerInt;
        abstractJsonLexerInt.setOnClickListener(new AppointmentClickListener(this, simpleActivity));

        simpleActivity.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        simpleActivity.layoutBanner = ViewFinder.findRequiredViewAsType(source, R.id.layout_banner,
                "field 'layoutBanner'", RatioRelativeLayout.class);
        simpleActivity.layoutPic = ViewFinder.findRequiredViewAsType(source, R.id.layout_pic,
                "field 'layoutPic'", RatioRelativeLayout.class);
        simpleActivity.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.iv_background,
                "field 'ivBackground'", ImageView.class);
        simpleActivity.ivBackgroundColor = ViewFinder.findRequiredViewAsType(source, R.id.iv_background_color,
                "field 'ivBackgroundColor'", ImageView.class);
        simpleActivity.bannerView = ViewFinder.findRequiredViewAsType(source, R.id.bannerView,
                "field 'bannerView'", ImageBannerView.class);
        simpleActivity.tvBannerPosition = ViewFinder.findRequiredViewAsType(source, R.id.tv_banner_position, "field 'tvBannerPosition'",
                TextView.class);
        simpleActivity.layoutTitle = ViewFinder.findRequiredView(source, R.id.layout_title,
                "field 'layoutTitle'");
        simpleActivity.layoutContentPic = ViewFinder.findRequiredViewAsType(source, R.id.layout_content_pic,
                "field 'layoutContentPic'", LinearLayout.class);
        simpleActivity.tvBookTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_book_title,
                "field 'tvBookTitle'", TextView.class);
        simpleActivity.tvBookDetails = ViewFinder.findRequiredViewAsType(source, R.id.tv_book_details,
                "field 'tvBookDetails'", TextView.class);
        simpleActivity.layoutClassifis = ViewFinder.findRequiredView(source, R.id.layout_classifis
                , "field 'layoutClassifis'");
        simpleActivity.tvClassifis = ViewFinder.findRequiredViewAsType(source, R.id.tv_classifis
                , "field 'tvClassifis'", TextView.class);
        simpleActivity.tvIsbn = ViewFinder.findRequiredViewAsType(source, R.id.tv_isbn,
                "field 'tvIsbn'", TextView.class);
        simpleActivity.tvAuthor = ViewFinder.findRequiredViewAsType(source, R.id.tv_author,
                "field 'tvAuthor'", TextView.class);
        simpleActivity.tvStock = ViewFinder.findRequiredViewAsType(source, R.id.tv_stock,
                "field 'tvStock'", TextView.class);
        simpleActivity.layoutPress = ViewFinder.findRequiredView(source, R.id.layout_press,
                "field 'layoutPress'");
        simpleActivity.tvPress = ViewFinder.findRequiredViewAsType(source, R.id.tv_press,
                "field 'tvPress'", TextView.class);
        simpleActivity.layoutDesTitle = ViewFinder.findRequiredView(source, R.id.layout_des_title
                , "field 'layoutDesTitle'");

        // iv_rules is bound only as a click target; the activity has no field for it.
        View abstractActivity = ViewFinder.findRequiredView(source, R.id.iv_rules
                , "method 'onClick'");
        this.viewRules = abstractActivity;
        abstractActivity.setOnClickListener(new RulesClickListener(this, simpleActivity));
    }

    @Override
    public void unbind() {
        BookDetailsActivity simpleActivity = this.floatButtonInt;
        // A second unbind throws, because the first one nulls floatButtonInt.
        if (simpleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.floatButtonInt = null;
            simpleActivity.tvAppointment = null;
            simpleActivity.tvTitle = null;
            simpleActivity.layoutBanner = null;
            simpleActivity.layoutPic = null;
            simpleActivity.ivBackground = null;
            simpleActivity.ivBackgroundColor = null;
            simpleActivity.bannerView = null;
            simpleActivity.tvBannerPosition = null;
            simpleActivity.layoutTitle = null;
            simpleActivity.layoutContentPic = null;
            simpleActivity.tvBookTitle = null;
            simpleActivity.tvBookDetails = null;
            simpleActivity.layoutClassifis = null;
            simpleActivity.tvClassifis = null;
            simpleActivity.tvIsbn = null;
            simpleActivity.tvAuthor = null;
            simpleActivity.tvStock = null;
            simpleActivity.layoutPress = null;
            simpleActivity.tvPress = null;
            simpleActivity.layoutDesTitle = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // hold listeners built from the activity.
            this.viewAppointment.setOnClickListener(null);
            this.viewAppointment = null;
            this.viewRules.setOnClickListener(null);
            this.viewRules = null;

            // The superclass unbinds last, after this class has cleared its own fields.
            super.unbind();
        }
    }
}
