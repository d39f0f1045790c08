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
    public void registerConfiguration(String name, Map services) {
        try {
            if (name == null)
                throw new NullPointerException("description");
        } catch (NullPointerException e) {
            throw e;
        }
        ServiceBundle bundle = new ServiceBundle(services, this.registry, name);
        this.configurations.put(name, bundle);
    }

    /**
     * A null name selects the default bundle and an unregistered one throws
     * IllegalArgumentException. Every path that does not throw ends with a refresh and a
     * bundle-changed event.
     */
    public void applyConfiguration(GraphLabel label, String name) {
        boolean flag = Item.branchFlag;
        apply: {
            if (name == null) {
                label.serviceBundle = label.defaultBundle();
                if (!flag)
                    break apply;
            }
            ServiceBundle bundle = (ServiceBundle) this.configurations.get(name);
            if (bundle != null) {
                // Reassigning the same bundle is skipped, but the refresh and event below still
                // run.
                if (label.serviceBundle == bundle)
                    break apply;
                label.serviceBundle = bundle;
                if (!flag)
                    break apply;
            }
            throw new IllegalArgumentException(
                    new StringBuffer().append("Unregistered configuration: ")
                            .append(name).toString());
        }
        label.refreshServices();
        label.fireBundleChanged();
    }

    public Set getConfigurationKeys() {
        return this.configurationKeys;
    }

    /**
     * Removing a name that is not registered changes nothing.
     */
    public void unregisterConfiguration(String name) {
        this.configurations.remove(name);
    }

    /**
     * Matches the service by class identity, so a subclass or interface of a service class does
     * not match. Returns null for an unknown name or unmatched type.
     */
    public Object lookupConfiguration(String name, Class type) {
        ServiceBundle bundle = (ServiceBundle) this.configurations.get(name);

        try {
            if (bundle == null)
                return null;
            // Each service class is loaded on first lookup and cached in GraphLabel, then reused.
            if (GraphLabel.hrServiceClass == null)
                GraphLabel.hrServiceClass = GraphLabel
                        .loadClass("app.graph.Hr");
        } catch (NullPointerException e) {
            throw e;
        }
        Class hrClass;
        try {
            hrClass = GraphLabel.hrServiceClass;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (type == hrClass)
                return bundle.hrService;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (GraphLabel.ltServiceClass == null)
                GraphLabel.ltServiceClass = GraphLabel
                        .loadClass("app.graph.Lt");
        } catch (NullPointerException e) {
            throw e;
        }
        Class ltClass;
        try {
            ltClass = GraphLabel.ltServiceClass;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (type == ltClass)
                return bundle.ltService;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (GraphLabel.joServiceClass == null)
                GraphLabel.joServiceClass = GraphLabel
                        .loadClass("app.graph.Jo");
        } catch (NullPointerException e) {
            throw e;
        }
        Class joClass;
        try {
            joClass = GraphLabel.joServiceClass;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (type == joClass)
                return bundle.joService;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (GraphLabel.layoutServiceClass == null)
                GraphLabel.layoutServiceClass = GraphLabel
                        .loadClass("app.graph.LabelLayoutService");
        } catch (NullPointerException e) {
            throw e;
        }
        Class layoutClass;
        try {
            layoutClass = GraphLabel.layoutServiceClass;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (type == layoutClass)
                return bundle.layoutService;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (GraphLabel.oxServiceClass == null)
                GraphLabel.oxServiceClass = GraphLabel
                        .loadClass("app.graph.Ox");
        } catch (NullPointerException e) {
            throw e;
        }
        Class oxClass;
        try {
            oxClass = GraphLabel.oxServiceClass;
        } catch (NullPointerException e) {
            throw e;
        }
        try {
            if (type == oxClass) {
                return bundle.oxService;
            }
            return null;
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
