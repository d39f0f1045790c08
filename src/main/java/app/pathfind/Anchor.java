package app.pathfind;

import app.geom.Rect;
import app.label.PlacedCandidate;

/**
 * An entry of the sweep that {@link PairRelaxer} reads. Kind 2 is a candidate of a label of the
 * element target; kind 0 is the node target with its box, kind 3 a node target that a
 * candidate is attached to, any other kind the edge target with its area. The partner is what a
 * candidate is checked against besides the pair.
 */
class Anchor {
    private final int kind;
    private final PlacedCandidate candidate;
    private final Object target;
    private final Rect box;
    private final Object area;
    private final Object partner;

    /**
     * Fields that do not apply to the kind are left null; the candidate anchors made by RouteBase
     * carry only kind 2, the candidate and its element.
     */
    Anchor(int kind, PlacedCandidate candidate, Object target, Rect box, Object area, Object partner) {
        this.kind = kind;
        this.candidate = candidate;
        this.target = target;
        this.box = box;
        this.area = area;
        this.partner = partner;
    }

    int getKind() {
        return kind;
    }

    PlacedCandidate getCandidate() {
        return candidate;
    }

    Object getTarget() {
        return target;
    }

    Rect getBox() {
        return box;
    }

    Object getArea() {
        return area;
    }

    Object getPartner() {
        return partner;
    }
}
