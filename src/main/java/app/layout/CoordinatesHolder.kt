/*
 * Holds a function supplying LayoutCoordinates and serves as a CoordinatesSource.
 */
package app.layout

class CoordinatesHolder(
    private var coordinatesProvider: () -> LayoutCoordinates
) : CoordinatesSource
