package app.labels;

/**
 * Marks a host that places the labels of the edges it lays out itself, so that the placer does
 * not re-place them.
 */
interface PartialLayoutMarker {
}
