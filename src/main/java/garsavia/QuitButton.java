package garsavia;

import java.awt.Button;
import java.awt.Event;

class QuitButton extends Button {

    QuitButton() {
        super("Sortir");
    }

    // Exits the application when the button is pressed.
    public boolean action(Event event, Object ob) {
        // This ends the whole Java process, not just the window, so the return below is never
        // reached.
        System.exit(0);
        return true;
    }
}
