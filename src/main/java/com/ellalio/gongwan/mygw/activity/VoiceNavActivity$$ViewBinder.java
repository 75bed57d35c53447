/*
 * Fills the seven view fields that VoiceNavActivity marks with @Bind: the back button, title, an
 * image, the voice control image, the seek bar, and the time and intro texts. bind looks up each
 * id in the source, fails with the field name in the message if a view is missing, and casts it to
 * the field's declared type. unbind clears the same fields.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class VoiceNavActivity$$ViewBinder<T extends VoiceNavActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup is required, so the layout must contain all seven ids. A missing or differently
   * typed view stops binding at that field.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.imgbtnBack = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'"), R.id.imgbtn_back, "field 'imgbtnBack'"));
    target.txtTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'"));
    target.ivVn = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_vn, "field 'ivVn'"), R.id.iv_vn, "field 'ivVn'"));
    target.voiceCoontrol = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.voiceCoontrol, "field 'voiceCoontrol'"), R.id.voiceCoontrol, "field 'voiceCoontrol'"));
    target.sb = ((SeekBar)finder.castView((View)finder.findRequiredView(source, R.id.sb, "field 'sb'"), R.id.sb, "field 'sb'"));
    target.voiceTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voiceTime, "field 'voiceTime'"), R.id.voiceTime, "field 'voiceTime'"));
    target.voiceIntro = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voiceIntro, "field 'voiceIntro'"), R.id.voiceIntro, "field 'voiceIntro'"));
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no view references after unbinding.
   */
  public void unbind(T target)
  {
    target.imgbtnBack = null;
    target.txtTitle = null;
    target.ivVn = null;
    target.voiceCoontrol = null;
    target.sb = null;
    target.voiceTime = null;
    target.voiceIntro = null;
  }
}
