package community;

import app.reflect.DataHandler;
import app.reflect.Edge;
import app.reflect.Layer;
import app.reflect.NodeIndexMap;
import java.util.Iterator;

class BoundedQueue extends BaseIndex {
   private final SearchContext searchContext;
   final NodeBag buffer;
   int pushCount;
   int capacity;

   BoundedQueue(SearchContext searchContext, DataHandler graph) {
      super(searchContext, graph);
      this.searchContext = searchContext;
      this.pushCount = 0;
      // Capacity is about the square root of edges times batch factor, capped near one fifteenth
      // of the edges. Example: 900 edges with factor 9 gives 90; 900 / 90 = 10 < 15, so 60 is
      // used.
      this.capacity = (int)Math.round(Math.sqrt((double)(graph.edgeCount() * SearchContext.getBatchFactor(searchContext))));
      if ((double)graph.edgeCount() / (double)this.capacity < 15.0) {
         this.capacity = Math.round((float)graph.edgeCount() / 15.0F);
      }

      this.buffer = new NodeBag(this.capacity);
   }

   void flush() {
      this.buffer.clear();
   }

   Edge takeNext() {
      ++this.pushCount;
      return super.takeNext();
   }

   Layer[] insert(Layer layer, NodeIndexMap map) {
      // Dropped from the buffer so a later batch does not rebuild it.
      this.buffer.remove(layer);
      return super.insert(layer, map);
   }

   void add(Layer layer) {
      boolean flag = Switches.flag;
      this.layers.set(this.layerIndex.getInt(layer.firstNode()), layer);
      // Larger layers are buffered and rebuilt together once takeNext() has run capacity times
      // since the last batch. Smaller layers are updated at once.
      if (layer.size() > Math.max(SearchContext.getMinLayerSize(this.searchContext), 1)) {
         this.buffer.add(layer);
         if (this.pushCount < this.capacity) {
            return;
         }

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

            this.pushCount = 0;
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
