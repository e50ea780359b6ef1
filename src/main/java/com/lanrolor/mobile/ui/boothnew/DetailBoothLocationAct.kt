/*
 * Shows one booth, passed in through the intent, as name, address and work-hour text plus a marker
 * on a map view. setupOnCreate reads the booth first and then starts the map, so that onMapReady
 * can place the marker at the booth's coordinates and move the camera there. This activity
 * forwards onResume, onPause and onDestroy to the map view by hand. Once the map is ready, camera
 * idle events copy the camera target into the latitude and longitude fields, and the my-location
 * button recenters on the device position.
 */
package com.lanrolor.mobile.ui.boothnew

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityDetailLanrolorBoothLocationBinding
import com.lanrolor.mobile.model.response.booth.Booth
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import im.delight.android.location.SimpleLocation

class DetailBoothLocationAct : BaseActivity<ActivityDetailLanrolorBoothLocationBinding>(),
    OnMapReadyCallback {

    private lateinit var location: SimpleLocation
    private lateinit var detailBooth: Booth

    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    private var longitude = 0.0
    private var latitude = 0.0

    override fun getBindingInflater(): (LayoutInflater) -> ActivityDetailLanrolorBoothLocationBinding {
        return ActivityDetailLanrolorBoothLocationBinding::inflate
    }

    /**
     * initView must run before initLocation because onMapReady reads detailBooth, which stays
     * unset until initView fills it.
     */
    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.booth_location))
        initView()
        initLocation()
    }

    /**
     * Set by onPause; initLocation already resumes the map view at startup, so onResume forwards
     * to it only after a real pause, not on the first resume.
     */
    private var mapPaused = false

    override fun onResume() {
        super.onResume()
        if (mapPaused) {
            binding.mapView.onResume()
            mapPaused = false
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        mapPaused = true
        super.onPause()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun initView() {
        // The booth must be passed under the key equal to the Booth class's simple name; a missing
        // extra ends in a NullPointerException here.
        detailBooth = intent.getParcelableExtra(Booth::class.simpleName)!!
        binding.tvBoothName.text = detailBooth.name
        binding.tvBoothAddress.text = detailBooth.address
        binding.tvBoothWorkHour.text = detailBooth.work_hour
    }

    private fun initLocation() {
        location = SimpleLocation(this)
        if (!location.hasLocationEnabled()) {
            SimpleLocation.openSettings(this)
        }

        if (binding.mapView != null) {
            // The map view gets no saved state, so the camera is placed from the booth each time
            // rather than restored.
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync(this)
            configureCameraIdle()
        }
    }

    var mGoogleMap: GoogleMap? = null

    private fun configureCameraIdle() {
        // The listener only records the camera target; it takes effect once onMapReady registers
        // it on the map.
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            val latLng: LatLng = mGoogleMap !!.cameraPosition.target
            val geocoder = Geocoder(this)

            latitude = latLng.latitude
            longitude = latLng.longitude
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        googleMap.setOnCameraIdleListener(onCameraIdleListener)

        // The device position is read from a fresh SimpleLocation, and returning false lets the
        // map also run its own my-location camera move.
        mGoogleMap !!.setOnMyLocationButtonClickListener {
            val mapLocation = SimpleLocation(this)

            zoomLocationOnMap(mapLocation.latitude, mapLocation.longitude)
            false
        }

        // My-location is turned on only when either location permission is granted, since the map
        // throws a SecurityException otherwise.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) mGoogleMap !!.isMyLocationEnabled = true

        mGoogleMap !!.uiSettings.isMyLocationButtonEnabled = true

        initMarker(detailBooth)
    }

    private fun initMarker(booth: Booth) {
        val height = 100
        val width = 100

        val bitmapDrawable = AppCompatResources.getDrawable(this,
            R.drawable.ic_pin_mark_filled) as BitmapDrawable
        val originalBitmap = bitmapDrawable.bitmap
        // The pin is scaled to 100 by 100 pixels without filtering before it becomes the marker
        // icon.
        val smallMarker = Bitmap.createScaledBitmap(originalBitmap, width, height, false)

        val latitude = booth.latitude
        val longitude = booth.longitude

        val marker = mGoogleMap !!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
            .position(LatLng(latitude, longitude)))
        marker?.title = booth.name

        zoomLocationOnMap(booth.latitude, booth.longitude)
    }

    private fun zoomLocationOnMap(latitude: Double, longitude: Double) {
        if (mGoogleMap != null) {
            // The camera is centered on the given coordinates
            val cameraPosition = CameraPosition.builder().target(LatLng(latitude,
                longitude)).zoom(16f).bearing(0f).tilt(45f).build()

            // moveCamera jumps without animation; zoom 16 is street level, bearing 0 keeps north
            // up and tilt 45 gives an angled view.
            mGoogleMap !!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }
}
