package layout.orthogonal.cluster;

import app.reflect.EdgeMap;

/**
 * Keeps the group of a border edge on its parts when it is split, and on the edge when they are
 * merged.
 */
class BorderInfoUpdater extends BendCopier
{
  BorderInfoUpdater(EdgeMap map)
  {
    super(map);
  }
}
