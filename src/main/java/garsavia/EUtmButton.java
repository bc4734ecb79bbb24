/*
 * The UTM panel's button. Its AWT action runs the controller's UTM-to-geographic conversion and
 * returns true.
 */
package garsavia;

import java.awt.Button;
import java.awt.Event;

class EUtmButton extends Button {

  EGeoUtmCom Controller;

  EUtmButton(EGeoUtmCom EGUController, String label) {
    super(label);
    Controller = EGUController;
  }

  public boolean action(Event evt, Object what) {
    Controller.EUtmtoGeo();
    return true;
  }
}
