/*
 * Shows the stores held by a shared view model as pin markers on a Google map, and frames the
 * camera around the device and the nearest store. onCreate observes the business list,
 * onCreateView starts loading the map, and onMapReady keeps the map, checks the location
 * permission, sets up the my-location layer and asks for the last known location. Markers are
 * drawn only once the map, the business list and a device location are all present, so whichever
 * of the list update or the location result arrives last does the drawing. Each marker carries its
 * Business in its tag, and tapping it opens the store details screen.
 */
package com.qualenix.myprice.ui.stores

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.qualenix.app.R
import com.qualenix.myprice.model.Business
import com.qualenix.myprice.ui.common.BaseFragment

/**
 * Registered with getMapAsync as the map-ready callback, so onMapReady runs once the map in the
 * child fragment is ready.
 */
class StoresMapFragment : BaseFragment(R.layout.fragment_stores_map), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Set only by the permission check or the permission result; while false, no location is
     * requested and the my-location layer stays off.
     */
    private var mLocationPermissionGranted: Boolean = false

    /**
     * Filled from the fused provider's last location and cleared when permission is off; while
     * null, no markers are drawn.
     */
    private var mLastKnownLocation: Location? = null
    /**
     * Scoped to the activity, so other fragments in the same activity share the same business list
     * and location.
     */
    private var model: StoresViewModel? = null
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Stays null until onMapReady; every method that touches the map checks or assumes it is set.
     */
    private var mMap: GoogleMap? = null

    companion object {
        private const val DEFAULT_ZOOM = 15
        /**
         * Matched against the request code in onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
        private const val TAG = "StoresMapFragment"

        /**
         * Draws the vector at its intrinsic size into an ARGB_8888 bitmap, so a 24 by 36 drawable
         * gives a 24 by 36 pixel marker icon; the !! throws if the resource cannot be loaded.
         */
        private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
            val vectorDrawable: Drawable? = ContextCompat.getDrawable(context, vectorResId)
            vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }


    /**
     * Linear scan that keeps the nearest point; an empty list returns null, and on a tie the
     * strict comparison keeps the earlier point.
     */
    private fun getClosestPointToPoint(points: List<LatLng>, fixedPoint: LatLng):LatLng? {

        var minDistance: Double = Double.MAX_VALUE
        var result: LatLng? = null

        for (point in points) {
            val distance = getDistanceBetweenPoints(point, fixedPoint)
            if (distance < minDistance) {
                result = point
                minDistance = distance
            }
        }

        return result

    }

    /**
     * Location.distanceBetween writes the distance in meters into the first slot of the array,
     * which is then widened to Double.
     */
    fun getDistanceBetweenPoints(point1: LatLng, point2: LatLng) : Double {
        val distanceResults = FloatArray(1)
        Location.distanceBetween(
            point1.latitude,
            point1.longitude,
            point2.latitude,
            point2.longitude,
            distanceResults
        )

        return distanceResults[0].toDouble()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        model = ViewModelProviders.of(requireActivity()).get(StoresViewModel::class.java)

        // Redraws on every change of the list; it reads the current LiveData value, which is the
        // list just delivered.
        model!!.businesses.observe(this) { businesses ->
            Log.d(TAG, "onCreate: busnesses changed")
            addStoresMarkersToMap(model!!.businesses.value)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_stores_map, container, false)

        getToolbar()?.apply {
            setNavigationIcon(R.drawable.arrow_back_24)
            setNavigationOnClickListener{
                Navigation.findNavController(view).navigateUp()
            }
        }

        // The map is a child fragment declared in the layout under this id; the cast throws if it
        // is missing.
        val supportMapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment

        supportMapFragment.getMapAsync(this)

        return view
    }

    private fun addStoresMarkersToMap(businesses: List<Business>?){
        Log.d(TAG, "addStoresMarkersToMap: Called")
        if (mMap == null || businesses == null || mLastKnownLocation == null) {
            Log.d(TAG, "addStoresMarkersToMap: map $mMap businesses $businesses")
            return
        }

        // Clear markers
        mMap!!.clear()

        // This is the location that getDeviceLocation stored in the view model before calling
        // here; it is used for framing the camera.
        val location = model!!.lastLocation.value

        // Add markers
        val pinBitmap = bitmapDescriptorFromVector(requireContext(), R.drawable.ic_map_pin)

        businesses.forEach { business ->
            if (business.latitude.isNotEmpty() && business.longitude.isNotEmpty()) {
                val latitude = business.latitude.toDouble()
                val longitude = business.longitude.toDouble()
                val point = LatLng(latitude, longitude)
                // An anchor of (0.5, 1) puts the pin's tip, the middle of its bottom edge, on the
                // point.
                val markerOptions = MarkerOptions()
                    .position(point)
                    .title(business.name)
                    .icon(pinBitmap)
                    .anchor(0.5F, 1.0F)

                // The tag is what both click handlers cast back to Business.
                val marker = mMap!!.addMarker(markerOptions)!!
                Log.d(TAG, "addStoresMarkersToMap: Added marker")

                marker.tag = business

            }
        }

        if (location != null) {
            // Stores without coordinates have no marker and are left out of the bounds
            val points = businesses
                .filter { business -> business.latitude.isNotEmpty() && business.longitude.isNotEmpty() }
                .map {business ->
                    LatLng(business.latitude.toDouble(), business.longitude.toDouble())
                }

            // For example, with the device at (0, 0) and stores at (0, 0.01) and (0, 0.02), the
            // closest point is (0, 0.01), so the bounds span only the device and that store.
            val closestPoint = getClosestPointToPoint(points, LatLng(location.latitude, location.longitude))

            val boundsBuilder = LatLngBounds.Builder()
            boundsBuilder.include(LatLng(location.latitude, location.longitude))
            if (closestPoint != null) {
                boundsBuilder.include(closestPoint)
            }
            // With no placed stores, the bounds hold only the device location.
            val bounds = boundsBuilder.build()

            // The same 200 px inset applies on every side, so both framed points stay clear of the
            // map edges.
            val padding = 200 // offset from edges of the map in pixels
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            mMap!!.moveCamera(cu)

        }
    }

    /**
     * Order matters: the permission flag must be set before updateLocationUI and getDeviceLocation
     * read it. If a request is pending, both do nothing useful until onRequestPermissionsResult
     * runs them again.
     */
    override fun onMapReady(map: GoogleMap) {
        this.mMap = map
        map.setOnMarkerClickListener { marker ->
            val direction =  StoresFragmentDirections.actionStoresFragmentToStoreDetailsFragment(marker.tag as Business, null)
            Navigation.findNavController(requireView()).navigate(direction)
            // Returning false lets the map also run its default marker behaviour after navigating.
            false
        }

        getLocationPermission()
        updateLocationUI()
        getDeviceLocation()
    }

    private fun getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            if (mLocationPermissionGranted) {
                // The task can succeed with a null result when no location is cached;
                // mLastKnownLocation then stays null and addStoresMarkersToMap returns early.
                val locationResult = mFusedLocationProviderClient!!.lastLocation
                locationResult.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Got Location", task.exception)

                        mLastKnownLocation = task.result
                        // The location goes into the view model first, because
                        // addStoresMarkersToMap reads it back from there.
                        model!!.setLocation(mLastKnownLocation)

                        // The screen may be gone by now; markers are drawn only while it is attached.
                        if (isAdded) addStoresMarkersToMap(model!!.businesses.value)

                    } else {
                        Log.e(TAG, "Exception: %s", task.exception)

                        // On failure only the my-location button is turned off, and no markers are
                        // drawn.
                        mMap!!.uiSettings.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
            // Reached if the location call throws because the permission is not held.
            Log.e("Exception: %s", e.message!!)
        }
    }


    private fun getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(requireActivity().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED) {
            // Already granted, so no dialog is shown and the callers in onMapReady can go on at
            // once.
            mLocationPermissionGranted = true
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Reset first, so a denial, a cancelled dialog or any other request code leaves the flag
        // off.
        mLocationPermissionGranted = false
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mLocationPermissionGranted = true
                    // Fetches the location now that permission exists, which in turn may draw the
                    // markers.
                    getDeviceLocation()

                }
            }
        }
        // Runs on both outcomes, so a denial switches the my-location layer off.
        updateLocationUI()
    }
    /**
     * Does nothing before onMapReady; it is called again from there once the map exists.
     */
    private fun updateLocationUI() {
        if (mMap == null) {
            return
        }
        try {
            if (mLocationPermissionGranted) {
                mMap!!.isMyLocationEnabled = true
                mMap!!.uiSettings.isMyLocationButtonEnabled = true
            } else {
                mMap!!.isMyLocationEnabled = false
                mMap!!.uiSettings.isMyLocationButtonEnabled = false
                // Clearing the location also stops later marker drawing until a new location
                // arrives.
                mLastKnownLocation = null
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message!!)
        }
    }

    /**
     * Returning true consumes the tap, so the map's default behaviour of centering and opening the
     * info window is skipped.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val business = marker.tag as Business
        val direction =  StoresFragmentDirections.actionStoresFragmentToStoreDetailsFragment(business, null)
        Navigation.findNavController(requireView()).navigate(direction)
        return true
    }

}
