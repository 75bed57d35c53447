/*
 * Attaches each @Bind field of MapGaoDe1Activity to the view with the matching id and clears those
 * fields again on unbind. bind looks every view up as required, so a layout that lacks one of
 * these ids makes binding fail with an error that names the field. castView converts each found
 * view to the declared type of its field.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;

import com.ellalio.gongwan.mygw.R;

public class MapGaoDe1Activity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.MapGaoDe1Activity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et1, "field \'et1\'");
        target.et1 = finder.castView(view, R.id.et1, "field 'et1'");
        view = finder.findRequiredView(source, R.id.et2, "field \'et2\'");
        target.et2 = finder.castView(view, R.id.et2, "field 'et2'");
        view = finder.findRequiredView(source, R.id.btn_sousuo, "field \'btnSousuo\'");
        target.btnSousuo = finder.castView(view, R.id.btn_sousuo, "field 'btnSousuo'");
        view = finder.findRequiredView(source, R.id.imgbtn_back, "field \'imgbtnBack\'");
        target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
        view = finder.findRequiredView(source, R.id.txt_title, "field \'txtTitle\'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.rv, "field \'rv\'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.imgbtn_finish, "field \'imgbtnFinish\'");
        target.imgbtnFinish = finder.castView(view, R.id.imgbtn_finish, "field 'imgbtnFinish'");
    }

    @Override
    public void unbind(T target) {
        target.et1 = null;
        target.et2 = null;
        target.btnSousuo = null;
        target.imgbtnBack = null;
        target.txtTitle = null;
        target.rv = null;
        target.imgbtnFinish = null;
    }
}
