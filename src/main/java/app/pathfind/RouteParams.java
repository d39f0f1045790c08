package app.pathfind;

/**
 * Plain parameter holder read and written only through static accessors.
 */
class RouteParams {
  private byte kind;
  private boolean flag;
  private double weight;
  private int count;
  private int level;

  private RouteParams(byte b, boolean bl) {
    kind = b;
    flag = bl;
  }

  static int getLevel(RouteParams object) {
    return object.level;
  }

  /**
   * The Sentinel argument only distinguishes this package-level constructor from the private one;
   * weight, count and level start at zero.
   */
  RouteParams(byte b, boolean bl, Sentinel t) {
    this(b, bl);
  }

  /**
   * Setters return the value they assign so calls can be chained into expressions.
   */
  static int setLevel(RouteParams object, int i) {
    object.level = i;
    return i;
  }

  static double setWeight(RouteParams object, double d) {
    object.weight = d;
    return d;
  }

  static int setCount(RouteParams object, int i) {
    object.count = i;
    return i;
  }

  static byte getKind(RouteParams object) {
    return object.kind;
  }

  static boolean isFlag(RouteParams object) {
    return object.flag;
  }

  static double getWeight(RouteParams object) {
    return object.weight;
  }

  static int getCount(RouteParams object) {
    return object.count;
  }
}
