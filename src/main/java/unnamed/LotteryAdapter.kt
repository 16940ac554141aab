package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.LotteryData

/** The nine cells of the lottery grid: the eight prizes around the start cell in the middle; the highlighted prize drawn apart. */
class LotteryAdapter(private val context: Context?, private val list: List<LotteryData>) : BaseAdapter() {

    override fun getCount() = 9

    /** The prize at grid [position], null for the start cell. */
    override fun getItem(position: Int): LotteryData? = list.getOrNull(RING[position])

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(context ?: parent.context).apply {
            gravity = Gravity.CENTER
            minHeight = DensityUtils.dp2px(72)
        }
        val item = getItem(position)
        view.text = item?.title ?: "开始"
        view.setBackgroundColor(if (item == null) Color.parseColor("#FFC107") else if (item.isSelect) Color.parseColor("#FF5722") else Color.WHITE)
        return view
    }

    companion object {
        /** Grid position to index in the prize list (clockwise from the top left); -1 is the start cell. */
        private val RING = intArrayOf(0, 1, 2, 7, -1, 3, 6, 5, 4)
    }
}
