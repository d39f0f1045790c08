package app.labels;

import app.geom.Insets2D;
import app.geom.Point2D2;
import app.geom.Size;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeVisitor;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeIndexMap;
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
     * With clip, placement is done by SideLayout. Without it, a single line is returned at the
     * anchor's y, stretched one box width past each side. For example, x 0..100 gives -100..200.
     */
    public SortedSet computePositions(LayoutGraph graph, EdgeLabelSet labelInfo, Set preservedEdges, Size p0, boolean clip) {
        LabelBounds restrictions = computeBounds(graph,labelInfo,preservedEdges,labelInfo.getEdges(),p0);
        if(clip) {
            return SideLayout.place(graph,labelInfo,restrictions,p0,true,spacing);
        }
        SortedSet ret = new TreeSet(NodeVisitor.ORDER);
        Rectangle rec = graph.getBoundingBox();
        double minX =  rec.getMinX();
        double maxX =  rec.getMaxX();
        ret.add(new NodeVisitor(new Size(minX-(maxX-minX),restrictions.getAnchor().getY()),new Size(maxX+(maxX-minX),restrictions.getAnchor().getY()),0));
        return ret;
    }
    
    
    /**
     * The result spans three times the graph width, starting one width left of minX.
     */
    private LabelBounds computeBounds(LayoutGraph graph, EdgeLabelSet labelInfo, Set preservedEdges, EdgeVisitor edges, Size p0) {
        Rectangle bbox = graph.getBoundingBox();
        double minX = bbox.getMinX();
        double maxX = bbox.getMaxX();
        double minY = bbox.getMinY();
        double topY = minY;
        double maxY = bbox.getMaxY();
        double bottomY = maxY;
        double height = maxY-minY; 
        
        Rectangle2D box = LayoutTools.getBoundingBox(graph,labelInfo.getNodes());
        double minN = box.getMinY();
        DataProvider mrp = graph.getDataProvider(LabelKeys.EDGE_SELECTION_KEY);
        // Selected incoming edges push topY down to the lowest source centre below minY. Selected
        // outgoing edges pull bottomY up to the highest target centre above maxY.
        if(labelInfo.isAtNode()) { //labels at nodes
            GroupHierarchy router = new GroupHierarchy(graph);
            Node v = labelInfo.getNode();
            EdgeVisitor incoming = router.getIncomingEdges(v);
            EdgeVisitor outgoing = router.getOutgoingEdges(v);
            if((incoming == null || incoming.size() == 0) && (outgoing == null || outgoing.size() == 0)) {
                incoming.addAll(v.inEdges());
                outgoing.addAll(v.outEdges());
            }
            boolean hasTopMax = false;
            for (EdgeCursor ic = incoming.edges(); ic.ok(); ic.next()) {
                Edge e = ic.edge();
                if(mrp != null && mrp.getBool(e) && graph.getCenterY(e.source()) > topY) {
                    topY = graph.getCenterY(e.source());
                    hasTopMax = true;
                }
            }
            boolean hasBottomMax = false;
            for (EdgeCursor og = outgoing.edges(); og.ok(); og.next()) {
                Edge e = og.edge();
                if(mrp != null && mrp.getBool(e) && graph.getCenterY(e.target()) < bottomY) {
                    bottomY = graph.getCenterY(e.target());
                    hasBottomMax = true;
                }
            }
            double centerY = 0d;
            double mh = 0d;
            Point2D2 y0 = graph.getSize(v);
            // default if one side is free
            mh = y0.getHeight();
            // The height becomes the gap only when both sides are constrained, and it never drops
            // below the node's own height.
            if(hasTopMax && hasBottomMax) {
                mh = bottomY-topY;
            }
            mh = Math.max(y0.getHeight(),mh);
            Point2D2 vw = new Point2D2(y0.getWidth(),mh);
            graph.setSize(v,vw.getWidth(),vw.getHeight());
            graph.setSize(v,vw.getWidth(),vw.getHeight());
            
            // Requires a provider under INSETS_KEY.
            DataProvider nodeInsets = graph.getDataProvider(GroupKeys.INSETS_KEY);
            Insets2D nodeMargin = Insets2D.from(nodeInsets.get(v));
            if(hasTopMax && hasBottomMax) {
                centerY  = (topY+bottomY)/2;
            } else if(hasTopMax && !hasBottomMax) {
                centerY  = topY + vw.getHeight()/2 + spacing + nodeMargin.top;
            } else if(!hasTopMax && hasBottomMax) {
                centerY  = (bottomY - vw.getHeight()/2) - spacing - nodeMargin.bottom;
            }
            double minY2 = centerY;
            double width2 = (maxX-minX)*3;
            double height2 = mh;
            
            router.dispose();
            return new LabelBounds(minX-(maxX-minX),minY2,width2,height2,new Size(p0.getX(),centerY));
        } else { //labels at edges
            
            // Node y positions are stored relative to the top of the labelled nodes' box.
            NodeIndexMap yMap = graph.createNodeMap();
            for (NodeCursor nc = labelInfo.getNodes(); nc.ok(); nc.next()) {
                Node n = nc.node();
                yMap.setDouble(n, graph.getLocation(n).getY()-minN);
            }
            LabelShift[] labelYs = new LabelShift[edges.size()];
            EdgeCursor ec = edges.edges();
            for(int i = 0;ec.ok();ec.next(),i++) {
                Edge e = ec.edge();
                // Unselected edges leave a null slot, which the later loops skip.
                if(mrp != null && !mrp.getBool(e)) {
                    continue;
                }
                if(preservedEdges.contains(e.source())) { //put the label below the edge
                    double lM = graph.getCenterY(e.source()) + (graph.getHeight(e.source()))/2 + spacing;
                    lM -= yMap.getDouble(e.target());
                    labelYs[i] = new LabelShift(lM,(byte) 0);
                }
                // When both ends are preserved, this shift replaces the one above. The source
                // height is subtracted as well.
                if(preservedEdges.contains(e.target())) { //use the edge as a lower line ie put the label above the edge
                    double h= graph.getHeight(e.source());
                    double lM = graph.getCenterY(e.target()) - (graph.getHeight(e.target()))/2 - spacing - h;
                    lM -= yMap.getDouble(e.source());
                    labelYs[i] = new LabelShift(lM,(byte) 1);
                }
            }
            graph.disposeNodeMap(yMap);
            int count = 0;
            double bestY = 0d;
            double bestNorth = height;
            double bestSouth = height;
            
            // Each shift is tried as the band's y. The candidate with the most shifts bounding it
            // wins, and on a tie the earliest is kept; the shift itself counts. Distances start at
            // the graph height.
            for(int i=0;i < labelYs.length;i++) {
                if(labelYs[i] == null) {
                    continue;
                }
                double curY =  labelYs[i].getY();
                int curShifts = 0;
                double curMaxNorth = height;
                double curMaxSouth = height;
                
                for(int j=0;j < labelYs.length;j++) {
                    if(labelYs[j] == null) {
                        continue;
                    }
                    if(labelYs[j].getY() >= curY && labelYs[j].getDirection() == 1) { /* lower edge*/
                        double d = labelYs[j].getY() - curY;
                        if(d < curMaxNorth) {
                            curMaxNorth = d;
                        }
                        curShifts++;
                    }
                    if(labelYs[j].getY() <= curY && labelYs[j].getDirection() == 0) { /* upper edge*/
                        double d = curY - labelYs[j].getY();
                        if(d < curMaxSouth) {
                            curMaxSouth = d;
                        }
                        curShifts++;
                    }
                }
                
                
                if(curShifts > count) {
                    count = curShifts;
                    bestY = curY;
                    bestNorth = curMaxSouth;
                    bestSouth = curMaxNorth;
                }
            }
            // Converts back from the box-relative y by adding half the labelled box's height.
            bestY += box.getHeight()/2d;
            
            return new LabelBounds(minX-(maxX-minX),bestY - bestNorth,(maxX-minX)*3,bestSouth + bestNorth,new Size(p0.getX(),bestY));
        }
    }
}
