/*
 * Sorts a graph's nodes by an integer key with a counting sort, using DegreeKey when no key
 * provider is given. Keys must be zero or more, since each key indexes the offsets array directly.
 * The result holds every node in ascending key order, and nodes with equal keys keep the order the
 * node cursor gives them.
 */
package community;

import app.reflect.DataProvider;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;

public final class NodeSorter {
   private NodeSorter() {
   }

   public static Node[] sortByKey(Graph graph) {
      return sortByKey(graph, new DegreeKey());
   }

   // counting sort of the nodes by their integer key
   public static Node[] sortByKey(Graph graph, DataProvider keys) {
      boolean flag = Switches.flag;
      Node[] sorted = new Node[graph.nodeCount()];
      // Starting at zero makes the offsets array at least one long, even for an empty graph.
      int maxKey = 0;
      NodeCursor cursor = graph.nodes();
      int length;

      while(true) {
         if (cursor.ok()) {
            int key = keys.getInt(cursor.node());
            if (flag) {
               length = key + maxKey;
               break;
            }

            if (key > maxKey) {
               maxKey = key;
            }

            cursor.next();
            if (!flag) {
               continue;
            }
         }

         length = maxKey + 1;
         break;
      }

      int[] offsets = new int[length];
      cursor = graph.nodes();

      while(true) {
         if (cursor.ok()) {
            ++offsets[keys.getInt(cursor.node())];
            cursor.next();
            if (flag) {
               break;
            }

            if (!flag) {
               continue;
            }
         }

         // Prefix sums and then a shift right by one turn the counts into start slots. Example:
         // counts [2,1,3] become [2,3,6], then [0,2,3].
         int slot;
         for(slot = 1; slot < offsets.length; ++slot) {
            offsets[slot] += offsets[slot - 1];
            if (flag) {
               break;
            }
         }

         for(slot = offsets.length - 1; slot > 0; --slot) {
            offsets[slot] = offsets[slot - 1];
            if (flag) {
               break;
            }
         }

         offsets[0] = 0;
         cursor = graph.nodes();
         break;
      }

      while(cursor.ok()) {
         Node node = cursor.node();
         if (flag) {
            return sorted;
         }

         // The post-increment moves the key's next free slot along, so equal keys fill their block
         // in cursor order.
         sorted[offsets[keys.getInt(node)]++] = node;
         cursor.next();
         if (flag) {
            break;
         }
      }

      return sorted;
   }
}
