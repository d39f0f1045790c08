/*
 * Maps update events onto the owner ModeController's active state: type 3 sets it active, type 4
 * sets it inactive, and any other type is ignored.
 */
package app.graph;

class ModeListener implements app.event.UpdateListener {
    private final ModeController owner;

    ModeListener(ModeController controller) {
        this.owner = controller;
    }

    public void handleEvent(app.event.UpdateEvent event) {
        if (event.getType() == 3) {
            ModeController.setActive(this.owner, true);
            if (!Item.branchFlag) {
                return;
            }
        }

        if (event.getType() == 4) {
            ModeController.setActive(this.owner, false);
        }
    }
}
