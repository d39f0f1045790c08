package app.graphml.io;

/**
 * Element names, attribute names and attribute values of the GraphML format, used verbatim as XML
 * names and values.
 */
public interface GraphmlTags
{
    /** @noinspection HardCodedStringLiteral*/
    public static final String GRAPHML_TAG = "graphml";
    /** @noinspection HardCodedStringLiteral*/
    public static final String GRAPH_TAG = "graph";
    /** @noinspection HardCodedStringLiteral*/
    public static final String EDGE_TAG = "edge";
    /** @noinspection HardCodedStringLiteral*/
    public static final String NODE_TAG = "node";
    /** @noinspection HardCodedStringLiteral*/
    public static final String PORT_TAG = "port";
    /** @noinspection HardCodedStringLiteral*/
    public static final String KEY_TAG = "key";
    /** @noinspection HardCodedStringLiteral*/
    public static final String DATA_TAG = "data";
    /** @noinspection HardCodedStringLiteral*/
    public static final String DESC_TAG = "desc";
    /** @noinspection HardCodedStringLiteral*/
    public static final String DEFAULT_TAG = "default";

    /** @noinspection HardCodedStringLiteral*/
    public static final String ID_ATTR = "id";
    /** @noinspection HardCodedStringLiteral*/
    public static final String SOURCE_ATTR = "source";
    /** @noinspection HardCodedStringLiteral*/
    public static final String TARGET_ATTR = "target";
    /** @noinspection HardCodedStringLiteral*/
    public static final String SOURCEPORT_ATTR = "sourceport";
    /** @noinspection HardCodedStringLiteral*/
    public static final String TARGETPORT_ATTR = "targetport";

    /** @noinspection HardCodedStringLiteral*/
    public static final String DIRECTED_VALUE = "directed";
    /** @noinspection HardCodedStringLiteral*/
    public static final String UNDIRECTED_VALUE = "undirected";

    /** @noinspection HardCodedStringLiteral*/
    public static final String DIRECTED_ATTR_VALUE = "directed";

    /** @noinspection HardCodedStringLiteral*/
    public static final String EDGEDEFAULT_ATTR = "edgedefault";
    /** @noinspection HardCodedStringLiteral*/
    public static final String NAME_ATTR = "name";
    /** @noinspection HardCodedStringLiteral*/
    public static final String ATTR_TYPE_ATTR = "attr.type";
    /** @noinspection HardCodedStringLiteral*/
    public static final String ATTR_NAME_ATTR = "attr.name";
    /** @noinspection HardCodedStringLiteral*/
    public static final String ATTR_URI_ATTR = "attr.uri";
    /** @noinspection HardCodedStringLiteral*/
    public static final String FOR_ATTR = "for";
}
