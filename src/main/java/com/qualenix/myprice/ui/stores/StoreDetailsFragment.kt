/*
 * Shows one store's details: address, a home-store toggle, phone, website, a header image and
 * weekly opening hours. onViewCreated hides every optional container, then either fetches the
 * store by id or takes a passed Business into mBusiness. It also observes the session so that
 * setStoreInfo fills the views on each session value. setStoreInfo guards on mBusiness, shows the
 * containers that have data and starts two Places fetches, one for the image and one for the
 * hours. The hours are rendered into a GroupieAdapter by setStoreOpenHours, and the bottom
 * navigation stays hidden between onStart and onStop.
 */
package com.qualenix.myprice.ui.stores

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.DayOfWeek
import com.google.android.libraries.places.api.model.LocalTime
import com.google.android.libraries.places.api.model.OpeningHours
import com.google.android.libraries.places.api.model.Period
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TimeOfWeek
import com.google.android.libraries.places.api.net.FetchPhotoRequest
import com.google.android.libraries.places.api.net.FetchPhotoResponse
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentStoreDetailsBinding
import com.qualenix.app.databinding.LayoutStoreDetailsContentBinding
import com.qualenix.myprice.Application
import com.qualenix.myprice.Util
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.Business
import com.qualenix.myprice.model.User
import com.qualenix.myprice.ui.common.BaseFragmentOld
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupieAdapter
import java.util.Arrays
import java.util.Calendar

class StoreDetailsFragment : BaseFragmentOld() {

    /**
     * Assigned in onViewCreated from the included content layout, so any use before that throws.
     */
    private lateinit var storeDetailsBinding: LayoutStoreDetailsContentBinding

    /**
     * Throws a NullPointerException whenever _binding is null, so it is only usable between
     * onCreateView and the view's teardown.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentStoreDetailsBinding? = null

    companion object {
        const val EXTRA_BUSINESS = "android.intent.extra.BUSINESS"
        /**
         * Passed to requestPermissions in makeCall and matched again in
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_CALL_PHONE = 1
        internal val TAG = StoreDetailsFragment::class.java.name
    }

    /**
     * Stays null until a store is fetched or passed in. The click handlers dereference it with !!,
     * which holds because their containers only become visible in setStoreInfo after its null
     * check.
     */
    internal var mBusiness: Business? = null

    // The adapter used for hours opened
    // rendering.
    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreDetailsBinding.inflate(inflater, container, false)

        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storeDetailsBinding = binding.storeDetails


       // Turns the shared toolbar into a back-arrow bar with a centred title; the arrow pops this
       // destination.
       val toolbar =  getToolbar()
        if (toolbar != null) {
            toolbar.logo = null
            toolbar.titleMarginStart = 0
            toolbar.isTitleCentered = true
            toolbar.setNavigationIcon(R.drawable.arrow_back_24)
            toolbar.setNavigationOnClickListener {
                Navigation.findNavController(view).navigateUp()
            }

        }

        storeDetailsBinding.containerHomeStore.setOnClickListener { setAsHomeStore() }

        // Setup Opening hours.
        storeDetailsBinding.hoursRecyclerview.layoutManager = LinearLayoutManager(getContext())
        storeDetailsBinding.hoursRecyclerview.adapter = adapter

        storeDetailsBinding.containerPhone.setOnClickListener { makeCall() }
        storeDetailsBinding.containerWebsite.setOnClickListener { showWebsite() }

        // hide the containers first.
        storeDetailsBinding.containerHours.visibility = View.GONE
        storeDetailsBinding.containerHomeStore.visibility = View.GONE
        storeDetailsBinding.containerPhone.visibility = View.GONE
        storeDetailsBinding.containerWebsite.visibility = View.GONE
        // The scrim over the header image stays hidden until one of the image loaders shows it.
        binding.scrimView.visibility = View.GONE


        showToolbar(true)

        // When both arguments are present, storeId takes precedence, so the web call wins over a
        // passed object.
        val storeId = StoreDetailsFragmentArgs.fromBundle(requireArguments()).storeId
        val storeArg = StoreDetailsFragmentArgs.fromBundle((requireArguments())).storeArg

        if (storeId != null) { //fetch object details with the web call.
            getStoreInfo(storeId)
        } else if (storeArg != null) {
            // No render happens here; the session observer below draws the passed store once it
            // receives a session value.
            mBusiness = StoreDetailsFragmentArgs.fromBundle(requireArguments()).storeArg
        } else {
            // With neither an id nor a store there is nothing to show, so the screen is left
            // immediately.
            Navigation.findNavController(requireView()).navigateUp()
        }

        // Session observer.
        val sessionsM = SessionsManager.shared(context)
        val sessionLiveData = sessionsM.getSessionLiveData()
        // LiveData hands an observer its latest value when it becomes active, and it hands over
        // every later change. setStoreInfo therefore runs on the first session value and again on
        // each login, logout or user update, which refreshes the home-store label.
        sessionLiveData.observe(viewLifecycleOwner, Observer<Auth?> { setStoreInfo() })
    }

    override fun onStart() {
        super.onStart()
        // Hidden while this screen is started; onStop restores it, so the two calls stay paired.
        showBottomNavigationView(false)
    }

    override fun onStop() {
        super.onStop()
        showBottomNavigationView(true)
    }

    /**
     * We initiate a call to this place.
     * The CALL_PHONE permission is requested
     * first if it has not been granted yet.
     *
     * @see [onRequestPermissionsResult]
     */
    private fun makeCall() {
        if (mBusiness!!.phone == null) return
        // When permission is missing, the request is made and the method returns.
        // onRequestPermissionsResult calls makeCall again on a grant, and that second pass gets
        // past this check.
        if (ContextCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), PERMISSIONS_REQUEST_CALL_PHONE)
            return
        }
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + mBusiness!!.phone)
        requireActivity().startActivity(intent)
    }

    private fun showWebsite() {
        // Pressing the container without a website does nothing, although the container is only
        // shown when a website exists.
        if (mBusiness!!.website == null) return
        val uri = Uri.parse(mBusiness!!.website)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Sets the data and the text/html MIME type together, so the intent targets apps that
        // handle web pages. Without such an app the error is shown.
        intent.setDataAndType(uri, "text/html")
        try {
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(null)
        }
    }

    private fun setAsHomeStore() {
        // Guests have no user to update, so the toggle does nothing for them.
        if (session == null || session.user == null) return

        // Tapping the current home store clears it.
        var id: String? = ""
        // Worked cases: no home store gives this store's id. A home store equal to this id gives
        // "", which clears it. Any other home store gives this id, which replaces it.
        if (session.user.homeStoreId == null) {
            id = mBusiness!!.id
        } else {
            if (session.user.homeStoreId == mBusiness!!.id) {
                id = ""
            } else {
                id = mBusiness!!.id
            }
        }
        val params = HashMap<String, String>()
        // The empty string is what the API receives to clear the home store; locally it is stored
        // as null below.
        params["home_store_id"] = id!!
        // Update the stored session before calling the API; a failed call puts the old home store back.
        val user = session.user
        // The user object and its old value are captured before the change, so the failure
        // callback can roll back even if session is replaced later.
        val previousHomeStoreId = user.homeStoreId
        session.user.homeStoreId = if (id == "") null else id
        // The change is applied before the request is sent, so the UI shows it at once; onSuccess
        // has nothing left to do.
        SessionsManager.shared(context).updateUserSession(session.user)

       api.updateUser(params,object: DefaultAPICallback<User>(){
           override fun onSuccess(response: User?) {

           }

           override fun onFailure(exception: Exception) {
               super.onFailure(exception)
               user.homeStoreId = previousHomeStoreId
               // Uses the application context because the fragment may be detached by the time the
               // request fails.
               SessionsManager.shared(Application.appContext).updateUserSession(user)
           } })

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            // Only one permission is requested, so only the first result is checked; a denial
            // simply drops the call.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makeCall()
            }
        }
    }

    private fun getStoreInfo(storeId: String) {
        // On failure the screen is left rather than showing an empty page.
        showLoader()
        api.getStoreInfo(
                storeId,
                object : DefaultAPICallback<Business>() {
                    override fun onSuccess(business: Business?) {
                        hideLoader()
                        // The screen may have been left before the store came.
                        if (!isAdded) return
                        mBusiness = business
                        setStoreInfo()
                    }

                   override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        // If the store cannot be fetched, the screen is left (unless it is gone already).
                        view?.let { Navigation.findNavController(it).navigateUp() }
                    }
                })
    }

    internal fun setStoreInfo() {
        // Every caller may run before the store is known, for example the session observer during
        // the fetch, so this guard makes those calls no-ops.
        if (mBusiness == null) return
        // The toolbar is assumed present here, unlike in onViewCreated, which checks it for null.
        getToolbar()!!.title = mBusiness!!.name

        loadStoreImage(mBusiness!!)

        binding.storeDetails.textViewStoreAddress.setMovementMethod(LinkMovementMethod.getInstance())
        binding.storeDetails.textViewStoreAddress.setLinkTextColor(Color.BLUE)

        // The three address fields are joined with ", " and parsed as HTML, so markup in them
        // renders and links are tappable through the movement method set above. A null field is
        // left out.
        binding.storeDetails.textViewStoreAddress.text = Html.fromHtml(listOfNotNull(mBusiness!!.address1, mBusiness!!.address2, mBusiness!!.address3).joinToString(", "))

        if (session != null && session.user != null) {
            storeDetailsBinding.containerHomeStore.visibility = View.VISIBLE
            // The label reflects the current session, so after setAsHomeStore updates the session
            // this branch picks the other text on the next run.
            if (session!!.user.homeStoreId != null && session!!.user.homeStoreId == mBusiness!!.id) {

                binding.storeDetails.textViewHomeStore.text = getString(R.string.store_details_is_home_btn_title)

            } else {
                binding.storeDetails.textViewHomeStore.text = getString(R.string.store_details_set_home_btn_title)
            }
        }

        // phone number
        val phone = mBusiness!!.phone
        // A phone number shows both the container and its text; a missing number leaves the
        // container hidden from onViewCreated.
        if (phone != null) {
            storeDetailsBinding.containerPhone.visibility = View.VISIBLE
            storeDetailsBinding.textViewStorePhone.visibility = View.VISIBLE
            storeDetailsBinding.textViewStorePhone.text = mBusiness!!.phone
        }

        // website
        if (mBusiness!!.website != null) {
            storeDetailsBinding.containerWebsite.visibility = View.VISIBLE
            storeDetailsBinding.textViewStoreWeb.text = mBusiness!!.website
        }

        // Load business hours.
        loadBusinessHours(mBusiness!!)
    }

    private fun loadStoreImage(business: Business) {
        // Check if we support google place images.
        val showGooglePlacesImage = requireContext().getResources().getBoolean(R.bool.google_places_images)
        // A boolean resource chooses the image source: the Places photo of the store's place, or
        // the store's own imageURL.
        if (showGooglePlacesImage == true) {
            loadGooglePlacesImage(business)
        } else {
            loadQualenixBusinessImage(business)
        }
    }

    private fun loadQualenixBusinessImage(business: Business) {

        // The scrim is shown before Picasso finishes loading asynchronously, so it may appear over
        // an empty image view.
        binding.scrimView.visibility = View.VISIBLE
        Picasso.get().load(business.imageURL).into(binding.imageViewStore)

    }

    private fun loadGooglePlacesImage(business: Business) {
        // A store without a place id has no Places photo, so the header stays empty with the scrim
        // hidden.
        if (business.googlePlaceID == null) return

        val placesClient = Application.get(requireActivity()).placesClient
        // Specify the fields to return.
        val placeFields: List<Place.Field> = listOf(Place.Field.PHOTO_METADATAS)

        // Construct a request object, passing the place ID and fields array.
        var placeId = business.googlePlaceID
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        // There are two steps. The first fetch asks only for photo metadata, and the second fetch
        // below downloads the first photo.
        val placeTask: Task<FetchPlaceResponse> = placesClient!!.fetchPlace(request)

        placeTask.addOnSuccessListener { fetchPlaceResponse: FetchPlaceResponse ->
            val place = fetchPlaceResponse.place

            // Get the photo metadata.
            val metadata: List<PhotoMetadata>? = place.getPhotoMetadatas()
            if (metadata != null && metadata.isNotEmpty()) {

                // Only the first photo is used; a place without photos leaves the header empty.
                val photoMetadata : PhotoMetadata = metadata[0]

                // Get the attribution text.
                val attributions : String? = photoMetadata.getAttributions()

                // Create a FetchPhotoRequest.
                val photoRequest = FetchPhotoRequest.builder(photoMetadata)
                    .setMaxWidth(600) // Optional.
                    .setMaxHeight(600) // Optional.
                    .build()
                val photoTask = placesClient.fetchPhoto(photoRequest)
                photoTask.addOnSuccessListener { fetchPhotoResponse: FetchPhotoResponse ->
                    binding.scrimView.visibility = View.VISIBLE
                    val bitmap = fetchPhotoResponse.bitmap
                    binding.imageViewStore.setImageBitmap(bitmap)
                }.addOnFailureListener { exception: Exception ->
                    if (exception is ApiException) {
                        val statusCode = exception.statusCode
                        Log.e(TAG, "Place not found: " + exception.message)
                    }
                }

            }
        }
    }

    /**
     * Format business open hours and add the details to
     * the list containing the information.
     *
     * @param openHours The opening hours of the place, may be null.
     */
    private fun setStoreOpenHours(openHours: OpeningHours?) {
        // A place with no periods leaves the hours container hidden.
        if (openHours == null || (openHours.periods == null)) return

        // Show the containers here.
        storeDetailsBinding.containerHours.visibility = View.VISIBLE
        // setStoreInfo runs again on each session change, so the rows are filled afresh.
        adapter.clear()


        val periods = openHours.periods
        val cal = Calendar.getInstance()


        // Pick the period of each day, days without one are closed.
        var tmpHours: Period?
        var hourSorted: MutableList<Period?> = ArrayList()

        // This builds exactly one entry per DayOfWeek value, in enum order. For each day the first
        // period that opens on that day is used, and any later period on the same day is ignored.
        for (day in DayOfWeek.values()) {
            tmpHours = null
            for (h in periods!!) {
                if (h.open!!.day == day) {
                    tmpHours = h
                    break
                }
            }

            // Add the closed day
            if (tmpHours == null) {
                // A missing day gets a period whose open and close are the same midnight
                // TimeOfWeek, which the open == close branch below renders as closed.
                val time = LocalTime.newInstance(0, 0)
                val tow = TimeOfWeek.newInstance(day, time)
                tmpHours = Period.builder().setOpen(tow).setClose(tow).build()
            }
            hourSorted.add(tmpHours)
        }

        // Shift till the current day comes first.
        val currentDay = cal[Calendar.DAY_OF_WEEK] - 1
        var item: Period = hourSorted[0]!!
        // The list always holds all seven days, so rotating the head to the tail stops after at
        // most six moves.
        while (true) {
            if (item.open!!.day.ordinal == currentDay) break
            val o = hourSorted.removeAt(0)
            hourSorted.add(o)

            item = hourSorted[0]!!
        }

        // Update the view.
        val map = LinkedHashMap<Any, Any>()
        var dayTitle: String
        var hourString: String
        for (h in hourSorted) {
            dayTitle = Util.weekDayString(context, h!!.open!!.day)

            // Get the hour string.
            if (h.close == null) { // 24 hours mode.
                hourString = getString(R.string.store_details_24_hours_label)
                hourString = hourString.trimIndent()
            } else if (h.open == h.close) {
                hourString = getString(R.string.store_details_closed_hours_label)
                hourString = hourString.trimIndent()
            } else {
                val openTime = h.open!!.time
                val openHour = openTime.hours
                // Values below 10 get a leading zero, so 9:05 becomes "09:05". With 17:30 as the
                // closing time the row reads "09:05 - 17:30".
                val openHourString = if (openHour >= 10) openHour.toString() else "0" + openHour
                val openMinute = openTime.minutes
                val openMinuteString = if (openMinute >= 10) openMinute.toString() else "0" + openMinute
                val openFinal = "$openHourString:$openMinuteString"

                val closeTime = h.close!!.time
                val closeHour = closeTime.hours
                val closeHourString = if (closeHour >= 10) closeHour.toString() else "0" + closeHour
                val closeMinute = closeTime.minutes
                val closeMinuteString = if (closeMinute >= 10) closeMinute.toString() else "0" + closeMinute
                val closeFinal = "$closeHourString:$closeMinuteString"
                hourString = String.format("%1\$s - %2\$s", openFinal, closeFinal)

                hourString = hourString.trimIndent()
            }
            // Rows are added in the rotated order, so today appears first.
            adapter.add(OpeningHoursItem(dayTitle, hourString))
        }
    }

    private fun loadBusinessHours(business: Business) {
        // Without a place id the open label and the hours container keep their initial state.
        if (business.googlePlaceID == null) return
        val placesClient = Application.get(requireActivity()).placesClient

        // Specify the fields to return.
        val placeFields = Arrays.asList(Place.Field.OPENING_HOURS, Place.Field.UTC_OFFSET)


        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.newInstance(business.googlePlaceID, placeFields)

        // Add a listener to handle the response.
        placesClient!!.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            // The screen may have been left before the place came.
            if (!isAdded) return@addOnSuccessListener
            val place = response.place
            val isOpen = place.isOpen
            // A null isOpen means the open state could not be determined, so the label is hidden
            // instead of guessing.
            if (isOpen != null) {
                // The same closed-hours string serves both this label and the placeholder days in
                // setStoreOpenHours.
                val openString = if (isOpen == true) R.string.store_details_open_hours_label else R.string.store_details_closed_hours_label
                    storeDetailsBinding.textViewStoreOpen.text = getString(openString)
                    val resColor = if (isOpen == true) R.color.store_open_sign_color else R.color.store_closed_sign_color
                    storeDetailsBinding.textViewStoreOpen.setTextColor(getResources().getColor(resColor))


            } else {
                storeDetailsBinding.textViewStoreOpen.visibility = View.GONE
            }
            // The weekly hours are rendered only when the place arrives while the fragment is
            // still added.
            setStoreOpenHours(place.openingHours)

        }
            .addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    // Only ApiException failures are logged; any other failure leaves the hours
                    // unchanged without a trace.
                    Log.e(TAG, "Place not found: " + exception.message)
                }
            }

    }
}
