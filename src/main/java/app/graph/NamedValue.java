/*
 * Serializable holder of a single package-visible name string.
 */
package app.graph;

import java.io.Serializable;

final class NamedValue implements Serializable {
    String name;
}
