/*
 * Shows one opening-hours row in a Groupie list by putting the given day and time strings into the
 * two text views of layout_hours_item.
 */
package com.qualenix.myprice.ui.stores

import android.view.View
import com.qualenix.app.R
import com.qualenix.app.databinding.LayoutHoursItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class OpeningHoursItem(val day: String, val time: String) :
    BindableItem<LayoutHoursItemBinding>() {
    override fun bind(viewBinding: LayoutHoursItemBinding, position: Int) {
        viewBinding.textViewStoreHoursTime.text = time
        viewBinding.textViewStoreHoursDays.text = day
    }

    override fun getLayout() = R.layout.layout_hours_item
    /**
     * Groupie calls this once per inflated view, and bind then fills that binding for each
     * position it is used at.
     */
    override fun initializeViewBinding(view: View): LayoutHoursItemBinding {
        return LayoutHoursItemBinding.bind(view)
    }
}
