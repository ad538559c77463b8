/*
 * Supplies a Groupie list item for the item_home_card layout: Groupie inflates the layout named by
 * getLayout, wraps it with initializeViewBinding and then passes that binding to bind.
 */
package com.qualenix.myprice.ui.home

import android.view.View
import com.qualenix.app.R
import com.qualenix.app.databinding.ItemHomeCardBinding
import com.qualenix.myprice.model.User
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The Home card view item in the home fragment recycler view.
 */
class HomeCardItem(val user: User) : BindableItem<ItemHomeCardBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_home_card
    }

    /**
     * Groupie calls this once per inflated view and reuses the binding on later binds.
     */
    override fun initializeViewBinding(view: View): ItemHomeCardBinding {
        return ItemHomeCardBinding.bind(view)
    }

    override fun bind(viewBinding: ItemHomeCardBinding, position: Int) {
    }

}
