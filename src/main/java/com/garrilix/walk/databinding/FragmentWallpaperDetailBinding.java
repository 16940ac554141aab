/*
 * Abstract binding for the wallpaper detail screen, holding its container, translucent overlay and
 * title bar, and the view model and click proxy that the subclass binds. Its static inflate is the
 * method BaseDbFragment finds by reflection to create the binding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;
import com.hjq.bar.TitleBar;

/** Typed view holder for fragment_wallpaper_detail. */
public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
  public final FrameLayout flContainer;
  public final View flTranslucent;
  public final TitleBar titleBar;
  /**
   * Read by the subclass on each rebind; it may be null.
   */
  protected WallpaperDetailViewModel mVm;
  protected WallpaperDetailFragment.ClickProxy mClick;

  protected FragmentWallpaperDetailBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout flContainer, View flTranslucent, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.flContainer = flContainer;
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
  }

  public abstract void setVm(WallpaperDetailViewModel vm);

  public abstract void setClick(WallpaperDetailFragment.ClickProxy click);

  /**
   * Inflates the layout and returns the binding that the mapper creates for its root; with
   * attachToRoot false the view is not added to root.
   */
  public static FragmentWallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
