/*
 * Finds fragment_nine_lottery's views and hands them to FragmentNineLotteryBinding. A static table
 * gives each view id a slot from 1 to 13, mapBindings fills an Object array of those slots from
 * the inflated tree, and the private constructor casts each slot to its field's type.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.ninelottery.widget.MarqueeView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ralrolio.common_business.R;

public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_status_bar, 1);
    sViewsWithIds.put(R.id.lottery_list, 2);
    sViewsWithIds.put(R.id.start_iv, 3);
    sViewsWithIds.put(R.id.btn_auto_lottery, 4);
    sViewsWithIds.put(R.id.btn_close, 5);
    sViewsWithIds.put(R.id.marquee_container, 6);
    sViewsWithIds.put(R.id.marquee, 7);
    sViewsWithIds.put(R.id.ad_container, 8);
    sViewsWithIds.put(R.id.iv_auto_lottery, 9);
    sViewsWithIds.put(R.id.tv_cxjdj_num, 10);
    sViewsWithIds.put(R.id.tv_limit_ad, 11);
    sViewsWithIds.put(R.id.gift_anim, 12);
    sViewsWithIds.put(R.id.gift_mask, 13);
  }

  public FragmentNineLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // 14 is slot 0 plus the thirteen id slots; adding a view means a new table entry, a larger
    // count and a new constructor argument together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentNineLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers here must match the table: for example lottery_list is put at 2, so bindings[2]
    // is cast to GridView.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (GridView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[6], (MarqueeView) bindings[7], (FrameLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (LottieAnimationView) bindings[12], (View) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
