package app.graph.edit;

/**
 *  Marker type for the package constructor of EdgeRecord.
 */
class ProbeMarker
{
}
