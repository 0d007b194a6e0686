/*
 * Shows search result pins and an optional current-location marker on a Google MapView, and lets
 * the host react when a pin is tapped. loadPins waits for the map to be ready and returns a
 * PinsDisplay whose function redraws the map from a list of pins, fits the camera around them and
 * installs a click handler that swaps selected and unselected icons. The host must forward its
 * lifecycle callbacks through handleEvent, as MapView expects, and should set onPinClickListener
 * before pins can be tapped. Selection state lives in selectedMarker and is shared by every click
 * handler that the display function installs.
 */
package com.galdatia.android.presentation.features.search.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import app.extensions.dpToPx
import app.extensions.inflate2 as inflateInto
import app.model.GeoLocation
import app.ui.findViewLazily
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import res.DrawableIds
import res.LayoutIds
import res.ViewIds

class SearchResultsMapView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Padding in pixels around the fitted marker bounds; for example, 16dp on a screen with
     * density 2.0 gives 32 px.
     */
    private val mapMarkerGroupBoundsPadding by lazy {
        resources.displayMetrics.dpToPx(16f).roundToInt()
    }

    /**
     * Each icon descriptor is built on first use and then shared by all markers that show it.
     */
    private val registeredIcon by lazy {
        BitmapDescriptorFactory.fromResource(DrawableIds.ic_pin_registered)
    }
    private val notRegisteredIcon by lazy {
        BitmapDescriptorFactory.fromResource(DrawableIds.ic_pin_not_registered)
    }
    private val selectedRegisteredIcon by lazy {
        BitmapDescriptorFactory.fromResource(DrawableIds.ic_pin_registered_selected)
    }
    private val selectedNotRegisteredIcon by lazy {
        BitmapDescriptorFactory.fromResource(DrawableIds.ic_pin_not_registered_selected)
    }
    private val myLocationIcon by lazy {
        BitmapDescriptorFactory.fromResource(DrawableIds.ic_my_location)
    }

    private val map by findViewLazily<MapView>(ViewIds.search_results_map)

    /**
     * Receives the id of a tapped pin; tapping a pin while this is null throws
     * IllegalArgumentException from inside the map's click handler.
     */
    var onPinClickListener: ((String) -> Unit)? = null

    /**
     * The marker currently shown with a selected icon, kept so that the next tap can restore its
     * normal icon.
     */
    private var selectedMarker: Marker? = null

    init {
        inflateInto(LayoutIds.view_search_results_map)
    }

    /**
     * Suspends until the map is ready, then returns a PinsDisplay whose display function draws a
     * given pin list; a non-null location is drawn as an extra marker on every redraw, and each
     * call to display replaces everything on the map.
     */
    suspend fun loadPins(location: GeoLocation?): PinsDisplay {
        return suspendCancellableCoroutine { continuation ->
            map.getMapAsync { googleMap ->
                if (!continuation.isActive) return@getMapAsync
                // The redraw function captures googleMap and location, so the caller can call it
                // any number of times after loadPins returns.
                val df = fun(receivedPins: List<Pin>) {
                    // Pins without coordinates are left off the map
                    receivedPins.filterNot {
                        // A pin at exactly (0.0, 13.4) is dropped because its latitude is 0.0; one
                        // zero coordinate is enough to exclude a pin.
                        it.latitude == 0.0 || it.longitude == 0.0
                    }.also {
                        // Clearing removes every marker, including the current-location marker,
                        // which is why that marker is added again below on each call.
                        googleMap.clear()

                        val markers = it.map { pin ->
                            val options = MarkerOptions()
                                .position(
                                    LatLng(
                                        pin.latitude,
                                        pin.longitude,
                                    )
                                )
                                .icon(
                                    when (pin.type) {
                                        Pin.PinType.REGISTERED -> registeredIcon
                                        Pin.PinType.NOT_REGISTERED -> notRegisteredIcon
                                    }
                                )
                            // Each marker carries the id of its pin
                            googleMap.addMarker(options)?.apply {
                                tag = pin.id
                            }
                        }

                        if (location != null) {
                            // A z-index of 1 draws the location marker above the pins, which keep
                            // the default z-index.
                            val currentLocationMarkerOptions = MarkerOptions()
                                .position(
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    )
                                )
                                .icon(myLocationIcon)
                                .zIndex(1f)
                            // This marker has no tag, so the click handler below finds no pin for
                            // it and ignores taps on it while still consuming them.
                            googleMap.addMarker(currentLocationMarkerOptions)
                        }
                        // The camera and the click handler change only when the pin list produced
                        // at least one marker; the location marker on its own does not move the
                        // camera.
                        if (markers.isNotEmpty()) {
                            val latLngBounds = LatLngBounds.Builder()
                            // Markers that addMarker returned as null are skipped when building
                            // the bounds.
                            markers.forEach { marker ->
                                marker?.position?.let { latLngBounds.include(it) }
                            }
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    latLngBounds.build(),
                                    mapMarkerGroupBoundsPadding
                                )
                            )

                            // Looks up the tapped marker's pin by its tag in the filtered list; a
                            // marker whose tag matches no pin does nothing.
                            googleMap.setOnMarkerClickListener { marker ->
                                it.find { pin ->
                                    pin.id == marker.tag
                                }?.let { selectedPin ->
                                    selectedMarker?.let { selectedMarker ->
                                        it.find { pin ->
                                            pin.id == selectedMarker.tag
                                        }?.let { pinToDeselect ->
                                            when (pinToDeselect.type) {
                                                // The previously selected marker gets back the
                                                // unselected icon for its pin type before the new
                                                // marker is highlighted.
                                                Pin.PinType.REGISTERED -> {
                                                    selectedMarker.setIcon(registeredIcon)
                                                }

                                                Pin.PinType.NOT_REGISTERED -> {
                                                    selectedMarker.setIcon(notRegisteredIcon)
                                                }
                                            }
                                        }
                                    }
                                    // The listener runs before the icon changes; if it is null,
                                    // the throw skips the highlight and selectedMarker still
                                    // points to the previous marker, whose icon was already reset.
                                    onPinClickListener?.invoke(selectedPin.id)
                                        ?: throw IllegalArgumentException("onPinClickListenerNotSet")
                                    when (selectedPin.type) {
                                        Pin.PinType.REGISTERED -> {
                                            marker.setIcon(selectedRegisteredIcon)

                                        }

                                        Pin.PinType.NOT_REGISTERED -> {
                                            marker.setIcon(selectedNotRegisteredIcon)
                                        }
                                    }
                                    // Remembered so that a later tap on another pin can restore
                                    // this marker's normal icon.
                                    selectedMarker = marker
                                }
                                // Returning true consumes the tap, so the map skips its default
                                // marker behaviour, such as centring or showing an info window.
                                true
                            }
                        }
                    }
                }
                if (!continuation.isActive) return@getMapAsync
                continuation.resume(
                    PinsDisplay(display = df),
                    onCancellation = null
                )
            }
        }
    }

    /**
     * Wraps the redraw function; each call to display clears the map and draws the new list.
     */
    class PinsDisplay(val display: (List<Pin>) -> Unit)

    /**
     * Forwards host lifecycle events to the MapView; OnSaveInstanceState with a null bundle is
     * ignored, while OnCreate passes a null bundle through.
     */
    fun handleEvent(event: MapEvent) {
        when (event) {
            is MapEvent.OnCreate -> map.onCreate(event.bundle)
            MapEvent.OnResume -> map.onResume()
            MapEvent.OnPause -> map.onPause()
            MapEvent.OnDestroy -> map.onDestroy()
            MapEvent.OnStart -> map.onStart()
            MapEvent.OnStop -> map.onStop()
            MapEvent.OnLowMemory -> map.onLowMemory()
            is MapEvent.OnSaveInstanceState -> event.bundle?.let { map.onSaveInstanceState(it) }
        }
    }

    /**
     * One case per MapView lifecycle call; the two cases that carry a bundle are data classes and
     * the rest are singletons.
     */
    sealed class MapEvent {
        data class OnCreate(val bundle: Bundle?) : MapEvent()
        object OnResume : MapEvent()
        object OnPause : MapEvent()
        object OnDestroy : MapEvent()
        object OnStart : MapEvent()
        object OnStop : MapEvent()
        object OnLowMemory : MapEvent()
        data class OnSaveInstanceState(val bundle: Bundle?) : MapEvent()
    }

    /**
     * The id is matched against marker tags on tap and passed to onPinClickListener; a zero
     * latitude or longitude keeps the pin off the map.
     */
    data class Pin(
        val id: String,
        val latitude: Double,
        val longitude: Double,
        val type: PinType
    ) {
        enum class PinType {
            REGISTERED,
            NOT_REGISTERED
        }
    }
}
