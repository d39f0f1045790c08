package app.graphml.io;

import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ParseEvents;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.RecordHandler;
import app.graphml.io.input.ValueParser;
import app.graphml.io.input.XmlReader;
import app.graphml.io.output.ElementHandler;
import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.GraphElement;
import app.graphml.io.output.GraphmlException;
import app.graphml.io.output.GraphmlWriter;
import app.graphml.io.output.ListenerRegistry;
import app.graphml.io.output.NamedAttribute;
import app.graphml.io.output.SerializationCallback;
import app.reflect.DataAcceptor;
import app.reflect.DataProvider;
import app.reflect.Graph;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads graphs from GraphML and writes them as GraphML. The data of a key are read into the
 * acceptor registered for its name, scope and type; a registered provider is written as a key
 * with data for each element in its scope. Handlers run in registration order.
 */
public class GraphmlFactory
{
    /** A plain flag; nothing sets it. */
    static boolean stopLoops;

    /**
     * Record handlers. Each is offered every key definition of a read, in registration order.
     */
    private final List readHandlers = new ArrayList();
    /**
     * Element handlers. Each write runs all of them in registration order.
     */
    private final List writeHandlers = new ArrayList();
    private final ListenerList parseListeners = new ListenerList();
    private final CompositeListener writeListeners = new CompositeListener();
    /**
     * Service instances by class, shared by every read and write. A later put for the same class
     * replaces the earlier one.
     */
    private final Map instances = new HashMap();

    /**
     * Reads the data of the keys with this name, a matching scope and this type.
     */
    public void addInputDataAcceptor(String name, DataAcceptor acceptor, GraphmlScope scope,
        ValueType type)
        throws ParseException
    {
        // Each call adds one more handler. Registering the same name twice gives two handlers, and
        // both read the matching keys.
        readHandlers.add(new KeyDefinitionHandler(this,
            new AttributeKeyPredicate(this, name, scope, type), scope, type, acceptor));
    }

    /**
     * Reads the complex data of the keys with this name and a matching scope through the callback.
     */
    public void addInputDataAcceptor(String name, DataAcceptor acceptor, GraphmlScope scope,
        DeserializationCallback callback)
        throws ParseException
    {
        // No value type is given to match against. The callback builds the value from the data's
        // child elements.
        readHandlers.add(new ConditionalDataHandler(this, false, new NameScopeMatcher(name, scope),
            scope, new CallbackValueFactory(callback), new FixedAcceptorFactory(acceptor), false,
            new AcceptorList()));
    }

    /**
     * Writes the provider's values as a key of this name, scope and type. Every call adds a key.
     */
    public void addOutputDataProvider(String name, DataProvider provider, GraphmlScope scope,
        ValueType type)
    {
        writeHandlers.add(new OutputElementHandler(this, new TruePredicate(this),
            new AttributeFactory(this, name, null, scope, type), new FixedDataProvider(provider),
            scope));
    }

    /**
     * Writes the provider's values as complex data through the callback.
     */
    public void addOutputDataProvider(String name, DataProvider provider, GraphmlScope scope,
        SerializationCallback callback)
    {
        writeHandlers.add(new OutputElementHandler(this, new TruePredicate(this),
            new SerializationFactory(name, scope, ValueType.COMPLEX, callback, null),
            new FixedDataProvider(provider), scope));
    }

    /**
     * This one list is handed to every read, so a listener added here hears all later reads.
     */
    public ParseEvents getParseEvents()
    {
        return parseListeners;
    }

    /**
     * This one registry is handed to every write.
     */
    public ListenerRegistry getWriteEvents()
    {
        return writeListeners;
    }

    /**
     * The instance the contexts of reads and writes give for the class.
     */
    public void putInstance(Class type, Object instance)
    {
        // Putting again for the same class replaces the earlier instance for all later reads and
        // writes.
        instances.put(type, instance);
    }

    /**
     * Reads the stream into the graph; the stream is left open.
     */
    public void read(Graph graph, InputStream stream)
        throws ParseException
    {
        read(graph, new StreamParser(this, stream));
    }

    /**
     * Reads a document that was parsed namespace-aware.
     */
    public void read(Graph graph, Document document)
        throws ParseException
    {
        read(graph, new DocumentHandler(document));
    }

    /**
     * Both read paths end here, so stream and document reads get the same handlers, listeners and
     * instances.
     */
    private void read(Graph graph, DocumentParser parser)
        throws ParseException
    {
        parser.read(graph, new XmlReader(new RootHandler(this)),
            new ReadOptions(parseListeners, instances));
    }

    /**
     * Writes the graph to the stream; the stream is left open.
     */
    public void write(Graph graph, OutputStream stream)
        throws GraphmlException
    {
        // The handlers must attach their attributes before the writer runs, because the writer
        // emits only what is attached.
        GraphElement element = new GraphElement(graph);
        new ElementHandlerAdapter(this).handle(element);
        new GraphmlWriter(writeListeners, instances).write(element, stream);
    }

    /**
     * Offers the key definition to the read handlers in order.
     */
    void processRoot(ParseEntry entry)
        throws ParseException
    {
        // Every handler sees every key, even one an earlier handler has already marked handled.
        for (Iterator i = readHandlers.iterator(); i.hasNext();)
        {
            ((RecordHandler)i.next()).process(entry);
        }
    }

    /**
     * Lets the write handlers attach their attributes in order.
     */
    void handleElement(GraphElement element)
        throws GraphmlException
    {
        // Every handler runs, so two handlers may attach attributes with the same name.
        for (Iterator i = writeHandlers.iterator(); i.hasNext();)
        {
            ((ElementHandler)i.next()).handle(element);
        }
    }

    static ValueParser createValueParser(ValueType type)
    {
        if (type == ValueType.INT)
        {
            return new IntegerValueParser();
        }
        if (type == ValueType.LONG)
        {
            return new LongValueParser();
        }
        if (type == ValueType.FLOAT)
        {
            return new FloatValueParser();
        }
        if (type == ValueType.DOUBLE)
        {
            return new DoubleValueParser();
        }
        if (type == ValueType.STRING)
        {
            return new StringValueParser();
        }
        if (type == ValueType.BOOLEAN)
        {
            return new BooleanValueParser();
        }
        // Any other type, complex included, yields the DOM content itself as the value.
        return new NodeValueParser();
    }

    static GraphAttribute newAttribute(String name, String uri, GraphmlScope scope, ValueType type)
    {
        GraphAttribute attribute;
        if (type == ValueType.INT)
        {
            attribute = new IntegerAttribute(name, scope);
        }
        else if (type == ValueType.LONG)
        {
            attribute = new LongAttribute(name, scope);
        }
        else if (type == ValueType.FLOAT)
        {
            attribute = new FloatAttribute(name, scope);
        }
        else if (type == ValueType.DOUBLE)
        {
            attribute = new DoubleAttribute(name, scope);
        }
        else if (type == ValueType.STRING)
        {
            attribute = new StringAttribute(name, scope);
        }
        else if (type == ValueType.BOOLEAN)
        {
            attribute = new BooleanAttribute(name, scope);
        }
        else
        {
            // Unlisted types keep their value type on a named attribute.
            attribute = new NamedAttribute(name, scope, type);
        }
        attribute.setUri(uri);
        return attribute;
    }

    static boolean matchesName(Element keyDefinition, String name)
    {
        // Exact, case-sensitive comparison. A missing name attribute reads as the empty string in
        // DOM.
        return name.equals(keyDefinition.getAttribute(GraphmlTags.ATTR_NAME_ATTR));
    }

    /**
     * A key without "for", or for all, is in every scope; the scope ALL matches every key.
     */
    public static boolean matchesScope(Element keyDefinition, GraphmlScope scope)
    {
        // DOM gives the empty string for a missing attribute, so a zero length means the key has
        // no "for".
        String owner = keyDefinition.getAttribute(GraphmlTags.FOR_ATTR);
        // Scope names are compared ignoring case.
        return scope == GraphmlScope.ALL || owner.length() == 0
            || owner.equalsIgnoreCase(GraphmlScope.ALL.getName())
            || owner.equalsIgnoreCase(scope.getName());
    }

    static boolean matchesType(Element keyDefinition, ValueType type)
    {
        // Compared ignoring case against the key's declared type.
        return type.getName().equalsIgnoreCase(
            keyDefinition.getAttribute(GraphmlTags.ATTR_TYPE_ATTR));
    }

    /**
     * With withDefault, the parser reads the key's default value for the elements without data.
     */
    static void bindParser(ParseEntry entry, ValueParser parser, boolean withDefault)
    {
        // This searches all descendants in any namespace. Only the first default found in document
        // order is used.
        org.w3c.dom.NodeList defaults =
            entry.getDefinition().getElementsByTagNameNS("*", GraphmlTags.DEFAULT_TAG);
        // Without withDefault the default is ignored, and owners without data get nothing from
        // this parser.
        if (withDefault && defaults.getLength() > 0)
        {
            parser.setDefault((Element)defaults.item(0));
        }
    }
}
