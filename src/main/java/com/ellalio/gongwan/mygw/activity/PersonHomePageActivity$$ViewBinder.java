/*
 * Wires the profile screen's view fields and click handling to the layout found through the
 * finder. bind() runs a fixed sequence: for each widget it looks up the view by id, casts it to
 * the field's type and stores it on the target activity. For ten of those views it also attaches a
 * listener that forwards every click to the activity's single onViewClicked method, which tells
 * the views apart by id. unbind() clears the same twenty-one fields, so the activity holds no view
 * references once it is unbound.
 */
package com.ellalio.gongwan.mygw.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.library.PhotoView;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.view.CircleRelativeLayout;

/**
 * Bounding T by PersonHomePageActivity lets bind and unbind read and write the activity's
 * package-private fields directly, because both classes share a package.
 */
public class PersonHomePageActivity$$ViewBinder<T extends PersonHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local variable view is reused for every lookup, so each listener must be attached right
   * after its own lookup and before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView converts the found view to the declared type of the field it is stored in.
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.viewTitleBg = finder.castView(view, R.id.view_title_bg, "field 'viewTitleBg'");
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = finder.castView(view, R.id.rl_bar, "field 'rlBar'");
    // The description names both the field and the click method, so a missing iv_head is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener collapses rapid repeat clicks before calling doClick, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All ten listeners call the same method; the activity's switch on view.getId() decides
          // what each click does.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvInfoName'");
    target.tvInfoName = finder.castView(view, R.id.tv_info_name, "field 'tvInfoName'");
    view = finder.findRequiredView(source, R.id.btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = finder.castView(view, R.id.btn_talk, "field 'btnTalk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = finder.castView(view, R.id.btn_like, "field 'btnLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_likes, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = finder.castView(view, R.id.tv_likes, "field 'tvLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // rvPhpPhotos gets no click listener here; clicks on its items are handled through the
    // adapter's own item listener.
    view = finder.findRequiredView(source, R.id.rv_php_photos, "field 'rvPhpPhotos'");
    target.rvPhpPhotos = finder.castView(view, R.id.rv_php_photos, "field 'rvPhpPhotos'");
    view = finder.findRequiredView(source, R.id.rv_php_videoandphoto, "field 'rvPhpVideoandphoto' and method 'onViewClicked'");
    target.rvPhpVideoandphoto = finder.castView(view, R.id.rv_php_videoandphoto, "field 'rvPhpVideoandphoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_php_events, "field 'rvPhpEvents' and method 'onViewClicked'");
    target.rvPhpEvents = finder.castView(view, R.id.rv_php_events, "field 'rvPhpEvents'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // rvPhpWanqus is bound without a listener, and the activity hides it right after binding.
    view = finder.findRequiredView(source, R.id.rv_php_wanqus, "field 'rvPhpWanqus'");
    target.rvPhpWanqus = finder.castView(view, R.id.rv_php_wanqus, "field 'rvPhpWanqus'");
    view = finder.findRequiredView(source, R.id.rv_php_info, "field 'rvPhpInfo' and method 'onViewClicked'");
    target.rvPhpInfo = finder.castView(view, R.id.rv_php_info, "field 'rvPhpInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_photos_info, "field 'tvPhotosInfo'");
    target.tvPhotosInfo = finder.castView(view, R.id.tv_photos_info, "field 'tvPhotosInfo'");
    view = finder.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onViewClicked'");
    target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Every field assigned in bind must be cleared here as well, or the activity would keep a
   * reference to a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.sex = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.viewTitleBg = null;
    target.rlBar = null;
    target.ivHead = null;
    target.tvInfoName = null;
    target.btnTalk = null;
    target.btnLike = null;
    target.tvFans = null;
    target.tvLike = null;
    target.rvPhpPhotos = null;
    target.rvPhpVideoandphoto = null;
    target.rvPhpEvents = null;
    target.rvPhpWanqus = null;
    target.rvPhpInfo = null;
    target.tvPhotosInfo = null;
    target.photoview = null;
    target.flBack = null;
  }
}
