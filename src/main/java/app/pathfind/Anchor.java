package app.pathfind;

import app.geom.Rect;
import app.label.PlacedCandidate;

/**
 * An entry of the sweep that {@link PairRelaxer} reads. Kind 2 is a candidate of a label of the
 * element target; kind 0 is the node target with its box point, kind 3 a node target that a
 * candidate is attached to, any other kind the edge target with its area. The partner is what a
 * candidate is checked against besides the pair.
 */
class Anchor {
    private final int kind;
    private final PlacedCandidate node;
    private final Object target;
    private final Rect point;
    private final Object area;
    private final Object partner;

    Anchor(int kind, PlacedCandidate node, Object target, Rect point, Object area, Object partner) {
        this.kind = kind;
        this.node = node;
        this.target = target;
        this.point = point;
        this.area = area;
        this.partner = partner;
    }

    int getKind() {
        return kind;
    }

    PlacedCandidate getNode() {
        return node;
    }

    Object getTarget() {
        return target;
    }

    Rect getPoint() {
        return point;
    }

    Object getArea() {
        return area;
    }

    Object getPartner() {
        return partner;
    }
}
