/*
 * Finds where edge labels may go by computing a horizontal band across the graph, either around
 * one node's neighbours or at the height shared by the most edges with preserved ends.
 * computePositions passes that band to SideLayout.place when clipping, or else returns a single
 * line through the band's anchor. Spacing keeps labels clear of node borders in both computations.
 */
package app.labels;

import app.geom.Insets2D;
import app.geom.Dimension;
import app.geom.Point;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.layout.LayoutGraph;
import app.layout.LayoutTools;
import app.layout.grouping.GroupHierarchy;
import app.layout.grouping.GroupKeys;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

class LabelPositionFinder {
    private static final double DEFAULT_SPACING = 30;
    
    /**
     * Gap between node borders and the band; used in every offset computeBounds derives.
     */
    private double spacing = DEFAULT_SPACING;

    
    public LabelPositionFinder() {
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }
    
    public double getSpacing() {
        return spacing;
    }

    /**
     * Without clipping the result is one line at the anchor's y reaching one graph width past each
     * side; e.g. an x range of 0 to 100 gives a line from -100 to 200.
     */
    public SortedSet computePositions(LayoutGraph graph, EdgeLabelSet labelInfo, Set preservedNodes, Point center, boolean clip) {
        LabelBounds restrictions = computeBounds(graph,labelInfo,preservedNodes,labelInfo.getEdges(),center);
        if(clip) {
            return SideLayout.place(graph,labelInfo,restrictions,center,true,spacing);
        }
        SortedSet lines = new TreeSet(BandLine.ORDER);
        Rectangle bounds = graph.getBoundingBox();
        double minX =  bounds.getMinX();
        double maxX =  bounds.getMaxX();
        lines.add(new BandLine(new Point(minX-(maxX-minX),restrictions.getAnchor().getY()),new Point(maxX+(maxX-minX),restrictions.getAnchor().getY()),0));
        return lines;
    }
    
    
    /**
     * Both branches return a band starting one graph width left of the bounding box, three widths
     * wide, anchored at center's x.
     */
    private LabelBounds computeBounds(LayoutGraph graph, EdgeLabelSet labelInfo, Set preservedNodes, EdgeList edges, Point center) {
        Rectangle bbox = graph.getBoundingBox();
        double minX = bbox.getMinX();
        double maxX = bbox.getMaxX();
        double minY = bbox.getMinY();
        double topY = minY;
        double maxY = bbox.getMaxY();
        double bottomY = maxY;
        double height = maxY-minY; 
        
        Rectangle2D box = LayoutTools.getBoundingBox(graph,labelInfo.getNodes());
        double nodesTop = box.getMinY();
        DataProvider selection = graph.getDataProvider(LabelKeys.EDGE_SELECTION_KEY);
        // At a node, topY becomes the largest centre y among selected incoming sources and bottomY
        // the smallest among selected outgoing targets, each counted only when it tightens the
        // graph's own bound.
        if(labelInfo.isAtNode()) { //labels at nodes
            GroupHierarchy groups = new GroupHierarchy(graph);
            Node v = labelInfo.getNode();
            EdgeList incoming = groups.getIncomingEdges(v);
            EdgeList outgoing = groups.getOutgoingEdges(v);
            // When the hierarchy reports no edges on either side, the node's direct in and out
            // edges are added.
            if((incoming == null || incoming.size() == 0) && (outgoing == null || outgoing.size() == 0)) {
                incoming.addAll(v.inEdges());
                outgoing.addAll(v.outEdges());
            }
            boolean hasTopMax = false;
            // Only selected edges count, so without a selection provider neither bound is found.
            for (EdgeCursor ic = incoming.edges(); ic.ok(); ic.next()) {
                Edge e = ic.edge();
                if(selection != null && selection.getBool(e) && graph.getCenterY(e.source()) > topY) {
                    topY = graph.getCenterY(e.source());
                    hasTopMax = true;
                }
            }
            boolean hasBottomMax = false;
            for (EdgeCursor oc = outgoing.edges(); oc.ok(); oc.next()) {
                Edge e = oc.edge();
                if(selection != null && selection.getBool(e) && graph.getCenterY(e.target()) < bottomY) {
                    bottomY = graph.getCenterY(e.target());
                    hasBottomMax = true;
                }
            }
            double centerY = 0d;
            double newHeight = 0d;
            Dimension nodeSize = graph.getSize(v);
            // default if one side is free
            newHeight = nodeSize.getHeight();
            // The node is stretched to span both bounds but never shrunk; e.g. topY 100, bottomY
            // 300 and height 50 give 200.
            if(hasTopMax && hasBottomMax) {
                newHeight = bottomY-topY;
            }
            newHeight = Math.max(nodeSize.getHeight(),newHeight);
            Dimension newSize = new Dimension(nodeSize.getWidth(),newHeight);
            graph.setSize(v,newSize.getWidth(),newSize.getHeight());
            graph.setSize(v,newSize.getWidth(),newSize.getHeight());
            
            DataProvider nodeInsets = graph.getDataProvider(GroupKeys.INSETS_KEY);
            Insets2D nodeMargin = Insets2D.from(nodeInsets.get(v));
            // Centre is the midpoint of both bounds; with one bound, half the node height plus
            // spacing plus the matching inset away from it; with none, 0.
            if(hasTopMax && hasBottomMax) {
                centerY  = (topY+bottomY)/2;
            } else if(hasTopMax && !hasBottomMax) {
                centerY  = topY + newSize.getHeight()/2 + spacing + nodeMargin.top;
            } else if(!hasTopMax && hasBottomMax) {
                centerY  = (bottomY - newSize.getHeight()/2) - spacing - nodeMargin.bottom;
            }
            double bandY = centerY;
            double bandWidth = (maxX-minX)*3;
            double bandHeight = newHeight;
            
            groups.dispose();
            return new LabelBounds(minX-(maxX-minX),bandY,bandWidth,bandHeight,new Point(center.getX(),centerY));
        } else { //labels at edges
            
            // Node tops are stored relative to the top of the label nodes' bounding box.
            NodeMap yMap = graph.createNodeMap();
            for (NodeCursor nc = labelInfo.getNodes(); nc.ok(); nc.next()) {
                Node n = nc.node();
                yMap.setDouble(n, graph.getLocation(n).getY()-nodesTop);
            }
            // Each selected edge with a preserved end yields a candidate y: direction 0 below a
            // preserved source, 1 above a preserved target; when both ends are preserved the
            // second wins, and other entries stay null.
            LabelShift[] shifts = new LabelShift[edges.size()];
            EdgeCursor ec = edges.edges();
            for(int i = 0;ec.ok();ec.next(),i++) {
                Edge e = ec.edge();
                if(selection != null && !selection.getBool(e)) {
                    continue;
                }
                if(preservedNodes.contains(e.source())) { //put the label below the edge
                    double shiftY = graph.getCenterY(e.source()) + (graph.getHeight(e.source()))/2 + spacing;
                    shiftY -= yMap.getDouble(e.target());
                    shifts[i] = new LabelShift(shiftY,(byte) 0);
                }
                if(preservedNodes.contains(e.target())) { //use the edge as a lower line ie put the label above the edge
                    double sourceHeight= graph.getHeight(e.source());
                    double shiftY = graph.getCenterY(e.target()) - (graph.getHeight(e.target()))/2 - spacing - sourceHeight;
                    shiftY -= yMap.getDouble(e.source());
                    shifts[i] = new LabelShift(shiftY,(byte) 1);
                }
            }
            graph.disposeNodeMap(yMap);
            int bestShifts = 0;
            double bestY = 0d;
            double bestNorth = height;
            double bestSouth = height;
            
            // For each candidate y, counts direction-1 shifts at or below it and direction-0
            // shifts at or above, tracking the nearest of each; the largest count wins, the first
            // on ties, and the nearest distances, at most the graph height, become the band's
            // north and south extents.
            for(int i=0;i < shifts.length;i++) {
                if(shifts[i] == null) {
                    continue;
                }
                double curY =  shifts[i].getY();
                int curShifts = 0;
                double curMaxSouth = height;
                double curMaxNorth = height;
                
                for(int j=0;j < shifts.length;j++) {
                    if(shifts[j] == null) {
                        continue;
                    }
                    if(shifts[j].getY() >= curY && shifts[j].getDirection() == 1) { /* lower edge*/
                        double d = shifts[j].getY() - curY;
                        if(d < curMaxSouth) {
                            curMaxSouth = d;
                        }
                        curShifts++;
                    }
                    if(shifts[j].getY() <= curY && shifts[j].getDirection() == 0) { /* upper edge*/
                        double d = curY - shifts[j].getY();
                        if(d < curMaxNorth) {
                            curMaxNorth = d;
                        }
                        curShifts++;
                    }
                }
                
                
                if(curShifts > bestShifts) {
                    bestShifts = curShifts;
                    bestY = curY;
                    bestNorth = curMaxNorth;
                    bestSouth = curMaxSouth;
                }
            }
            // With no candidates bestY is still 0 here and both extents remain the graph height.
            bestY += box.getHeight()/2d;
            
            // The band runs from bestY minus north to bestY plus south.
            return new LabelBounds(minX-(maxX-minX),bestY - bestNorth,(maxX-minX)*3,bestSouth + bestNorth,new Point(center.getX(),bestY));
        }
    }
}
