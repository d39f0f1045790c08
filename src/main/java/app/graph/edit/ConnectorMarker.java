package app.graph.edit;

/**
 *  Marker type for the package constructors of the GraphConnector handlers.
 */
class ConnectorMarker
{
}
