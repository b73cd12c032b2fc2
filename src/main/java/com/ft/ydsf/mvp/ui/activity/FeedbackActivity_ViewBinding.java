/*
 * Connects FeedbackActivity to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the activity's public fields and attaches click listeners to the type, picture
 * and confirm views. The binding keeps its own references to those three views so that unbind can
 * detach their listeners after the activity's fields are cleared. unbind may run only once.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.TypeClickListener;
import unnamed.PicClickListener;
import unnamed.ConfirmClickListener;
import unnamed.ViewFinder;

public class FeedbackActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public FeedbackActivity target;

    public View tvTypeView;
    public View ivPicView;
    public View tvConfirmView;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is looked up once and used both for the typed field and for the listener, and
        // the description string names the field and the method for lookup errors.
        View view = ViewFinder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = ViewFinder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // The listener is given both this binding and the activity.
        view.setOnClickListener(new TypeClickListener(this, target));
        target.etTitle = ViewFinder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etContact = ViewFinder.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
        target.ivPic = ViewFinder.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        ivPicView = view;
        view.setOnClickListener(new PicClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = ViewFinder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new ConfirmClickListener(this, target));
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;

        if (target == null) {
            // A second unbind ends here, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so the binding reads as released even while the remaining fields are
        // reset.
        this.target = null;

        target.tvTitle = null;
        target.tvType = null;
        target.etTitle = null;
        target.etContent = null;
        target.etContact = null;
        target.ivPic = null;
        target.tvConfirm = null;

        // Listeners are detached through the binding's own view references, because the activity's
        // fields were nulled above.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;

        ivPicView.setOnClickListener(null);
        ivPicView = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        // The base class is unbound last, after this class's fields.
        super.unbind();
    }
}
