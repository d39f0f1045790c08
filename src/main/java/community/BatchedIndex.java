package community;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Layer;
import app.reflect.NodeMap;
import java.util.Iterator;

class BatchedIndex extends BaseIndex {
   private final SearchContext searchContext;
   final LayerBatch buffer;
   int takeCount;
   int batchSize;

   BatchedIndex(SearchContext searchContext, Graph graph) {
      super(searchContext, graph);
      this.searchContext = searchContext;
      this.takeCount = 0;
      // The batch size is about the square root of edges times batch factor, capped near one
      // fifteenth of the edges. Example: 900 edges with factor 9 gives 90; 900 / 90 = 10 < 15, so
      // 60 is used.
      this.batchSize = (int)Math.round(Math.sqrt(graph.edgeCount() * SearchContext.getBatchFactor(searchContext)));
      if ((double)graph.edgeCount() / this.batchSize < 15.0) {
         // With no edges, 0 / 0 gives NaN, the test fails, and batchSize stays 0.
         this.batchSize = Math.round(graph.edgeCount() / 15.0F);
      }

      this.buffer = new LayerBatch(this.batchSize);
   }

   void flush() {
      this.buffer.clear();
   }

   Edge takeNext() {
      // Counts the edges taken since the last batch was rebuilt.
      ++this.takeCount;
      return super.takeNext();
   }

   Layer[] split(Layer layer, NodeMap marks) {
      // Dropped from the buffer so a later batch does not rebuild it.
      this.buffer.remove(layer);
      return super.split(layer, marks);
   }

   void add(Layer layer) {
      boolean flag = Switches.flag;
      // Fills the slot split() gave the part that holds the layer's first node.
      this.layers.set(this.layerIndex.getInt(layer.firstNode()), layer);
      // Larger layers are buffered and rebuilt together once takeNext() has run batchSize times
      // since the last batch. Smaller layers are updated at once.
      if (layer.size() > Math.max(SearchContext.getMinLayerSize(this.searchContext), 1)) {
         this.buffer.add(layer);
         if (this.takeCount < this.batchSize) {
            return;
         }

         // When flag is false, every buffered layer, this one included, is rebuilt. The counter
         // and the buffer then start anew.
         Iterator iterator = this.buffer.iterator();

         while(true) {
            if (iterator.hasNext()) {
               this.rebuild((Layer)iterator.next());
               if (flag) {
                  break;
               }

               if (!flag) {
                  continue;
               }
            }

            this.takeCount = 0;
            this.buffer.clear();
            break;
         }

         if (!flag) {
            return;
         }
      }

      this.buffer.remove(layer);
      this.update(layer);
   }
}
