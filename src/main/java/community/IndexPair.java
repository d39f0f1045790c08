/*
 * Holds a pair of mutable int fields, both starting at zero.
 */
package community;

final class IndexPair {
   int first;
   int second;

   private IndexPair() {
   }

   IndexPair(Accessor accessor) {
      this();
   }
}
