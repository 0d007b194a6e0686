// Stand-in for Google Maps' Marker and BitmapDescriptorFactory (see ../StandInMap.kt): a marker
// keeps its options' position, icon and z-index, and an icon names its drawable resource.
package com.google.android.gms.maps.model

import com.google.android.gms.dynamic.ObjectWrapper

class Marker(options: MarkerOptions) {
    val position: LatLng = options.position
    private var shownIcon: BitmapDescriptor? = options.icon
    val icon get() = shownIcon
    val zIndex: Float = options.zIndex
    var tag: Any? = null

    fun setIcon(icon: BitmapDescriptor?) {
        shownIcon = icon
    }
}

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(ObjectWrapper.wrap(resourceId))
}
