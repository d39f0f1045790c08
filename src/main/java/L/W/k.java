package L.W;

import L.j.J;
import app.util.Mapper;

/**
 * A provider that subclasses fill by overriding get or getBool: {@link Mapper} under the name the
 * bus routing uses.
 */
public class k extends Mapper implements J {
}
