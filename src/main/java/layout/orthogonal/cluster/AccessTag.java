/*
 * Empty type used only as an extra parameter that selects package-level constructors.
 */
package layout.orthogonal.cluster;

class AccessTag
{
}
