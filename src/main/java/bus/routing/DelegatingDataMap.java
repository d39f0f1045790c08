/*
 * Presents a data provider over a copied graph. Values written through the setters go into a local
 * map created on the first write, and reads for keys with no local value are passed on to the
 * source graph's provider. For that, a copied node or edge is turned into its stored object, the
 * object is followed once through the mapper's objectData, and the input edge or node carrying the
 * result becomes the key passed to the base map. A graph key is replaced by BusRouting's default
 * value.
 */
package bus.routing;

import app.reflect.Edge;
import app.reflect.Node;
import app.util.Maps;

import java.util.HashMap;

class DelegatingDataMap implements app.reflect.DataProvider, app.reflect.DataAcceptor {

    private app.core.DataMap localMap;
    private final app.reflect.DataProvider baseMap;
    private final BusRouting owner;
    
    DelegatingDataMap(BusRouting owner, app.reflect.DataProvider baseMap) {
    	this.owner = owner;
        // Wrapping another DelegatingDataMap takes that map's base directly, so reads never pass
        // through two layers; its local values are not carried over.
        if (baseMap instanceof DelegatingDataMap) {
            this.baseMap = ((DelegatingDataMap)baseMap).baseMap;
        } else {
    	    this.baseMap = baseMap;
    	    this.localMap = null;
        }
    }
    
    Object getLocalValue(Object key) {
        if (localMap == null)
            return null;
        return localMap.get(key);
    }

    public void setBool(Object key, boolean value) {
        if (localMap == null) localMap = Maps.fromMap(new HashMap());
        localMap.setBool(key, value);
    }

    public void setInt(Object key, int value) {
        if (localMap == null) localMap = Maps.fromMap(new HashMap());
        localMap.setInt(key, value);
    }

    public void setDouble(Object key, double value) {
        if (localMap == null) localMap = Maps.fromMap(new HashMap());
        localMap.setDouble(key, value);
    }

    public void set(Object key, Object value) {
        if (localMap == null) localMap = Maps.fromMap(new HashMap());
        localMap.set(key, value);
    }

    public Object get(Object key) {
    	if (hasLocal(key))
    		return localMap.get(key);
    	else 
    		return baseMap.get(resolveAndLookup(key));
    }

    /**
     * A key counts as local only when the local map returns a non-null object for it; otherwise
     * every getter falls through to the base map.
     */
    private boolean hasLocal(Object key) {
        return (localMap != null) && (localMap.get(key) != null);
    }

    // the edge standing for the given object, else the node
    protected Object lookupDefault(Object value) {
        Object dummy = BusRouting.mapperOf(owner).getEdgeForDummy(value);
        if (dummy == null)
            dummy = BusRouting.mapperOf(owner).getNodeForDummy(value);
        return dummy;
    }
    
    /**
     * A node key yields the owner object of its BusElement, an edge key yields the data of its
     * EdgeInfo, and any other key yields null.
     */
    protected Object resolveKey(Object key) {
        if (key instanceof Node)
            return BusRouting.mapperOf(owner).getNodeValue((Node)key);
        else if (key instanceof Edge) {
            EdgeInfo ei = BusRouting.mapperOf(owner).getEdgeInfo((Edge) key);
            return (ei == null) ? null : ei.getData();
        } else
            return null;
    }

    public int getInt(Object key) {
        if (hasLocal(key))
    		return localMap.getInt(key);
    	else
    		return baseMap.getInt(resolveAndLookup(key));
    }

    public double getDouble(Object key) {
        if (hasLocal(key))
    		return localMap.getDouble(key);
    	else
    		return baseMap.getDouble(resolveAndLookup(key));
    }

    public boolean getBool(Object key) {
        if (hasLocal(key))
    		return localMap.getBool(key);
    	else
    		return baseMap.getBool(resolveAndLookup(key));
    }

    private Object resolveAndLookup(Object key) {
        if (key instanceof L.j.Graph)
    		return BusRouting.defaultValueOf(owner);
        // Example: a copied node whose BusElement owner is a, with objectData a→b, is read from
        // the base map at the input edge carrying b, or, if there is none, at the input node
        // carrying b.
        Object dummy = resolveKey(key);
        if (BusRouting.mapperOf(owner).getObjectData(dummy) != null)
        	dummy = BusRouting.mapperOf(owner).getObjectData(dummy);
    	return lookupDefault(dummy);
    }

    
}
