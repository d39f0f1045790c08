package app.graph;

class ModeListener implements app.event.UpdateListener {
    private final ModeController owner;

    ModeListener(ModeController h) {
        this.owner = h;
    }

    public void handleEvent(app.event.UpdateEvent m) {
        // Type 3 marks the owner active and type 4 inactive; other types change nothing.
        if (m.getType() == 3) {
            ModeController.setActive(this.owner, true);
            if (!Item.branchFlag) {
                return;
            }
        }

        if (m.getType() == 4) {
            ModeController.setActive(this.owner, false);
        }
    }
}
