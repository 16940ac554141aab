/*
 * Holds the thirteen views of fragment_nine_lottery as final typed fields, each set once by the
 * constructor that FragmentNineLotteryBindingImpl calls with the views it found by id.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.ninelottery.widget.MarqueeView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for fragment_nine_lottery. */
public abstract class FragmentNineLotteryBinding extends ViewsOnlyBinding {
  public final FrameLayout flStatusBar;
  public final GridView lotteryList;
  public final ImageView startIv;
  public final LinearLayout btnAutoLottery;
  public final TextView btnClose;
  public final FrameLayout marqueeContainer;
  /**
   * Typed as the package's MarqueeView, so its setData can be called without a cast.
   */
  public final MarqueeView marquee;
  public final FrameLayout adContainer;
  public final ImageView ivAutoLottery;
  public final TextView tvCxjdjNum;
  public final TextView tvLimitAd;
  public final LottieAnimationView giftAnim;
  /**
   * Declared as a plain View, so the layout may use any view class for it.
   */
  public final View giftMask;

  /**
   * Arguments must keep this order, matching the Impl's casts of slots 1 to 13. Several share a
   * type (three FrameLayouts, two ImageViews, three TextViews), so swapping two of those compiles
   * and casts without error but binds the wrong view.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar,
      GridView lotteryList,
      ImageView startIv,
      LinearLayout btnAutoLottery,
      TextView btnClose,
      FrameLayout marqueeContainer,
      MarqueeView marquee,
      FrameLayout adContainer,
      ImageView ivAutoLottery,
      TextView tvCxjdjNum,
      TextView tvLimitAd,
      LottieAnimationView giftAnim,
      View giftMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.lotteryList = lotteryList;
    this.startIv = startIv;
    this.btnAutoLottery = btnAutoLottery;
    this.btnClose = btnClose;
    this.marqueeContainer = marqueeContainer;
    this.marquee = marquee;
    this.adContainer = adContainer;
    this.ivAutoLottery = ivAutoLottery;
    this.tvCxjdjNum = tvCxjdjNum;
    this.tvLimitAd = tvLimitAd;
    this.giftAnim = giftAnim;
    this.giftMask = giftMask;
  }
}
