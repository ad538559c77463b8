/*
 * Shows home campaigns as a list of images. ListAdapter compares each submitted list with
 * HomeCampaignDiffCallback and updates only the rows that changed. onCreateViewHolder inflates a
 * row and onBindViewHolder loads the campaign's imageURL into that row's ImageView with Picasso. A
 * tap on the row passes the campaign to the optional listener; when the listener is null, taps do
 * nothing.
 */
package com.qualenix.myprice.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentHomeListItemBinding
import com.qualenix.myprice.model.HomeCampaign
import com.squareup.picasso.Picasso

/**
 * [ListAdapter] that displays the image of each [HomeCampaign] and reports clicks to the
 * [OnListFragmentInteractionListener].
 */
class PromotionsRecyclerViewAdapter(
    private val mListener: OnListFragmentInteractionListener?
) : ListAdapter<HomeCampaign, PromotionsRecyclerViewAdapter.ViewHolder>(
    HomeCampaignDiffCallback()
) {

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: HomeCampaign)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies the layout's params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_home_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Picasso.get()
            .load(item.imageURL)
            .into(holder.mImageView)
        // The click listener is set again on every bind, so a recycled row reports the campaign
        // now at its position, not the one it showed before.
        holder.mView.setOnClickListener {
            mListener?.onListFragmentInteraction(item)
        }

    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The binding is created once per holder, so binds reuse the ImageView instead of looking
         * it up each time.
         */
        private val binding: FragmentHomeListItemBinding = FragmentHomeListItemBinding.bind(mView)
        val mImageView: ImageView = binding.imageViewHomeLink
    }
}
