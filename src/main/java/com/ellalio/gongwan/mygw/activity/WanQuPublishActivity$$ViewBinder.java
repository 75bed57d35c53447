/*
 * Binds thirteen view fields of the publish screen to the views with matching IDs in the source,
 * and sends clicks on six of those views to the target's single onViewClicked handler. bind finds
 * each view with findRequiredView, so a missing ID fails with a message naming the field. It then
 * casts the view to the field's declared type before assigning it. unbind nulls every field that
 * bind assigned, so the activity stops holding references to the views.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gx.richtextlibrary.RichTextView;
import com.ellalio.gongwan.mygw.R;

public class WanQuPublishActivity$$ViewBinder<T extends WanQuPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each castView and setOnClickListener
    // call acts on the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then forwards the clicked view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The address field is editable and also clickable, so a tap on it also reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three type radio buttons get fields but no listeners here; the type choice is tracked by
    // the group's change listener, which the activity sets in initData.
    view = finder.findRequiredView(source, R.id.rb_publish_shi, "field 'rbPublishShi'");
    target.rbPublishShi = finder.castView(view, R.id.rb_publish_shi, "field 'rbPublishShi'");
    view = finder.findRequiredView(source, R.id.rb_publish_zhu, "field 'rbPublishZhu'");
    target.rbPublishZhu = finder.castView(view, R.id.rb_publish_zhu, "field 'rbPublishZhu'");
    view = finder.findRequiredView(source, R.id.rb_publish_you, "field 'rbPublishYou'");
    target.rbPublishYou = finder.castView(view, R.id.rb_publish_you, "field 'rbPublishYou'");
    view = finder.findRequiredView(source, R.id.rg_wanqu_type, "field 'rgWanquType'");
    target.rgWanquType = finder.castView(view, R.id.rg_wanqu_type, "field 'rgWanquType'");
    // The description field gets a click listener, but onViewClicked has no case for this ID, so
    // its clicks pass through the switch with no action.
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe' and method 'onViewClicked'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_putIn, "field 'btnPutIn' and method 'onViewClicked'");
    target.btnPutIn = finder.castView(view, R.id.btn_putIn, "field 'btnPutIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_iwpw, "field 'ivIwpw' and method 'onViewClicked'");
    target.ivIwpw = finder.castView(view, R.id.iv_iwpw, "field 'ivIwpw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_richtext, "field 'loadingRichtext'");
    target.loadingRichtext = finder.castView(view, R.id.loading_richtext, "field 'loadingRichtext'");
    view = finder.findRequiredView(source, R.id.wanquedit, "field 'wanquedit' and method 'onViewClicked'");
    target.wanquedit = finder.castView(view, R.id.wanquedit, "field 'wanquedit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; click listeners set in bind stay attached to the views
    // themselves.
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.etName = null;
    target.etAddress = null;
    target.rbPublishShi = null;
    target.rbPublishZhu = null;
    target.rbPublishYou = null;
    target.rgWanquType = null;
    target.etDescribe = null;
    target.btnPutIn = null;
    target.ivIwpw = null;
    target.loadingRichtext = null;
    target.wanquedit = null;
  }
}
