/*
 * Keeps named ServiceBundles and switches a GraphLabel between them. registerConfiguration builds
 * a bundle from a service map plus the registry map given at construction. applyConfiguration puts
 * the named bundle into the label, or the label's default for a null name, then calls
 * refreshServices and fireBundleChanged in that order. lookupConfiguration returns one service of
 * a bundle by its class. Names are HashMap keys, so a name holds one bundle at a time.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
    private final Map registry;
    Map configurations;
    /**
     * A read-only view over the keys of configurations, so later registrations and removals show
     * through it without rebuilding it.
     */
    Set configurationKeys;

    ConfigRegistry(Map map) {
        this.configurations = new HashMap();
        this.configurationKeys = Collections
                .unmodifiableSet(this.configurations.keySet());
        this.registry = map;
    }

    /**
     * Gives the caller its own HashMap holding the registry's entries; putting into it or removing
     * from it leaves the registry untouched.
     */
    public Map copyRegistry() {
        Map map = new HashMap();
        map.putAll(this.registry);
        return map;
    }

    /**
     * Registering a name again replaces its earlier bundle.
     */
    public void registerConfiguration(String name, Map services) {
        if (name == null)
            throw new NullPointerException("description");
        ServiceBundle bundle = new ServiceBundle(services, this.registry, name);
        this.configurations.put(name, bundle);
    }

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
                // The label already uses this bundle, so the assignment is skipped, but the
                // refresh and the event after the block still run.
                if (label.serviceBundle == bundle)
                    break apply;
                label.serviceBundle = bundle;
                if (!flag)
                    break apply;
            }
            // An unknown name fails here, before refreshServices, and leaves the label's bundle as
            // it was.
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

    public void unregisterConfiguration(String name) {
        this.configurations.remove(name);
    }

    /**
     * Unknown names give null, and so does a type that matches none of the five service classes.
     * Matching is by class identity, so a subclass of a service class does not match.
     */
    public Object lookupConfiguration(String name, Class type) {
        ServiceBundle bundle = (ServiceBundle) this.configurations.get(name);
        if (bundle == null)
            return null;
        // Each service class is loaded on first lookup and cached in GraphLabel, then reused.
        if (GraphLabel.hrServiceClass == null)
            GraphLabel.hrServiceClass = GraphLabel
                    .loadClass("app.graph.Hr");
        if (type == GraphLabel.hrServiceClass)
            return bundle.hrService;
        if (GraphLabel.ltServiceClass == null)
            GraphLabel.ltServiceClass = GraphLabel
                    .loadClass("app.graph.Lt");
        if (type == GraphLabel.ltServiceClass)
            return bundle.ltService;
        if (GraphLabel.joServiceClass == null)
            GraphLabel.joServiceClass = GraphLabel
                    .loadClass("app.graph.Jo");
        if (type == GraphLabel.joServiceClass)
            return bundle.joService;
        if (GraphLabel.layoutServiceClass == null)
            GraphLabel.layoutServiceClass = GraphLabel
                    .loadClass("app.graph.LabelLayoutService");
        if (type == GraphLabel.layoutServiceClass)
            return bundle.layoutService;
        if (GraphLabel.oxServiceClass == null)
            GraphLabel.oxServiceClass = GraphLabel
                    .loadClass("app.graph.Ox");
        if (type == GraphLabel.oxServiceClass) {
            return bundle.oxService;
        }
        return null;
    }
}
