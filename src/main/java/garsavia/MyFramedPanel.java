package garsavia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Panel amb un marc d'un pixel a la vora i un marge interior de 5 pixels, com EGeoUtmCom.
 */
public class MyFramedPanel extends Panel {

  public void paint(Graphics g) {
    Dimension dims = getSize();
    g.drawRect(0, 0, dims.width - 1, dims.height - 1);
  }

  public Insets insets() {
    return new Insets(5, 5, 5, 5);
  }
}
