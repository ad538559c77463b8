/*
 * Shows the section header row of the store list. Its text always comes from the
 * stores_home_table_section_title string resource, looked up when the row is bound.
 */
package com.qualenix.myprice.ui.stores

import android.view.View
import com.qualenix.app.R
import com.qualenix.app.databinding.LayoutStoreListHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class StoreListHeader(val title: String) : BindableItem<LayoutStoreListHeaderBinding>() {
    override fun bind(viewBinding: LayoutStoreListHeaderBinding, position: Int) {
        // The string is read through the bound view's context, so the item itself keeps no Context
        // and can be created before any view exists.
        viewBinding.textViewHeaderTitle.text =
            viewBinding.root.context.getText(R.string.stores_home_table_section_title)
    }


    override fun getLayout(): Int {
        return R.layout.layout_store_list_header
    }

    override fun initializeViewBinding(view: View): LayoutStoreListHeaderBinding {
        return LayoutStoreListHeaderBinding.bind(view)
    }
}
