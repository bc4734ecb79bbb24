package garsavia;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Start of the program: a frame holding the converter panel. The first argument is the language,
 * 1 Catalan, 2 Spanish, 3 English; none given means 1.
 */
public class EGeoUtm {

  public static void main(String[] args) {
    int idioma = 1;
    if (args.length > 0) {
      idioma = Integer.parseInt(args[0]);
    }
    Frame frame = new Frame("Geo - UTM");
    // Closing the window ends the program, as the quit button does.
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.add(new EGeoUtmCom(false, idioma));
    frame.pack();
    frame.setVisible(true);
  }
}
