package app.graphml.io.output;

import app.graphml.io.GraphmlScope;
import app.graphml.io.ValueType;
import app.reflect.DataProvider;

/**
 * One key of a written document: its name, scope, type and uri, and the provider of its values.
 * For each element in scope the value is read, then written as the data element's content; a
 * null value writes no data.
 */
public abstract class GraphAttribute {
    private final String name;
    private final ValueType type;
    /**
     * Not final, because the package may change the scope after creation.
     */
    private GraphmlScope scope;
    private String uri;
    private DataProvider provider;
    /**
     * The value and its set flag are stored apart. A subclass may keep them in step, as
     * StringAttribute does.
     */
    private Object value;
    private boolean valueSet;

    public GraphAttribute(String name, GraphmlScope scope, ValueType type) {
        this.name = name;
        this.scope = scope;
        this.type = type;
    }

    protected Object readValue(WriteContext context, Object key) {
        // The key is the element being written. Without a provider set first, this throws
        // NullPointerException.
        return getProvider().get(key);
    }

    protected abstract void writeValue(WriteContext context, Object value) throws GraphmlException;

    protected DataProvider getProvider() {
        return provider;
    }

    public void setProvider(DataProvider provider) {
        this.provider = provider;
    }

    public String getName() {
        return name;
    }

    public ValueType getType() {
        return type;
    }

    public GraphmlScope getScope() {
        return scope;
    }

    void setScope(GraphmlScope scope) {
        this.scope = scope;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Leaves the set flag untouched unless a subclass overrides this.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    public void setValueSet(boolean valueSet) {
        this.valueSet = valueSet;
    }
}
