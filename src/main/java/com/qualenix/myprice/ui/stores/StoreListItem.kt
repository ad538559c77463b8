package com.qualenix.myprice.ui.stores

import android.location.Location
import android.text.Html
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.DayOfWeek
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentStoreListItemBinding
import com.qualenix.myprice.model.Business
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Calendar

class StoreListItem(
    val business: Business,
    val lastLocation: Location?,
    val placesClient: PlacesClient?
) :
    BindableItem<FragmentStoreListItemBinding>() {


    override fun bind(viewBinding: FragmentStoreListItemBinding, position: Int) {
        // A reused row remembers the business it now shows, and loses the hours of an earlier one.
        viewBinding.root.tag = business.id
        viewBinding.textViewStoreHoursTime.text = ""
        viewBinding.textViewStoreName.text = business.name
        // Missing address lines are left out.
        viewBinding.textViewStoreLocation.text =
            Html.fromHtml(listOfNotNull(business.address1, business.address2, business.address3).joinToString(" "))
        viewBinding.textViewStorePhone.text = business.phone
        // Without a place ID or a Places client, the row shows only the stored business data.
        if (business.googlePlaceID != null && placesClient != null) {
            val fields = listOf(
                Place.Field.OPENING_HOURS,
                Place.Field.UTC_OFFSET,
                Place.Field.PHONE_NUMBER
            )
            val placeRequest = FetchPlaceRequest.newInstance(business.googlePlaceID, fields)
            placesClient.fetchPlace(placeRequest).addOnSuccessListener { response ->
                // The row may show another business by the time the place comes.
                if (viewBinding.root.tag != business.id) return@addOnSuccessListener
                val place = response.place

                // Get weekday value
                val today = Calendar.getInstance()
                // Calendar numbers days 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an
                // index of 0 to 6. For example, Tuesday is 3, which gives 2. This relies on
                // DayOfWeek being declared with Sunday first.
                val todayValue = today.get(Calendar.DAY_OF_WEEK) - 1

                // Find today's opening hours
                val daylyOpeningHours = place.openingHours?.periods?.find {
                    it.open?.day == DayOfWeek.values()[todayValue]
                }
                if (daylyOpeningHours != null) {
                    // Only whole hours are shown and minutes are dropped. For example, 9:30–17:00
                    // shows as "9h - 17h". A period without a close is open 24 hours.
                    viewBinding.textViewStoreHoursTime.text = if (daylyOpeningHours.close == null)
                        viewBinding.root.context.getString(R.string.store_details_24_hours_label)
                    else
                        "${daylyOpeningHours.open?.time?.hours}h - ${daylyOpeningHours.close?.time?.hours}h"
                }
                // On success this replaces the stored business phone with the number from Places.
                viewBinding.textViewStorePhone.text = place.phoneNumber

            }.addOnFailureListener { exception ->
                if (exception is ApiException) {
                }
            }
        }
    }

    /**
     * Gives the stable ID that the adapter relies on. Business ids must parse as a Long, or toLong
     * throws.
     */
    override fun getId(): Long = business.id.toLong()

    override fun getLayout() = R.layout.fragment_store_list_item

    override fun initializeViewBinding(view: View): FragmentStoreListItemBinding =
        FragmentStoreListItemBinding.bind(view)

}
