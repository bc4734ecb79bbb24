package garsavia;

import java.awt.Button;
import java.awt.Event;

/**
* Boto que, en premer-lo, demana al controlador la conversio
* de geodesiques a UTM.
*/
class EGeoButton extends Button{
	EGeoUtmCom Controller;
	EGeoButton(EGeoUtmCom controller,String texte){
		super(texte);
		Controller = controller;
	}
/**
 * Old AWT event hook; returning true stops the event reaching the parent container.
 */
public boolean action(Event evt, Object arg) {
   Controller.EGeotoUtm();
   return true;
}
}
