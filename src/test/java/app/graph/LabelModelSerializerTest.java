/*
 * Round-trips label models and parameters through GraphML. A serializer writes the values of a
 * node or edge map into a byte buffer, and a fresh factory reads them back into a map on a new
 * graph. The same serializer object serves as both the write callback and the read callback.
 * Results are matched to elements by cursor order, which assumes the reader creates nodes and
 * edges in the order they were written.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.core.DataMap;
import app.graphml.io.GraphmlFactory;
import app.graphml.io.GraphmlScope;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.output.SerializationCallback;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class LabelModelSerializerTest {
    /**
     * Writes the map's values through the serializer and reads them into copied, with a new
     * factory of the same class.
     */
    private static void roundTrip(GraphmlFactory factory, Object serializer, GraphmlScope scope,
            Graph graph, DataMap map, Graph copy, DataMap copied) throws Exception {
        // The serializer is cast here to SerializationCallback and below to
        // DeserializationCallback, so any serializer passed in must implement both or the cast
        // throws ClassCastException.
        factory.addOutputDataProvider("model", map, scope, (SerializationCallback) serializer);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        factory.write(graph, bytes);
        // The reading factory is a new reflective instance of the writer's class, so that class
        // needs an accessible no-argument constructor or newInstance throws.
        GraphmlFactory reader = (GraphmlFactory) factory.getClass().newInstance();
        reader.addInputDataAcceptor("model", copied, scope, (DeserializationCallback) serializer);
        reader.read(copy, new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void portLabelModelAndParameterRoundTripWithTheirPort() throws Exception {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        Item realizer = graph.getNodeRealizer(graph.createNode());
        // The map comes from the source graph; node a holds a model, and the second node holds a
        // parameter anchored on a port of its own realizer.
        DataMap map = (DataMap) graph.createNodeMap();
        map.set(a, new PortLabelModel(2.5, false));
        map.set(realizer.getNode(),
                new PortLabelParameter(realizer.createObject(new NodePort(realizer)), (byte) 2));
        Graph2D copy = new Graph2D();
        DataMap copied = (DataMap) copy.createNodeMap();
        // This test pairs Graph2D with Graph2DGraphmlFactory, while the slider test below uses a
        // plain Graph with a plain GraphmlFactory.
        roundTrip(new Graph2DGraphmlFactory(), new PortLabelModelSerializer(), GraphmlScope.NODE,
                graph, map, copy, copied);

        NodeCursor nodes = copy.nodes();
        PortLabelModel model = (PortLabelModel) copied.get(nodes.node());
        assertEquals(2.5, model.getOffset(), 0);
        assertFalse(model.isLocalCandidatesEnabled());
        nodes.next();
        PortLabelParameter parameter = (PortLabelParameter) copied.get(nodes.node());
        assertEquals(2, parameter.position);
        // The anchor's owner is the copy's realizer for the second node, so reading rebuilt the
        // port on the target graph instead of pointing back at the source realizer.
        assertSame(copy.getNodeRealizer(nodes.node()), ((NodePort) parameter.anchor).getOwner());
    }

    @Test
    public void sliderModelAndSegmentParameterRoundTrip() throws Exception {
        Graph graph = new Graph();
        graph.createEdge(graph.createNode(), graph.createNode());
        graph.createEdge(graph.createNode(), graph.createNode());
        DataMap map = graph.createEdgeMap();
        SliderModelParameter model = new SliderModelParameter();
        model.setAnchorRatioX(0.25);
        model.setAnchorRatioY(0.75);
        model.setAngle(1.5);
        model.setDensity(2);
        model.setDistance(8);
        EdgeCursor edges = graph.edges();
        map.set(edges.edge(), model);
        edges.next();
        // The second edge gets a SegmentRatioParameter with ratio 0.3 and segment 4, the second
        // value type this serializer must handle.
        map.set(edges.edge(), new SegmentRatioParameter(0.3, 4));
        Graph copy = new Graph();
        DataMap copied = copy.createEdgeMap();
        roundTrip(new GraphmlFactory(), new AutoRotationSliderSerializer(), GraphmlScope.EDGE,
                graph, map, copy, copied);

        edges = copy.edges();
        model = (SliderModelParameter) copied.get(edges.edge());
        double[] values = {model.getAnchorRatioX(), model.getAnchorRatioY(), model.getAngle(),
                model.getDensity(), model.getDistance()};
        // All five getters go into one double array for a single comparison, so density 2 and
        // distance 8 print as 2.0 and 8.0.
        assertEquals("[0.25, 0.75, 1.5, 2.0, 8.0]", java.util.Arrays.toString(values));
        edges.next();
        SegmentRatioParameter parameter = (SegmentRatioParameter) copied.get(edges.edge());
        assertEquals(0.3, parameter.getRatio(), 0);
        assertEquals(4, parameter.getSegment());
    }
}
