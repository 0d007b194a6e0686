package com.galdatia.android.presentation.features.search.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import app.extensions.dpToPx
import app.layout.inflateInto
import app.model.GeoLocation
import app.ui.findViewLazily
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import res.DrawableIds
import res.LayoutIds
import res.ViewIds

class SearchResultsMapView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Padding in pixels kept around the framed pins; for example, 16 dp at density 2.625 rounds to
     * 42 px.
     */
    private val mapMarkerGroupBoundsPadding by lazy {
        resources.displayMetrics.dpToPx(16f).roundToInt()
    }

    private val registeredIcon by lazy {
        G7.b_2.a(DrawableIds.ic_pin_registered)
    }
    private val notRegisteredIcon by lazy {
        G7.b_2.a(DrawableIds.ic_pin_not_registered)
    }
    private val selectedRegisteredIcon by lazy {
        G7.b_2.a(DrawableIds.ic_pin_registered_selected)
    }
    private val selectedNotRegisteredIcon by lazy {
        G7.b_2.a(DrawableIds.ic_pin_not_registered_selected)
    }
    private val myLocationIcon by lazy {
        G7.b_2.a(DrawableIds.ic_my_location)
    }

    private val map by findViewLazily<MapView>(ViewIds.search_results_map)

    var onPinClickListener: ((String) -> Unit)? = null

    private var selectedMarker: G7.c_2? = null

    init {
        inflateInto(LayoutIds.view_search_results_map)
    }

    /**
     * Suspends until the map is ready, then returns a function that redraws the pins. The function
     * can be called many times. With a null location, no current-location marker is drawn.
     */
    suspend fun loadPins(location: GeoLocation?): PinsDisplay {
        return suspendCancellableCoroutine { continuation ->
            map.a { googleMap ->
                if (!continuation.isActive) return@a
                // Each call rebuilds all the markers from the given list.
                val df = fun(receivedPins: List<Pin>) {
                    // Pins without coordinates are left off the map
                    receivedPins.filterNot {
                        // Exactly 0.0 on either axis counts as missing, so a pin lying on the
                        // equator or the prime meridian is dropped as well.
                        it.latitude == 0.0 || it.longitude == 0.0
                    }.also {
                        googleMap.c()

                        val markers = it.map { pin ->
                            val options = MarkerOptions()
                                .X(
                                    LatLng(
                                        pin.latitude,
                                        pin.longitude,
                                    )
                                )
                                .T(
                                    when (pin.type) {
                                        Pin.PinType.REGISTERED -> registeredIcon
                                        Pin.PinType.NOT_REGISTERED -> notRegisteredIcon
                                    }
                                )
                            // Each marker carries the id of its pin
                            googleMap.a(options)?.apply {
                                d(pin.id)
                            }
                        }

                        if (location != null) {
                            val currentLocationMarkerOptions = MarkerOptions()
                                .X(
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    )
                                )
                                .T(myLocationIcon)
                                .Y(1f)
                            googleMap.a(currentLocationMarkerOptions)
                        }
                        // The framing uses only the pin markers; the current-location marker does
                        // not widen it. With no pins left, the camera and the tap handling are
                        // left as they were.
                        if (markers.isNotEmpty()) {
                            val latLngBounds = LatLngBounds.a_2()
                            markers.forEach { marker ->
                                marker?.a()?.let { latLngBounds.b(it) }
                            }
                            googleMap.b(
                                E7.b_2.a(
                                    latLngBounds.a(),
                                    mapMarkerGroupBoundsPadding
                                )
                            )

                            // Taps are matched to pins by id. If two pins share an id, the first
                            // one in the list wins.
                            googleMap.d { marker ->
                                it.find { pin ->
                                    pin.id == marker.b()
                                }?.let { selectedPin ->
                                    selectedMarker?.let { selectedMarker ->
                                        it.find { pin ->
                                            pin.id == selectedMarker.b()
                                        }?.let { pinToDeselect ->
                                            when (pinToDeselect.type) {
                                                Pin.PinType.REGISTERED -> {
                                                    selectedMarker.c(registeredIcon)
                                                }

                                                Pin.PinType.NOT_REGISTERED -> {
                                                    selectedMarker.c(notRegisteredIcon)
                                                }
                                            }
                                        }
                                    }
                                    // The listener must be set before any pin is tapped. Otherwise
                                    // this throws after the previous selection was reset, and the
                                    // tapped marker is never marked as selected.
                                    onPinClickListener?.invoke(selectedPin.id)
                                        ?: throw IllegalArgumentException("onPinClickListenerNotSet")
                                    when (selectedPin.type) {
                                        Pin.PinType.REGISTERED -> {
                                            marker.c(selectedRegisteredIcon)

                                        }

                                        Pin.PinType.NOT_REGISTERED -> {
                                            marker.c(selectedNotRegisteredIcon)
                                        }
                                    }
                                    selectedMarker = marker
                                }
                                true
                            }
                        }
                    }
                }
                // Resume only while the caller is still waiting; a cancelled caller gets nothing.
                if (!continuation.isActive) return@a
                continuation.resume(
                    PinsDisplay(display = df),
                    onCancellation = null
                )
            }
        }
    }

    /**
     * Wraps the redraw function so the map is obtained once and the pins can be redrawn often.
     */
    class PinsDisplay(val display: (List<Pin>) -> Unit)

    /**
     * The host must forward its lifecycle callbacks here, as a map view requires.
     */
    fun handleEvent(event: MapEvent) {
        when (event) {
            is MapEvent.OnCreate -> map.b(event.bundle)
            MapEvent.OnResume -> map.h()
            MapEvent.OnPause -> map.f()
            MapEvent.OnDestroy -> map.e()
            MapEvent.OnStart -> map.i()
            MapEvent.OnStop -> map.c()
            MapEvent.OnLowMemory -> map.d()
            is MapEvent.OnSaveInstanceState -> event.bundle?.let { map.g(it) }
        }
    }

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
