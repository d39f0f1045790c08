/*
 * Handles a choice or edit in the zoom combo box. Index 0 and index 1 trigger the owner's two
 * preset handlers; any other entry is read as a percentage and stored in the zoom model in tenths
 * of a percent.
 */
package app.graph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener {
    private final ZoomControl owner;

    ZoomComboListener(ZoomControl owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        String text;
        boolean altFlow = Item.altFlow;

        if (ZoomControl.comboOf(owner).getSelectedIndex() == 0) {
            owner.firstPresetSelected();
            if (!altFlow)
                return;
        }
        if (ZoomControl.comboOf(owner).getSelectedIndex() == 1) {
            owner.secondPresetSelected();
            if (!altFlow)
                return;
        }

        text = ZoomControl.comboOf(owner).getSelectedItem().toString().trim();
        // remove the % char from the text
        if (text.indexOf('%') > 0) {
            text = text.substring(0, text.indexOf('%')).trim();
        }

        try {
            double newZoom = Double.parseDouble(text); // throws for non-numeric text
            // Example: 150.5 becomes level 1505, while 12.34 becomes 123 because the cast
            // truncates.
            ZoomControl.zoomModelOf(owner).setZoomLevel((int)(newZoom * 10));
        } catch (Exception ex) {
            // reset combo box
            int actualZoom = ZoomControl.zoomModelOf(owner).getZoomLevel();
            // Shows the current level back as a percentage, for example level 1505 as "150.5%",
            // replacing the unparseable text.
            String s = actualZoom / 10 + "." + actualZoom % 10 + "%";
            ZoomControl.comboOf(owner).setSelectedItem(s);
        }
    }
}
