/*
 * Loads booths from the network and shows them both as map markers and in a list inside a bottom
 * sheet, with a search box that filters the list by name. setupOnCreate wires the search box,
 * bottom sheet, map view and adapter. The map loads asynchronously, and only its onMapReady
 * callback starts the booth request. The response fills masterBoothList and the adapter's list,
 * adds one marker per booth and moves the camera to the first booth. Search results are built from
 * masterBoothList, so the full response stays intact while the list shows a filtered subset.
 */
package com.lanrolor.mobile.ui.booth

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityFindLanrolorBoothBinding
import com.lanrolor.mobile.model.response.booth.Booth
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import im.delight.android.location.SimpleLocation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class FindLanrolorBoothAct : BaseActivity<ActivityFindLanrolorBoothBinding>(), OnMapReadyCallback {

    private lateinit var boothAdapter : BoothAdapter
    private lateinit var disposable : Disposable
    /**
     * masterBoothList keeps the full response for filtering, boothList is the list the adapter was
     * built with, and boothListTemp is reused to hold each search result.
     */
    val masterBoothList = ArrayList<Booth>()
    val boothList = ArrayList<Booth>()
    val boothListTemp = ArrayList<Booth>()
    val markerList = ArrayList<Marker>()
    var mGoogleMap : GoogleMap? = null
    /**
     * Written by the camera-idle listener with the map centre; method parameters and locals of the
     * same names elsewhere shadow these fields.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private lateinit var location : SimpleLocation

    private var onCameraIdleListener : GoogleMap.OnCameraIdleListener? = null

    /**
     * initLocation starts getMapAsync, and only its callback later leads to handleResponse. That
     * call uses boothAdapter, which is assigned in initAdapter here.
     */
    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.account_find_lanrolor_booth))
        initSearchListener()
        initBottomSheetDialog()
        initLocation()
        initAdapter()
    }

    private fun initSearchListener() {
        val searchBooth = binding.etSearchBooth
        searchBooth.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // An empty keyword restores the full list. Otherwise both sides are lowercased, so
                // the keyword "NORTH" matches a booth named "North Gate".
                val isHasKeyword = s!!.isNotEmpty()
                if (isHasKeyword) {
                    // Cleared before refilling so matches from earlier keystrokes do not pile up,
                    // since the same list instance is handed over each time.
                    boothListTemp.clear()
                    masterBoothList.forEach {
                        val isMatch = it.name.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))
                        if (isMatch) {
                            boothListTemp.add(it)
                        }
                    }
                    boothAdapter.replaceItem(boothListTemp)
                } else {
                    boothAdapter.replaceItem(masterBoothList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // On the keyboard's search action, hides the keyboard and centres the map on the first
        // booth the adapter currently holds. Returning true consumes that action, and other
        // actions return false.
        searchBooth.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(searchBooth)
                if (boothAdapter.list.isNotEmpty()) {
                    val latitude = boothAdapter.list[0].latitude
                    val longitude = boothAdapter.list[0].longitude
                    zoomLocationOnMap(latitude, longitude)
                }
                true
            } else false
        }

    }

    private fun initBottomSheetDialog() {
        val layoutBooth = findViewById<View>(R.id.layout_booth)
        val bottomSheet : BottomSheetBehavior<*> = BottomSheetBehavior.from(layoutBooth)
        // The sheet opens fully expanded, so the list is visible at once.
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private lateinit var rv_booth : RecyclerView

    private fun initAdapter() {
        boothAdapter = BoothAdapter(boothList)
        rv_booth = findViewById(R.id.rv_booth)
        rv_booth.setHasFixedSize(true)
        rv_booth.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        rv_booth.adapter = boothAdapter
    }

    private fun initLocation() {
        location = SimpleLocation(this)

        // Only opens the settings screen and does not wait for the user; setup continues either
        // way.
        if (!location.hasLocationEnabled()) {
            // ask the user to enable location access
            SimpleLocation.openSettings(this)
        }

        if (binding.mapView != null) {
            // MapView needs its lifecycle forwarded by hand: onCreate and onResume here, with
            // onPause and onDestroy in the activity's onDestroy. configureCameraIdle only builds
            // the listener, which onMapReady attaches.
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync(this)
            configureCameraIdle()
        }
    }

    private fun configureCameraIdle() {
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            // This listener is registered only in onMapReady after mGoogleMap is assigned, so the
            // map is set whenever it fires.
            val latLng = mGoogleMap!!.cameraPosition.target
            val geocoder = Geocoder(this)
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap!!.setOnCameraIdleListener(onCameraIdleListener)

        // Returning false lets the map's default my-location handling run after this zoom.
        mGoogleMap!!.setOnMyLocationButtonClickListener {
            val location = SimpleLocation(this)
            zoomLocationOnMap(location.latitude, location.longitude)
            false
        }

        // Either coarse or fine permission is enough to show the my-location layer. The button
        // setting below is applied regardless.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
        ) {
            mGoogleMap!!.isMyLocationEnabled = true
        }

        mGoogleMap!!.uiSettings.isMyLocationButtonEnabled = true

        // Requested here so that initMarker always has a map to add markers to.
        getBooth()
    }

    private fun getBooth() {
        showProgressDialog(this)
        // The request runs on the io scheduler, and results are delivered on the main thread.
        // doOnTerminate dismisses the dialog after both success and error, and the error callback
        // dismisses it as well.
        disposable = NetworkModule.create().getBooth()
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                dismissProgressDialog(this)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResponse(it.data)
            },{
                dismissProgressDialog(this)
                ErrorHandler.handleErrorAPI(it, this)
            })
    }

    private fun handleResponse(data: List<Booth>?) {
        masterBoothList.clear()
        // Both lists receive the same booths. The master copy stays untouched by searches, while
        // boothList backs the adapter.
        masterBoothList.addAll(data!!)

        boothList.clear()
        boothList.addAll(data)
        boothAdapter.notifyDataSetChanged()

        initMarker(masterBoothList)
    }

    private fun initMarker(boothList: List<Booth>) {
        // The pin is scaled once to 100 by 100 pixels, and that single bitmap is shared by every
        // marker.
        val drawable= AppCompatResources.getDrawable(this@FindLanrolorBoothAct, R.drawable.ic_pin_mark_filled) as BitmapDrawable
        val bitmap = Bitmap.createScaledBitmap(drawable.bitmap, 100, 100, false)

        boothList.forEach { data ->
            val marker = mGoogleMap!!.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(LatLng(data.latitude, data.longitude))
            )

            // addMarker can return null; only markers that were created get a title and are kept
            // in markerList.
            marker?.apply {
                title = data.name
                markerList.add(marker)
            }
        }
        // The camera goes to the first booth in response order; with an empty response it stays
        // where it is.
        if(boothList.isNotEmpty()) {
            val latitude = boothList[0].latitude
            val longitude = boothList[0].longitude
            zoomLocationOnMap(latitude, longitude)
        }
    }

    override fun onDestroy() {
        // the request is only started once the map is ready
        if (::disposable.isInitialized) disposable.dispose()
        // Detaching the adapter lets the RecyclerView release it before the activity is gone.
        rv_booth.adapter = null
        binding.mapView.onPause()
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun zoomLocationOnMap(latitude : Double, longitude : Double) {
        if (mGoogleMap != null) {
            // Zoom 16 with a 45 degree tilt and north-up bearing. moveCamera jumps without
            // animation, and nothing happens before the map is ready.
            val locationCameraPosition = CameraPosition.builder()
                .target(LatLng(latitude, longitude))
                .zoom(16f)
                .bearing(0f)
                .tilt(45f)
                .build()
            mGoogleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(locationCameraPosition))
        }
    }

    /**
     * Supplies the generated binding's inflate function for BaseActivity to create binding.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityFindLanrolorBoothBinding
        get() = ActivityFindLanrolorBoothBinding::inflate
}
