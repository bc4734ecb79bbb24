/*
 * Drives the program's real window. open() runs EGeoUtm.main on the event thread and takes the
 * showing frame's first component as the converter panel. Helpers fill and read the geographic and
 * UTM fields and the status label, and press buttons by dispatching action events on the event
 * thread. Tests cover the labels in each language, the ellipsoid choice, conversions both ways
 * with known results, messages per language, and quitting. Quitting runs this class's main in a
 * child JVM because the program ends through System.exit.
 */
package garsavia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** One test a job, on the window that EGeoUtm.main opens. */
class EGeoUtmComTest {

  /**
   * The frame opened last. close() disposes of it after each test, and loops that open several
   * frames dispose each one before opening the next.
   */
  static Frame frame;

  /** Opens the program's window as its start does and returns the converter panel in it. */
  static EGeoUtmCom open(int idioma) throws Exception {
    // invokeAndWait returns after main has built and shown the frame. The search below then keeps
    // the last showing frame it meets.
    EventQueue.invokeAndWait(() -> EGeoUtm.main(new String[] {String.valueOf(idioma)}));
    for (Frame f : Frame.getFrames()) {
      if (f.isShowing()) {
        frame = f;
      }
    }
    // main adds the converter panel as the frame's only child, so it is component 0.
    return (EGeoUtmCom) frame.getComponent(0);
  }

  @AfterEach
  void close() {
    if (frame != null) frame.dispose();
  }

  /**
   * Depth-first walk of the component tree that collects every instance of the type, including
   * those inside nested containers.
   */
  static <T extends Component> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) found.add(type.cast(k));
      if (k instanceof Container) found.addAll(find((Container) k, type));
    }
    return found;
  }

  /** Presses the button as a user does: an action event on the event thread. */
  static void press(Container c, Class<? extends Button> type) throws Exception {
    // The first match is pressed. Waiting on the event thread makes the fields readable as soon as
    // this returns.
    Button b = find(c, type).get(0);
    EventQueue.invokeAndWait(() -> b.dispatchEvent(
        new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  /**
   * Field order is longitude degrees, minutes, seconds, then latitude degrees, minutes, seconds.
   */
  static void geo(EGeoUtmCom com, String... v) {
    EGeoPanel g = com.geoPanel;
    g.TDLo.setText(v[0]); g.TMLo.setText(v[1]); g.TSLo.setText(v[2]);
    g.TDLa.setText(v[3]); g.TMLa.setText(v[4]); g.TSLa.setText(v[5]);
  }

  static String[] geo(EGeoUtmCom com) {
    EGeoPanel g = com.geoPanel;
    return new String[] {g.TDLo.getText(), g.TMLo.getText(), g.TSLo.getText(),
        g.TDLa.getText(), g.TMLa.getText(), g.TSLa.getText()};
  }

  /**
   * Field order is easting, northing, zone, hemisphere letter.
   */
  static void utm(EGeoUtmCom com, String... v) {
    EUtmPanel u = com.utmPanel;
    u.TX.setText(v[0]); u.TY.setText(v[1]); u.TZone.setText(v[2]); u.THemi.setText(v[3]);
  }

  static String[] utm(EGeoUtmCom com) {
    EUtmPanel u = com.utmPanel;
    return new String[] {u.TX.getText(), u.TY.getText(), u.TZone.getText(), u.THemi.getText()};
  }

  static String status(EGeoUtmCom com) {
    return com.warPanel.Warning.getText();
  }

  /**
   * A zone 31 North point, 2°10'24.24" E and 41°23'6.36" N, whose WGS84 result is 430887.564,
   * 4581837.853.
   */
  static final String[] BARCELONA = {"2", "10", "24.24", "41", "23", "6.36"};

  @Test
  void opensInEachLanguage() throws Exception {
    // Per language: the ellipsoid title, the geographic panel title, the status title and the
    // convert button label.
    String[][] words = {{"El·lipsoide", "Geogràfiques", "Estat", "Convertir"},
        {"Elipsoide", "Geográficas", "Estado", "Convertir"},
        {"Ellipsoid", "Geographic", "Status", "Convert"}};
    for (int idioma = 1; idioma <= 3; idioma++) {
      EGeoUtmCom com = open(idioma);
      List<String> texts = new ArrayList<>();
      for (Label l : find(com, Label.class)) texts.add(l.getText());
      assertTrue(texts.contains(words[idioma - 1][0]), texts.toString());
      assertTrue(texts.contains(words[idioma - 1][1]), texts.toString());
      assertTrue(texts.contains(words[idioma - 1][2]), texts.toString());
      assertEquals(words[idioma - 1][3], find(com, EGeoButton.class).get(0).getLabel());
      assertEquals(1, find(com, QuitButton.class).size());
      frame.dispose();
    }
    // Built with true, the panel has no quit button. main builds it with false, and the window
    // then has one.
    assertEquals(0, find(new EGeoUtmCom(true, 3), QuitButton.class).size());
  }

  @Test
  void choosesTheEllipsoid() throws Exception {
    EGeoUtmCom com = open(3);
    geo(com, BARCELONA);
    // Items 0 and 2 are WGS84 and Hayford 1924. A user ellipsoid given Hayford's A and 1/f must
    // reproduce item 2's result.
    com.elipsoide.CEli.select(0);
    press(com, EGeoButton.class);
    assertArrayEquals(new String[] {"430887.564", "4581837.853", "31", "N"}, utm(com));
    com.elipsoide.CEli.select(2);
    press(com, EGeoButton.class);
    assertArrayEquals(new String[] {"430884.416", "4581918.220", "31", "N"}, utm(com));
    com.elipsoide.CEli.select(3);
    com.elipsoide.TA.setText("6378388");
    com.elipsoide.TInvf.setText("297");
    press(com, EGeoButton.class);
    assertArrayEquals(new String[] {"430884.416", "4581918.220", "31", "N"}, utm(com));
    // A non-numeric A leaves its message and fills all four UTM fields with stars.
    com.elipsoide.TA.setText("abc");
    press(com, EGeoButton.class);
    assertTrue(status(com).startsWith("Invalid user ellipsoid's semimajor axis (A)."));
    assertArrayEquals(new String[] {"****", "****", "**", "*"}, utm(com));
  }

  @Test
  void convertsGeographicToUtm() throws Exception {
    EGeoUtmCom com = open(3);
    geo(com, BARCELONA);
    press(com, EGeoButton.class);
    assertArrayEquals(new String[] {"430887.564", "4581837.853", "31", "N"}, utm(com));
    assertEquals("Done", status(com));
    // At 70.5° W, floor((-70.5+180)/6)+1 = 19, and the negative latitude makes the hemisphere S.
    geo(com, "-70", "30", "0", "-33", "24", "0");
    press(com, EGeoButton.class);
    assertArrayEquals(new String[] {"360505.620", "6303362.288", "19", "S"}, utm(com));
    // 85° N lies beyond the 84° limit, so no UTM value is shown.
    geo(com, "0", "0", "0", "85", "0", "0");
    press(com, EGeoButton.class);
    assertTrue(status(com).startsWith("Latitude out of range.\nValid range (-80"));
    assertArrayEquals(new String[] {"****", "****", "**", "*"}, utm(com));
  }

  @Test
  void convertsUtmToGeographic() throws Exception {
    EGeoUtmCom com = open(3);
    utm(com, "430887.564", "4581837.853", "31", "N");
    press(com, EUtmButton.class);
    // Seconds return with four decimals, and the inputs converted above come back exactly at that
    // precision.
    assertArrayEquals(new String[] {"2", "10", "24.2400", "41", "23", "6.3600"}, geo(com));
    utm(com, "360505.620", "6303362.288", "19", "S");
    press(com, EUtmButton.class);
    assertArrayEquals(new String[] {"-70", "30", "0.0000", "-33", "24", "0.0000"}, geo(com));
    utm(com, "430887.564", "4581837.853", "61", "N");
    press(com, EUtmButton.class);
    assertTrue(status(com).startsWith("Invalid Zone."));
    utm(com, "430887.564", "4581837.853", "31", "X");
    press(com, EUtmButton.class);
    assertTrue(status(com).startsWith("Invalid Hemisphere."));
    // After a failed UTM conversion the geographic fields show stars in place of degrees, minutes
    // and seconds.
    assertArrayEquals(new String[] {"***", "**", "***", "***", "**", "***"}, geo(com));
  }

  @Test
  void showsEachMessageInTheChosenLanguage() throws Exception {
    String[][] texts = {{"Fus incorrecte.", "Conversió realitzada"},
        {"Huso incorrecto.", "Conversión realizada"}, {"Invalid Zone.", "Done"}};
    for (int idioma = 1; idioma <= 3; idioma++) {
      EGeoUtmCom com = open(idioma);
      // Zone 99 fails, then a valid conversion shows the done text, each in the panel's language.
      utm(com, "430887.564", "4581837.853", "99", "N");
      press(com, EUtmButton.class);
      assertTrue(status(com).startsWith(texts[idioma - 1][0]), status(com));
      assertArrayEquals(new String[] {"***", "**", "***", "***", "**", "***"}, geo(com));
      utm(com, "430887.564", "4581837.853", "31", "N");
      press(com, EUtmButton.class);
      assertEquals(texts[idioma - 1][1], status(com));
      frame.dispose();
    }
  }

  /** Run in a child JVM by the quit test: opens the window, then quits it the way args[0] says. */
  public static void main(String[] args) throws Exception {
    EGeoUtmCom com = open(1);
    // "button" quits through the quit button, and anything else sends the window a closing event.
    if (args[0].equals("button")) {
      press(com, QuitButton.class);
    } else {
      EventQueue.invokeAndWait(() -> frame.dispatchEvent(
          new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    }
    // Exit code 3 appears only if the program did not end the JVM within 10 seconds.
    Thread.sleep(10000);
    System.exit(3);
  }

  @Test
  void quitsByTheButtonAndByClosingTheWindow() throws Exception {
    for (String how : new String[] {"button", "close"}) {
      // Runs this class's main with the same java binary and class path. Inherited IO shows the
      // child's output here.
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
          System.getProperty("java.class.path"), EGeoUtmComTest.class.getName(), how)
          .inheritIO().start();
      // The child must end within 60 seconds with code 0, which the program's own exit gives, not
      // the fallback 3.
      assertTrue(p.waitFor(60, TimeUnit.SECONDS));
      assertEquals(0, p.exitValue());
    }
  }
}
