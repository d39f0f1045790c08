/*
 * Presents a HashMap as a boolean Mapper: a key reads true only when the map holds a non-null
 * value for it.
 */
package app.pathfind;

import app.util.Mapper;

import java.util.HashMap;

class MapBackedFilter extends Mapper {
  private final HashMap map;
  private final Settings settings;

  MapBackedFilter(Settings settings, HashMap map) {
    this.settings = settings;
    this.map = map;
  }

  public boolean getBool(Object key) {
    return map.get(key) != null;
  }
}
