/*
 * Holds a kind byte, a flag, a weight, a count and a level, read and written through static
 * accessors that take the instance. Each setter returns the value it stored, so it can be used
 * inside an expression. Kind and flag are fixed at construction, and the other fields start at
 * zero.
 */
package app.pathfind;

class RouteParams {
  private byte kind;
  private boolean flag;
  private double weight;
  private int count;
  private int level;

  private RouteParams(byte initialKind, boolean initialFlag) {
    kind = initialKind;
    flag = initialFlag;
  }

  static int getLevel(RouteParams params) {
    return params.level;
  }

  RouteParams(byte initialKind, boolean initialFlag, Sentinel sentinel) {
    this(initialKind, initialFlag);
  }

  static int setLevel(RouteParams params, int value) {
    params.level = value;
    return value;
  }

  static double setWeight(RouteParams params, double value) {
    params.weight = value;
    return value;
  }

  static int setCount(RouteParams params, int value) {
    params.count = value;
    return value;
  }

  static byte getKind(RouteParams params) {
    return params.kind;
  }

  static boolean isFlag(RouteParams params) {
    return params.flag;
  }

  static double getWeight(RouteParams params) {
    return params.weight;
  }

  static int getCount(RouteParams params) {
    return params.count;
  }
}
