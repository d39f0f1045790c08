package L.J;

/**
 * A node label whose box, model and parameter are set one by one.
 */
public class q implements SA {
    private L.e.J box;
    private F model;
    private Object parameter;

    public L.e.r W() {
        return new L.e.r(box.getBounds());
    }

    public L.e.J W_10() {
        return box;
    }

    public F W_4() {
        return model;
    }

    public Object W_9() {
        return parameter;
    }

    public void W(Object parameter) {
        this.parameter = parameter;
    }

    /**
     * The label gets a box of its own, placed like the given one.
     */
    public void W(L.e.J box) {
        this.box = new L.e.J(box);
    }

    public void W(F model) {
        this.model = model;
    }
}
