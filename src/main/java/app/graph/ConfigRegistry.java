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
    public void applyConfiguration(ViewContext qq, String str) {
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
            // Each service class is loaded on first lookup and cached in ViewContext, then reused.
            if (ViewContext.hrServiceClass == null)
                ViewContext.hrServiceClass = ViewContext
                        .loadClass("app.graph.Hr");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class hrClass;
        try {
            hrClass = ViewContext.hrServiceClass;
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
            if (ViewContext.ltServiceClass == null)
                ViewContext.ltServiceClass = ViewContext
                        .loadClass("app.graph.Lt");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class ltClass;
        try {
            ltClass = ViewContext.ltServiceClass;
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
            if (ViewContext.joServiceClass == null)
                ViewContext.joServiceClass = ViewContext
                        .loadClass("app.graph.Jo");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class joClass;
        try {
            joClass = ViewContext.joServiceClass;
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
            if (ViewContext.labelPlacerClass == null)
                ViewContext.labelPlacerClass = ViewContext
                        .loadClass("app.graph.JR");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class jrClass;
        try {
            jrClass = ViewContext.labelPlacerClass;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (type == jrClass)
                return servicebundle.jrService;
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        try {
            if (ViewContext.oxServiceClass == null)
                ViewContext.oxServiceClass = ViewContext
                        .loadClass("app.graph.Ox");
        } catch (NullPointerException nullpointerexception) {
            throw nullpointerexception;
        }
        Class oxClass;
        try {
            oxClass = ViewContext.oxServiceClass;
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
