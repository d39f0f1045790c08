package app.pathfind;

/**
 * Marker type for the package-level RouteParams constructor.
 */
class Sentinel {
}
