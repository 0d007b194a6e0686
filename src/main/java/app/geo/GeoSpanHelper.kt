/*
 * Turns a place's tags into marker and route spans handed to a MapSpanSink. applyMarkerSpan uses
 * the place's cluster tag if present; otherwise, when the place has a children tag, it lays out
 * its member-tagged children as one row or one column. applyRouteSpan emits the place's own route
 * tag, then positions the place among its parent's member-tagged children. Both layouts rely on
 * isSpanSmall to choose the orientation.
 */
package app.geo

import app.map.ClusterInfo
import app.map.MapSpanSink
import app.map.Place
import app.map.PlaceKeys
import app.map.RouteInfo
import app.span.Span
import kotlin.math.abs

object GeoSpanHelper {
    fun applyMarkerSpan(
        place: Place,
        sink: MapSpanSink,
    ) {
        // A cluster tag takes priority, and the return skips the member-based span entirely.
        place.tags[PlaceKeys.clusterKey]?.let { info ->
            sink.addMarkerSpan(toSpanOne(info))
            return
        }

        val members = if (place.tags[PlaceKeys.childrenKey] != null) {
            place.children.filter { 
                PlaceKeys.memberKey in it.tags 
            }
        } else {
            emptyList()
        }

        if (members.isNotEmpty()) {
            // With three members, a small span gives create(1, 3, ...), otherwise create(3, 1,
            // ...).
            val restrictLongitude = members.isSpanSmall()
            sink.addMarkerSpan(
                MapSpanSink.MarkerSpan.create(
                    if (restrictLongitude) 1 else members.size,
                    if (restrictLongitude) members.size else 1, false, 0
                )
            )
        }
    }

    fun applyRouteSpan(
        place: Place,
        sink: MapSpanSink,
    ) {
        place.tags[PlaceKeys.routeKey]?.let { info ->
            sink.addRouteSpan(toSpanTwo(info, place))
        }
        // Without a parent, only the place's own route tag can produce a span.
        val hint = place.parent ?: return

        if (hint.tags[PlaceKeys.childrenKey] != null) {
            val hintClusterInfo = hint.tags[PlaceKeys.clusterKey]
            // A parent cluster tag with either value negative suppresses the sibling-based span.
            if (hintClusterInfo != null && (hintClusterInfo.isNegativeBounds())) return

            if (PlaceKeys.memberKey !in place.tags) return

            val members = mutableListOf<Place>()
            var positionToStart = 0
            hint.children.filter { 
                PlaceKeys.memberKey in it.tags 
            }.forEach { member ->
                members.add(member)
                // Only members ranked strictly below this place count, so equal ranks, including
                // the place itself, add nothing. For sibling ranks 0, 2, 5 and place rank 2, the
                // result is 1.
                if (member.position.rank < place.position.rank) {
                    positionToStart += 1
                }
            }
            
            if (members.isNotEmpty()) {
                val restrictLongitude = members.isSpanSmall()
                // A small span moves positionToStart from the first argument to the third. The
                // last argument is the place's member tag, or false if it is absent.
                val routeSpan = MapSpanSink.RouteSpan.create(
                    if (restrictLongitude) 0 else positionToStart,
                    1,
                    if (restrictLongitude) positionToStart else 0, 1, false,
                    place.tags.getOrElse(PlaceKeys.memberKey)
                    { false })
                // create can return null; only a non-null span reaches the sink.
                if (routeSpan != null) {
                    sink.addRouteSpan(routeSpan)
                }
            }
        }
    }

    fun hasAnchorPoint(place: Place): Boolean {
        return place.tags[PlaceKeys.clusterKey] != null || place.tags[PlaceKeys.childrenKey] != null
    }

    private fun ClusterInfo.isNegativeBounds(): Boolean = first < 0 || second < 0

    // True for fewer than two places, or when the summed lng distance between neighbours
    // is smaller than the summed lat distance.
    private fun List<Place>.isSpanSmall(): Boolean {
        if (size < 2) {
            return true
        }
        // Each neighbouring pair becomes packed absolute lat and lng gaps, and reduce sums them.
        // For lat gaps 3 and 4 and lng gaps 1 and 1, lng 2 < lat 7 gives true.
        val spans = windowed(2).map { (a, b) ->
            Span.of(
                Span.pack(
                    abs(Span.lat(a.location.packed) - Span.lat(b.location.packed)),
                    abs(Span.lng(a.location.packed) - Span.lng(b.location.packed))
                )
            )
        }
        val span = spans.reduce { left, right ->
            Span.of(
                Span.add(left.packed, right.packed)
            )
        }
        // The comparison is strict, so equal sums give false.
        return Span.lng(span.packed) < Span.lat(span.packed)
    }

    private fun toSpanOne(info: ClusterInfo) =
        MapSpanSink.MarkerSpan.create(info.first, info.second, false, 0)

    private fun toSpanTwo(info: RouteInfo, place: Place) =
        MapSpanSink.RouteSpan.create(
            info.startRow,
            info.startColumn,
            info.endRow,
            info.endColumn,
            false,
            place.tags.getOrElse(PlaceKeys.memberKey) { false })
}
