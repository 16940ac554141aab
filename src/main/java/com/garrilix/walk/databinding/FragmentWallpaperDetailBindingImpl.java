/*
 * Keeps the title bar hidden while the view model's showAllScreen is true. Setting the view model
 * marks the binding dirty; each rebind registers showAllScreen as observed field 0 and reads it,
 * and any later change to that LiveData marks the binding dirty again, so the bar follows
 * full-screen mode. The dirty flag is guarded by this object's lock.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;

/** Observes vm.showAllScreen as local field 0; the title bar shows while it is not true. */
public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private boolean mDirty;

  static {
    sViewsWithIds.put(R.id.flContainer, 1);
    sViewsWithIds.put(R.id.flTranslucent, 2);
    sViewsWithIds.put(R.id.titleBar, 3);
  }

  public FragmentWallpaperDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentWallpaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed fields, matching the single registration in executeBindings.
    super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[1], (View) bindings[2],
        (com.hjq.bar.TitleBar) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public synchronized boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void setVm(WallpaperDetailViewModel vm) {
    mVm = vm;
    invalidateAll();
  }

  @Override
  public void setClick(WallpaperDetailFragment.ClickProxy click) {
    mClick = click;
  }

  /**
   * Every change of the observed LiveData asks for a rebind by returning true.
   */
  @Override
  protected synchronized boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    mDirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    MutableLiveData<Boolean> showAllScreen = mVm == null ? null : mVm.getShowAllScreen();
    // Registering null drops an earlier registration, so with no view model nothing is observed.
    updateLiveDataRegistration(0, showAllScreen);
    // A null or false value counts as not full screen, so the title bar shows by default.
    boolean full = showAllScreen != null && Boolean.TRUE.equals(showAllScreen.getValue());
    titleBar.setVisibility(full ? View.GONE : View.VISIBLE);
  }
}
