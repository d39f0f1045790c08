package L.geom;

/**
 * RectUtil under another name.
 */
public class RectUtil extends app.geom.RectUtil {
}
