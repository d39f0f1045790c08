package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named configurations, each a ServiceBundle over one shared registry map. The key set is a live,
 * read-only view.
 */
public final class ConfigRegistry {
    private final Map registry;
    Map configurations;
    Set configurationKeys;

    ConfigRegistry(Map map) {
        this.configurations = new HashMap();
        // A view of the map's keys, so it follows register and unregister calls without
        // rebuilding.
        this.configurationKeys = Collections
                .unmodifiableSet(this.configurations.keySet());
        this.registry = map;
    }

    /**
     * Returns a new map; changing it leaves the registry alone, though the values are shared.
     */
    public Map copyRegistry() {
        Map map = new HashMap();
        map.putAll(this.registry);
        return map;
    }

    /**
     * A null name throws NullPointerException. Registering an existing name replaces its bundle.
     */
    public void registerConfiguration(String str, Map map) {
        try {
            if (str == null)
                throw new NullPointerException("description");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        ServiceBundle servicebundle = new ServiceBundle(map, this.registry, str);

        this.configurations.put(str, servicebundle);
    }

    /**
     * A null name selects the default bundle and an unregistered one throws
     * IllegalArgumentException. Every path that does not throw ends with a refresh and a
     * bundle-changed event.
     */
    public void applyConfiguration(GraphLabel qq, String str) {
        boolean flag = Item.branchFlag;
        apply: {
            if (str == null) {
                qq.serviceBundle = qq.defaultBundle();
                if (!flag)
                    break apply;
            }
            ServiceBundle servicebundle = (ServiceBundle) this.configurations.get(str);
            if (servicebundle != null) {
                // Reassigning the same bundle is skipped, but the refresh and event below still
                // run.
                if (qq.serviceBundle == servicebundle)
                    break apply;
                qq.serviceBundle = servicebundle;
                if (!flag)
                    break apply;
            }
            throw new IllegalArgumentException(
                    new StringBuffer().append("Unregistered configuration: ")
                            .append(str).toString());
        }
        qq.refreshServices();
        qq.fireBundleChanged();
    }

    public Set getConfigurationKeys() {
        return this.configurationKeys;
    }

    /**
     * Removing a name that is not registered changes nothing.
     */
    public void unregisterConfiguration(String str) {
        this.configurations.remove(str);
    }

    /**
     * Matches the service by class identity, so a subclass or interface of a service class does
     * not match. Returns null for an unknown name or unmatched type.
     */
    public Object lookupConfiguration(String str, Class type) {
        ServiceBundle servicebundle = (ServiceBundle) this.configurations.get(str);

        try {
            if (servicebundle == null)
                return null;
            // Each service class is loaded on first lookup and cached in GraphLabel, then reused.
            if (GraphLabel.hrServiceClass == null)
                GraphLabel.hrServiceClass = GraphLabel
                        .loadClass("app.graph.Hr");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class hrClass;
        try {
            hrClass = GraphLabel.hrServiceClass;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (type == hrClass)
                return servicebundle.hrService;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (GraphLabel.ltServiceClass == null)
                GraphLabel.ltServiceClass = GraphLabel
                        .loadClass("app.graph.Lt");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class ltClass;
        try {
            ltClass = GraphLabel.ltServiceClass;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (type == ltClass)
                return servicebundle.ltService;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (GraphLabel.joServiceClass == null)
                GraphLabel.joServiceClass = GraphLabel
                        .loadClass("app.graph.Jo");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class joClass;
        try {
            joClass = GraphLabel.joServiceClass;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (type == joClass)
                return servicebundle.joService;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (GraphLabel.layoutServiceClass == null)
                GraphLabel.layoutServiceClass = GraphLabel
                        .loadClass("app.graph.LabelLayoutService");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class layoutClass;
        try {
            layoutClass = GraphLabel.layoutServiceClass;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (type == layoutClass)
                return servicebundle.layoutService;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (GraphLabel.oxServiceClass == null)
                GraphLabel.oxServiceClass = GraphLabel
                        .loadClass("app.graph.Ox");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class oxClass;
        try {
            oxClass = GraphLabel.oxServiceClass;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (type == oxClass) {
                return servicebundle.oxService;
            }
            return null;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
    }
}
