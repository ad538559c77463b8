/*
 * Wraps one HomeCampaign as a Groupie row that shows only the campaign image. When diffing,
 * Groupie treats two rows as the same entry when their imageLink matches, and redraws a row when
 * any campaign field differs.
 */
package com.qualenix.myprice.ui.rewards

import android.view.View
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentHomeListItemBinding
import com.qualenix.myprice.KotlinUtils
import com.qualenix.myprice.model.HomeCampaign
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class CampaignItem(
    val campaign: HomeCampaign
) : BindableItem<FragmentHomeListItemBinding>() {

    override fun bind(viewBinding: FragmentHomeListItemBinding, position: Int) {
        with(KotlinUtils) { viewBinding.imageViewHomeLink.loadImage(campaign.imageURL) }
    }

    override fun getLayout(): Int = R.layout.fragment_home_list_item

    /**
     * Two campaigns that share an imageLink count as one entry, so imageLink acts as the row key.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        campaign.imageLink == (other as CampaignItem).campaign.imageLink

    /**
     * The whole campaign is compared, so a changed imageURL under the same imageLink rebinds.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        campaign == (other as CampaignItem).campaign

    override fun initializeViewBinding(view: View): FragmentHomeListItemBinding {
        return FragmentHomeListItemBinding.bind(view)
    }
}
