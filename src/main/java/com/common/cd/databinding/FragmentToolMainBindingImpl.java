/*
 * Binds the tool-main screen, which has no variables of its own and includes the countdown item
 * layout as a child binding. The child is registered as local field 0, so when it reports a change
 * the parent marks itself dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the child. Binding only clears the parent's flags and then
 * runs the child's pending bindings.
 */
package com.common.cd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.cd.BR;
import com.common.cd.R;

public class FragmentToolMainBindingImpl extends FragmentToolMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  // bit 0: included countdown binding changed, bit 1: full rebind
  private long mDirtyFlags = -1;

  static {
    // Sized for all 14 slots of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The view in slot 1 includes item_main_countdown, and the included layout's binding fills
    // slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"item_main_countdown"},
        new int[] {2},
        new int[] {R.layout.item_main_countdown});
    // Id-only views take slots 3 to 13; slot 0 is the scroll view root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_top, 3);
    sViewsWithIds.put(R.id.cl_top, 4);
    sViewsWithIds.put(R.id.iv_top, 5);
    sViewsWithIds.put(R.id.tv_detection, 6);
    sViewsWithIds.put(R.id.tv_detection_text, 7);
    sViewsWithIds.put(R.id.tv_to_status, 8);
    sViewsWithIds.put(R.id.cl_calendar, 9);
    sViewsWithIds.put(R.id.cl_calendar_top, 10);
    sViewsWithIds.put(R.id.tv_record, 11);
    sViewsWithIds.put(R.id.tv_count, 12);
    sViewsWithIds.put(R.id.calendarView, 13);
  }

  public FragmentToolMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentToolMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the included countdown binding, which setContainedBinding below tracks as
    // field 0.
    super(bindingComponent, root, 1
        , (com.sch.calendar.CalendarView) bindings[13]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
        , (com.common.cd.databinding.ItemMainCountdownBinding) bindings[2]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (com.hjq.shape.view.ShapeTextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the child so its change notifications reach onFieldChange with localFieldId 0.
    setContainedBinding(this.itemMainCountdown);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full rebind and replaces the initial -1.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so a full rebind also refreshes the included layout.
    itemMainCountdown.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent counts as pending while the child still has work, even if the parent's own flags
    // are clear.
    if (itemMainCountdown.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here; every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the child uses the same lifecycle owner as the parent.
    itemMainCountdown.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemMainCountdown((com.common.cd.databinding.ItemMainCountdownBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemMainCountdown(com.common.cd.databinding.ItemMainCountdownBinding ItemMainCountdown, int fieldId) {
    // Only a whole-binding change (BR.all) sets bit 0 and returns true, which asks for a rebind;
    // other field ids return false.
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's bindings in this same pass, so one executeBindings on the parent updates
    // both.
    executeBindingsOn(itemMainCountdown);
  }
}
