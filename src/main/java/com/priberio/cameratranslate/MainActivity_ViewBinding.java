/*
 * ButterKnife binding for MainActivity that looks up the banner frame and five clickable views in
 * a source view. It stores the frame in the activity's field and gives each clickable view a
 * debouncing listener that forwards the view to onViewClicked. The clickable views are kept in
 * fields so unbind can detach their listeners and drop them. unbind works once; target is cleared
 * first, so a second call throws.
 */
package com.priberio.cameratranslate;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MainActivity target;

  private View viewSetting;

  private View viewTakeImage;

  private View viewCamera;

  private View viewHistory;

  private View viewTranslate;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit source the decor view is searched, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception if the id is absent from the source, and the quoted text
    // names the field or method that needed it.
    target.frameBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'frameBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    viewSetting = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so one quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeImage, "method 'onViewClicked'");
    viewTakeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.translate, "method 'onViewClicked'");
    viewTranslate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Checked before clearing so a second unbind is reported instead of dereferencing the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBanner = null;

    // Removing each listener drops the anonymous class and with it its reference to the activity.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewTakeImage.setOnClickListener(null);
    viewTakeImage = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewTranslate.setOnClickListener(null);
    viewTranslate = null;
  }
}
