/*
 * Abstract binding for the floating home dialog item, with direct fields for its cover image,
 * title, content, progress bar, finish text and button text; it has no variables, so it extends
 * ViewsOnlyBinding.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for item_dialog_home_float. */
public abstract class ItemDialogHomeFloatBinding extends ViewsOnlyBinding {
  public final ImageView itemCoverIv;
  public final TextView titleTv;
  public final TextView contentTv;
  public final ProgressBar progressBar;
  public final TextView finishTv;
  public final TextView btnTv;

  protected ItemDialogHomeFloatBinding(Object component, View root, ImageView itemCoverIv, TextView titleTv,
      TextView contentTv, ProgressBar progressBar, TextView finishTv, TextView btnTv) {
    // 0 observed fields: nothing here is watched for changes.
    super(component, root, 0);
    this.itemCoverIv = itemCoverIv;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.progressBar = progressBar;
    this.finishTv = finishTv;
    this.btnTv = btnTv;
  }
}
