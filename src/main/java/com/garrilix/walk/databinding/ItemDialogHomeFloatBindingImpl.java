/*
 * Creates the floating item's binding by mapping six views by id from its layout and handing them
 * to the abstract class; with no variables there is nothing else to bind.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.garrilix.walk.R;

/** Holds views only: no variables, so a rebind has nothing to do. */
public class ItemDialogHomeFloatBindingImpl extends ItemDialogHomeFloatBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, the ids fill slots 1 to 6.
    sViewsWithIds.put(R.id.itemCoverIv, 1);
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.contentTv, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.finishTv, 5);
    sViewsWithIds.put(R.id.btnTv, 6);
  }

  public ItemDialogHomeFloatBindingImpl(DataBindingComponent component, View root) {
    // 7 slots: the root and six views; an id missing from the layout leaves its slot null.
    this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
  }

  private ItemDialogHomeFloatBindingImpl(DataBindingComponent component, View root, Object[] b) {
    super(component, root, (ImageView) b[1], (TextView) b[2], (TextView) b[3], (ProgressBar) b[4],
        (TextView) b[5], (TextView) b[6]);
    // The layout tag is cleared and this binding attached to the root, so the binding can later be
    // found from the view.
    root.setTag(null);
    setRootTag(root);
  }
}
