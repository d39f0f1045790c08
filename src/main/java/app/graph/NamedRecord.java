/*
 * Pairs a fixed name with renderer, geometry, state and bounds fields that start null.
 */
package app.graph;

final class NamedRecord {
  final String name;
  PortRendererService renderer;
  RecordOptions options;
  PortGeometryService geometry;
  RecordState state;
  RecordConfig config;
  RecordContext context;
  Bounds bounds;

  NamedRecord( final String name ) {
    this.name = name;
  }
}
