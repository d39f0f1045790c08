package app.graph;

/**
 * Active between the begin (type 3) and end (type 4) events that its {@link ModeListener} hears.
 */
class ModeController {
    private boolean active;

    static void setActive(ModeController controller, boolean active) {
        controller.active = active;
    }
}
