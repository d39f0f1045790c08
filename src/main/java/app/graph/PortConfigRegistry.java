/*
 * Maps names to NamedRecord configurations, each built by register from a map keyed by service
 * class. lookup returns one service from a named record, and applyConfig attaches a record to a
 * NodePort. getNames exposes a read-only live view of the registered names. The constructor also
 * creates a record named "DEFAULT", which is kept apart from the map.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PortConfigRegistry {

    final Map configs;

    /**
     * This is an unmodifiable view of configs.keySet(), so it reflects later register and
     * unregister calls but cannot be edited through it.
     */
    final Set configNames;

    final NamedRecord defaultConfig;

    public Map createMap() {
        return new HashMap();
    }

    /**
     * A service class missing from the map leaves that field null. Registering a name that already
     * exists replaces its record. A value of the wrong type throws ClassCastException at its cast.
     */
    public void register(String name, Map map) {
        NamedRecord record = new NamedRecord(name);
        record.geometry = (PortGeometryService)map.get(PortGeometryService.class);
        record.renderer = (PortRendererService)map.get(PortRendererService.class);
        record.state = (RecordState)map.get(RecordState.class);
        record.config = (RecordConfig)map.get(RecordConfig.class);
        record.context = (RecordContext)map.get(RecordContext.class);
        record.bounds = (Bounds)map.get(Bounds.class);
        record.options = (RecordOptions)map.get(RecordOptions.class);
        configs.put(name, record);
    }

    public void unregister(String name) {
        configs.remove(name);
    }

    public Set getNames() {
        return this.configNames;
    }

    /**
     * An unknown name throws IllegalArgumentException; for "x" the message reads: NodePort
     * configuration does not exist: "x".
     */
    public void applyConfig(NodePort port, String name) {
        NamedRecord record = (NamedRecord)this.configs.get(name);
        if (record == null)
            throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(name).append("\"").toString());
        if (port.config != record)
            port.config = record;
    }

    /**
     * Returns null for an unknown name or for any class outside the seven compared. The checks use
     * ==, so only those exact Class objects match.
     */
    public Object lookup(String name, Class typeObj) {
        NamedRecord record = (NamedRecord)this.configs.get(name);
        if (record == null)
            return null;
        if (typeObj == PortGeometryService.class)
            return record.geometry;
        if (typeObj == PortRendererService.class)
            return record.renderer;
        if (typeObj == RecordState.class)
            return record.state;
        if (typeObj == RecordConfig.class)
            return record.config;
        if (typeObj == RecordContext.class)
            return record.context;
        if (typeObj == Bounds.class)
            return record.bounds;
        if (typeObj == RecordOptions.class)
            return record.options;
        return null;
    }

    NamedRecord getDefaultConfig() {
        return this.defaultConfig;
    }

    private PortConfigRegistry() {
        this.configs = new HashMap();
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
        this.defaultConfig = new NamedRecord("DEFAULT");
    }

    /**
     * The argument is not used; construction runs the private constructor.
     */
    PortConfigRegistry(RegistryAccess access) {
        this();
    }
}
