/*
 * Lists paths from source to target one at a time, cheapest first, as a forward-only cursor.
 * initialize computes each node's tree edge and distance toward the target, prices every other
 * usable edge by its extra cost over that tree, and has the solver build one heap structure per
 * node. advance then takes the cheapest label from a priority queue, rebuilds its full path from
 * sidetrack edges joined by tree paths, and queues the label's successors. The sidetrack cost and
 * flag maps and the tree array are stored on the solver through its static setters, and buildHeap
 * and appendPath read them there.
 */
package community;

import app.reflect.Cursor;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.util.IndexMaps;
import app.util.WorkList;

class PathSearch implements Cursor {
   Graph graph;
   DataProvider costs;
   Node source;
   Node target;
   int pathCount;
   /**
    * The shortest path from initialize counts as step 1, so with maxSteps 3 at most two more paths
    * follow it.
    */
   int maxSteps;
   int steps;
   /**
    * Scratch label used to build successors. Each successor is cloned before it is queued, so
    * changing this object later does not alter labels already in the queue.
    */
   Label bestLabel;
   /**
    * For each node, the edge leaving it on the tree path toward the target, or null for the target
    * and for nodes that cannot reach it.
    */
   NodeMap predecessors;
   NodeMap distances;
   Heap openQueue;
   /**
    * Keeps every popped label so that the parent chains of queued labels stay reachable.
    */
   Label[] labels;
   int labelCount;
   EdgeList path;
   private final PathSolver solver;

   PathSearch(PathSolver solver, Graph graph, DataProvider costs, Node source, Node target, int pathCount, int maxSteps) {
      this.solver = solver;
      this.steps = 0;
      this.graph = graph;
      this.costs = costs;
      this.source = source;
      this.target = target;
      this.pathCount = pathCount;
      this.maxSteps = maxSteps;
      this.initialize();
   }

   public boolean ok() {
      return this.path != null;
   }

   public void next() {
      this.advance();
   }

   public Object current() {
      return this.path;
   }

   /**
    * Reversing every edge lets a single run from the target find each node's distance to the
    * target. The second loop reverses them again, which restores the graph's edge directions.
    */
   void initialize() {
      boolean flag = Switches.flag;
      this.path = null;
      this.predecessors = IndexMaps.createNodeMap(new Edge[this.graph.nodeCount()]);
      this.distances = IndexMaps.createDoubleNodeMap(new double[this.graph.nodeCount()]);
      EdgeCursor edges = this.graph.edges();

      while(true) {
         if (edges.ok()) {
            this.graph.reverseEdge(edges.edge());
            edges.next();
            if (flag) {
               break;
            }

            if (!flag) {
               continue;
            }
         }

         Propagator.shortestPathTree(this.graph, this.target, true, this.costs, this.distances, this.predecessors);
         break;
      }

      EdgeCursor restore = this.graph.edges();

      while(restore.ok()) {
         this.graph.reverseEdge(restore.edge());
         restore.next();
         if (flag) {
            break;
         }
      }

      EdgeList shortest = new EdgeList();
      // When the source cannot reach the target, path stays null and openQueue is never built, so
      // ok() is false from the start and advance does nothing.
      if (this.predecessors.get(this.source) == null && this.source != this.target) {
         return;
      }

      this.solver.appendPath(this.source, this.target, this.predecessors, shortest);
      this.path = shortest;
      // With pathCount of 1 or less no heaps or queue are built, so only the shortest path is
      // produced.
      if (this.pathCount > 1) {
         PathSolver.setMap(this.solver, this.graph.createNodeMap());
         PathSolver.setTrees(this.solver, new TreeNode[this.graph.nodeCount()]);
         PathSolver.setSidetrackCosts(this.solver, IndexMaps.createDoubleEdgeMap(new double[this.graph.edgeCount()]));
         PathSolver.setSidetrackFlags(this.solver, IndexMaps.createBooleanEdgeMap(new boolean[this.graph.edgeCount()]));
         NodeCursor nodes = this.graph.nodes();

         while(true) {
            if (nodes.ok()) {
               Node node = nodes.node();
               Edge treeEdge = (Edge)this.predecessors.get(node);
               if (flag) {
                  break;
               }

               for(Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                  // Edges whose end node has no finite distance to the target get no sidetrack
                  // cost.
                  if (edge != treeEdge && this.distances.getDouble(edge.target()) < Double.MAX_VALUE) {
                     // extra cost of leaving the shortest path tree through this edge
                     double sidetrackCost = this.costs.getDouble(edge) - (this.distances.getDouble(node) - this.distances.getDouble(edge.target()));
                     // Example: an edge of cost 5 from a node at distance 7 to one at distance 4
                     // costs 5 - (7 - 4) = 2 extra.
                     PathSolver.getSidetrackCosts(this.solver).setDouble(edge, sidetrackCost);
                     PathSolver.getSidetrackFlags(this.solver).setBool(edge, true);
                  }
               }

               nodes.next();
               if (!flag) {
                  continue;
               }
            }

            // Walks down the tree from the target, adding each child through its tree edge. Every
            // node is therefore handled after its tree parent, whose index goes to buildHeap, with
            // -1 for the target.
            WorkList queue = new WorkList(this.graph.nodeCount());
            queue.add(this.target);

            while(!queue.isEmpty()) {
               Node node = (Node)queue.remove();
               Edge treeEdge = (Edge)this.predecessors.get(node);
               this.solver.buildHeap(node.index(), treeEdge == null ? -1 : treeEdge.target().index());

               for(Edge edge = node.firstInEdge(); edge != null; edge = edge.nextInEdge()) {
                  Node child = edge.source();
                  if (this.predecessors.get(child) == edge) {
                     queue.add(child);
                  }

                  if (flag) {
                     break;
                  }
               }

               if (flag) {
                  break;
               }
            }

            // A null tree at the source means no sidetrack can be taken, so openQueue stays null
            // and only the shortest path is produced.
            if (PathSolver.getTrees(this.solver)[this.source.index()] != null) {
               LabelCostComparator comparator = new LabelCostComparator(this);
               this.labels = new Label[this.pathCount + 1];
               this.labelCount = 0;
               this.bestLabel = new Label();
               // edgeIndex -1 means the label stands for the tree node's own edge, while an index
               // of 0 or more picks an entry from its edges list.
               this.bestLabel.cost = PathSolver.getSidetrackCosts(this.solver).getDouble(PathSolver.getTrees(this.solver)[this.source.index()].edge);
               this.bestLabel.edgeIndex = -1;
               this.bestLabel.node = PathSolver.getTrees(this.solver)[this.source.index()];
               this.bestLabel.parent = null;
               // The initial capacity is four times the requested number of paths plus one.
               this.openQueue = new Heap(4 * (this.pathCount + 1), comparator);
               this.openQueue.add(this.bestLabel.clone());
            }
            break;
         }
      }

      ++this.steps;
   }

   /**
    * Reads the queue head to produce the current path, then removes that same label and queues its
    * successors for the next call.
    */
   void advance() {
      boolean flag = Switches.flag;
      // Cleared first so ok() turns false once the queue is empty or maxSteps is used up.
      this.path = null;
      if (this.openQueue != null && !this.openQueue.isEmpty() && ++this.steps <= this.maxSteps) {
         Label current = (Label)this.openQueue.get(0);
         EdgeList sidetracks = new EdgeList();
         Edge edge;
         // The label's own sidetrack edge, which is the last one on its path.
         if (current.edgeIndex == -1) {
            edge = current.node.edge;
            if (flag) {
               edge = (Edge)current.node.edges.get(current.edgeIndex);
            }
         } else {
            edge = (Edge)current.node.edges.get(current.edgeIndex);
         }

         sidetracks.addFirst(edge);

         Label parent;
         // The walk goes from the newest label up to the root, so addFirst leaves the sidetracks
         // in source-to-target order.
         while((parent = current.parent) != null) {
            // steps inside a heap do not add a sidetrack edge
            boolean heapMove = parent.edgeIndex == -1
                  ? current.edgeIndex == 0 || current.node == parent.node.left || current.node == parent.node.right
                  : parent.edgeIndex >= 0 && current.edgeIndex != -1;
            // Otherwise the current label was reached by jumping into the tree of the parent
            // edge's end node, so the parent's edge is on the path.
            if (!heapMove) {
               Edge sidetrack;
               if (parent.edgeIndex == -1) {
                  sidetrack = parent.node.edge;
                  if (flag) {
                     sidetrack = (Edge)parent.node.edges.get(parent.edgeIndex);
                  }
               } else {
                  sidetrack = (Edge)parent.node.edges.get(parent.edgeIndex);
               }

               sidetracks.addFirst(sidetrack);
            }

            current = parent;
            if (flag) {
               break;
            }
         }

         // Example: with sidetracks a->b and c->d, the path is source to a along the tree, then
         // a->b, b to c along the tree, then c->d, and d to the target.
         EdgeList result = new EdgeList();
         Node from = this.source;
         EdgeCursor cursor = sidetracks.edges();

         while(true) {
            if (cursor.ok()) {
               Edge sidetrack = cursor.edge();
               this.solver.appendPath(from, sidetrack.source(), this.predecessors, result);
               from = sidetrack.target();
               result.add(sidetrack);
               cursor.next();
               if (flag) {
                  break;
               }

               if (!flag) {
                  continue;
               }
            }

            this.solver.appendPath(from, this.target, this.predecessors, result);
            this.path = result;
            break;
         }

         // Grows by the current length but by no more than 1024, so 3 slots become 6 and 2000
         // become 3024.
         if (this.labels.length <= this.labelCount) {
            Label[] grown = new Label[this.labels.length + Math.min(this.labels.length, 1024)];
            System.arraycopy(this.labels, 0, grown, 0, this.labels.length);
            this.labels = grown;
         }

         // Removes the label read at the head above. It becomes the parent of every successor
         // added below.
         this.labels[this.labelCount++] = this.bestLabel.parent = (Label)this.openQueue.removeMin();
         int index = this.bestLabel.parent.edgeIndex;
         TreeNode tree = this.bestLabel.parent.node;
         double cost = this.bestLabel.parent.cost;
         Edge last;
         // Each successor's cost is the popped cost plus the new sidetrack's cost minus the cost
         // of the one it replaces.
         expand: {
            if (index == -1) {
               last = tree.edge;
               this.bestLabel.edgeIndex = -1;
               if (tree.left != null) {
                  this.bestLabel.node = tree.left;
                  this.bestLabel.cost = cost + PathSolver.getSidetrackCosts(this.solver).getDouble(this.bestLabel.node.edge) - PathSolver.getSidetrackCosts(this.solver).getDouble(last);
                  this.openQueue.add(this.bestLabel.clone());
               }

               if (tree.right != null) {
                  this.bestLabel.node = tree.right;
                  this.bestLabel.cost = cost + PathSolver.getSidetrackCosts(this.solver).getDouble(this.bestLabel.node.edge) - PathSolver.getSidetrackCosts(this.solver).getDouble(last);
                  this.openQueue.add(this.bestLabel.clone());
               }

               // A tree node whose size is zero or less has no edges entry at index 0 to move
               // into.
               if (tree.size <= 0) {
                  break expand;
               }

               this.bestLabel.edgeIndex = 0;
               this.bestLabel.node = tree;
               this.bestLabel.cost = cost + PathSolver.getSidetrackCosts(this.solver).getDouble(this.bestLabel.node.edges.get(0)) - PathSolver.getSidetrackCosts(this.solver).getDouble(last);
               this.openQueue.add(this.bestLabel.clone());
               if (!flag) {
                  break expand;
               }
            }

            last = (Edge)tree.edges.get(index);
            this.bestLabel.node = tree;
            // The entries at index i have children at 2i+1 and 2i+2 within size. Example: index 1
            // leads to 3 and 4, added only while size is above 3 and above 4.
            int child = 2 * index + 1;
            if (tree.size <= child) {
               break expand;
            }

            this.bestLabel.edgeIndex = child;
            this.bestLabel.cost = cost + PathSolver.getSidetrackCosts(this.solver).getDouble(this.bestLabel.node.edges.get(child)) - PathSolver.getSidetrackCosts(this.solver).getDouble(last);
            this.openQueue.add(this.bestLabel.clone());
            if (tree.size > ++child) {
               this.bestLabel.edgeIndex = child;
               this.bestLabel.cost = cost + PathSolver.getSidetrackCosts(this.solver).getDouble(this.bestLabel.node.edges.get(child)) - PathSolver.getSidetrackCosts(this.solver).getDouble(last);
               this.openQueue.add(this.bestLabel.clone());
            }
         }

         // A jump adds a new sidetrack instead of replacing one, so nothing is subtracted from the
         // cost.
         if (PathSolver.getTrees(this.solver)[last.target().index()] != null) {
            this.bestLabel.edgeIndex = -1;
            this.bestLabel.node = PathSolver.getTrees(this.solver)[last.target().index()];
            this.bestLabel.cost = cost + PathSolver.getSidetrackCosts(this.solver).getDouble(this.bestLabel.node.edge);
            this.openQueue.add(this.bestLabel.clone());
         }
      }

   }

   /**
    * Only forward movement through ok(), current() and next() is supported.
    */
   public void prev() {
      throw new UnsupportedOperationException("prev() not supported");
   }

   public void toFirst() {
      throw new UnsupportedOperationException("toFirst() not supported");
   }

   public void toLast() {
      throw new UnsupportedOperationException("toLast() not supported");
   }

   public int size() {
      throw new UnsupportedOperationException("size() not supported");
   }
}
