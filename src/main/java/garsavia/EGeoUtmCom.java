/*
 * Lays out the ellipsoid, UTM, geographic and warning panels in one column, plus a button panel
 * outside applets, and runs both coordinate conversions between them. The UTM and geographic
 * panels receive this object and read its language code while they are built. The UTM panel's
 * button calls EUtmtoGeo. Each conversion reads the ellipsoid, feeds it to refeli, reads and
 * checks the source panel, runs a converter with refeli.Elipar and writes the other panel. A
 * nonzero Ier at any stage becomes a msgertrn message in the warning panel and asterisks in the
 * target panel.
 */
package garsavia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public class EGeoUtmCom extends Panel {

  /**
   * butPanel stays null when the object is built for an applet.
   */
  ButPanel butPanel;
  MWarningPanel warPanel;
  EUtmPanel utmPanel;
  EGeoPanel geoPanel;
  ElipsoidPanel elipsoide;
  EComMesgTrans msgertrn;

  /**
   * refeli is prepared once by set in the constructor and then given the ellipsoid by go on every
   * conversion; its Elipar feeds both converters.
   */
  IRefEli refeli = new IRefEli();
  GeoUtm geoutm = new GeoUtm();
  UtmGeo utmgeo = new UtmGeo();

  boolean inapplet;

  GridBagConstraints c;

  GridBagLayout gridbag;

  int idioma;

  /**
   * When inApplet is true the button panel is neither created nor added.
   */
  public EGeoUtmCom(boolean inApplet, int IDio) {

    inapplet = inApplet;
    // idioma must be stored before EUtmPanel and EGeoPanel are built, because their constructors
    // call idioma() to choose their labels.
    idioma = IDio;

    refeli.set();

    c = new GridBagConstraints();
    c.insets = new Insets(5, 5, 5, 5);
    gridbag = new GridBagLayout();
    c.weightx = 0;
    // REMAINDER width puts each child on its own row, so the panels stack in the order they are
    // added.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    setLayout(gridbag);

    elipsoide = new ElipsoidPanel(idioma);
    utmPanel = new EUtmPanel(this);
    geoPanel = new EGeoPanel(this);
    warPanel = new MWarningPanel(idioma);
    msgertrn = new EComMesgTrans(idioma);
    if(!inapplet){
      butPanel = new ButPanel();
    }

    gridbag.setConstraints(elipsoide,c);
    add(elipsoide);
    gridbag.setConstraints(utmPanel,c);
    add(utmPanel);
    gridbag.setConstraints(geoPanel,c);
    add(geoPanel);
    gridbag.setConstraints(warPanel,c);
    add(warPanel);
    if(!inapplet){
      gridbag.setConstraints(butPanel,c);
      add(butPanel);
    }

    validate();
  }

  /**
   * Each stage sets an Ier field that is checked at once. The first nonzero one is mapped to a
   * message number and printed, and the geographic fields are set to asterisks before returning,
   * so later stages never run on bad input.
   */
  void EUtmtoGeo() {
    int[] Idatum = new int[3];
    double[] Rpar = new double[3];
    UTMPoint ppp = new UTMPoint();
    GeoPoint ggg = new GeoPoint();
    ELIPoint elip = new ELIPoint();
    String mesg;

    elip = elipsoide.getValue();
    if(elipsoide.Ier != 0) {
      switch (elipsoide.Ier) {
        case 1:
          mesg = msgertrn.getValue(20);
          break;
        case 2:
          mesg = msgertrn.getValue(21);
          break;
        // Ellipsoid code 3 reuses message 8, the same message as geographic panel code 17 in
        // EGeotoUtm.
        case 3:
          mesg = msgertrn.getValue(8);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      geoPanel.setNoValue();
      return;
    }

    refeli.go(elip);
    if(refeli.Ier != 0) {
      switch (refeli.Ier) {
        case 1:
          mesg = msgertrn.getValue(20);
          break;
        case 2:
          mesg = msgertrn.getValue(21);
          break;
        case 3:
          mesg = msgertrn.getValue(22);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      geoPanel.setNoValue();
      return;
    }

    ppp = utmPanel.getValue();
    if(utmPanel.Ier != 0) {
      switch (utmPanel.Ier) {
        case 10:
          mesg = msgertrn.getValue(30);
          break;
        case 11:
          mesg = msgertrn.getValue(31);
          break;
        // UTM panel code 13 covers both a zone that does not parse and a zone outside 1 to 60.
        case 13:
          mesg = msgertrn.getValue(33);
          break;
        case 14:
          mesg = msgertrn.getValue(34);
          break;
        case 20:
          mesg = msgertrn.getValue(40);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      geoPanel.setNoValue();
      return;
    }

    // Only indexes 1 and 2 of Idatum and Rpar are filled here; index 0 keeps its default of zero.
    Idatum[1] = ppp.Zone;
    Idatum[2] = ppp.Hemisphere;
    Rpar[1] = ppp.X;
    Rpar[2] = ppp.Y;

    utmgeo.set(refeli.Elipar, Idatum, Rpar);
    utmgeo.go();
    if(utmgeo.Ier != 0) {
      mesg = msgertrn.getValue(50);
      warPanel.printError(mesg);
      geoPanel.setNoValue();
      return;
    }

    // Ge[1] and Ge[2] from the converter go through Ra2De.go to form the angles; setValue then
    // normalizes them for display.
    ggg.Longitude = Ra2De.go(utmgeo.Ge[1]);
    ggg.Latitude = Ra2De.go(utmgeo.Ge[2]);
    geoPanel.setValue(ggg);
    // The warning is cleared only after the result has been written.
    warPanel.noError();
  }

  /**
   * Follows the same stage order and error handling as EUtmtoGeo, adds range checks on the parsed
   * angles, and sets the UTM fields to asterisks on failure.
   */
  void EGeotoUtm() {
    double[] Rpar = new double[4];
    int[] Idatum = new int[3];
    // Idatum[2] is preset to 2. Zone and hemisphere are not taken from the UTM panel here but read
    // back from Iopar after go.
    Idatum[2] = 2;
    GeoPoint ggg = new GeoPoint();
    UTMPoint ppp = new UTMPoint();
    ELIPoint elip = new ELIPoint();
    int retorn;
    String mesg;

    elip = elipsoide.getValue();
    if(elipsoide.Ier != 0) {
      switch (elipsoide.Ier) {
        case 1:
          mesg = msgertrn.getValue(20);
          break;
        case 2:
          mesg = msgertrn.getValue(21);
          break;
        case 3:
          mesg = msgertrn.getValue(8);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      utmPanel.setNoValue();
      return;
    }

    refeli.go(elip);
    if(refeli.Ier != 0) {
      switch (refeli.Ier) {
        case 1:
          mesg = msgertrn.getValue(20);
          break;
        case 2:
          mesg = msgertrn.getValue(21);
          break;
        case 3:
          mesg = msgertrn.getValue(22);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      utmPanel.setNoValue();
      return;
    }

    ggg = geoPanel.getValue();
    if(geoPanel.Ier != 0) {
      switch (geoPanel.Ier) {
        case 10:
          mesg = msgertrn.getValue(1);
          break;
        case 11:
          mesg = msgertrn.getValue(2);
          break;
        case 12:
          mesg = msgertrn.getValue(3);
          break;
        case 13:
          mesg = msgertrn.getValue(4);
          break;
        case 14:
          mesg = msgertrn.getValue(5);
          break;
        case 15:
          mesg = msgertrn.getValue(6);
          break;
        case 16:
          mesg = msgertrn.getValue(7);
          break;
        case 17:
          mesg = msgertrn.getValue(8);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      utmPanel.setNoValue();
      return;
    }

    // The range checks run only after parsing has succeeded. Return codes 1 and 3 reuse the
    // message for geographic panel code 11, and codes 2, 4 and 5 reuse the one for code 12.
    retorn = ggg.Longitude.ValidateLon();
    if(retorn != 0) {
      switch (retorn) {
        case 1:
        case 3:
          mesg = msgertrn.getValue(2);
          break;
        case 2:
        case 4:
        case 5:
          mesg = msgertrn.getValue(3);
          break;
        case 10:
          mesg = msgertrn.getValue(60);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      utmPanel.setNoValue();
      return;
    }

    // Latitude codes map the same way, onto the messages for geographic panel codes 14 and 15;
    // code 15 maps to message 65.
    retorn = ggg.Latitude.ValidateLat();
    if(retorn != 0) {
      switch (retorn) {
        case 1:
        case 3:
          mesg = msgertrn.getValue(5);
          break;
        case 2:
        case 4:
        case 5:
          mesg = msgertrn.getValue(6);
          break;
        case 15:
          mesg = msgertrn.getValue(65);
          break;
        default:
          mesg = msgertrn.getValue(0);
          break;
      }
      warPanel.printError(mesg);
      utmPanel.setNoValue();
      return;
    }

    // Rpar has four slots, but only indexes 1 and 2 are set, each to an angle's ToRadians value.
    Rpar[1] = ggg.Longitude.ToRadians();
    Rpar[2] = ggg.Latitude.ToRadians();

    geoutm.set(refeli.Elipar, Idatum, Rpar);
    geoutm.go();
    if(geoutm.Ier != 0) {
      mesg = msgertrn.getValue(55);
      warPanel.printError(mesg);
      utmPanel.setNoValue();
      return;
    }

    // Pr[1], Pr[2], Iopar[1] and Iopar[2] of the converter give the X, Y, Zone and Hemisphere of
    // the result.
    ppp.X = geoutm.Pr[1];
    ppp.Y = geoutm.Pr[2];
    ppp.Zone = geoutm.Iopar[1];
    ppp.Hemisphere = geoutm.Iopar[2];

    utmPanel.setValue(ppp);
    warPanel.noError();
  }

  /**
   * Draws a one-pixel border; width - 1 and height - 1 keep the right and bottom edges inside the
   * component.
   */
  public void paint(Graphics g) {
    Dimension dims = getSize();
    g.drawRect(0, 0, dims.width - 1, dims.height - 1);
  }

  /**
   * The older AWT insets hook; its 5-pixel margin keeps the children clear of the border drawn in
   * paint.
   */
  public Insets insets() {
    return new Insets(5, 5, 5, 5);
  }

  /**
   * Read by the child panel constructors to choose their labels.
   */
  public int idioma() {
    return idioma;
  }
}
