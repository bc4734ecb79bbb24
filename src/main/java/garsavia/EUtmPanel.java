/*
 * Builds a framed AWT panel for a UTM point: X and Y fields, a hemisphere letter and a zone
 * number, with localized labels and a button that starts the controller's UTM-to-geographic
 * conversion. getValue parses and checks the fields and leaves a code in Ier for EGeoUtmCom to
 * inspect. setValue shows a converted point, and setNoValue fills the fields with asterisks after
 * a failed conversion.
 */
package garsavia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

public class EUtmPanel extends MyFramedPanel {

  EGeoUtmCom Controller;

  TextField TX, TY, TZone, THemi;

  /**
   * Result code of the last getValue call: 0 on success, 10 or 11 for a rejected X or Y, 13 for a
   * rejected or out-of-range zone, 14 if conversion throws, and 20 for an unknown hemisphere
   * letter.
   */
  public int Ier;

  public EUtmPanel(EGeoUtmCom EGUController) {

    Controller = EGUController;

    int idioma = Controller.idioma();

    String Titol;
    String SX, SY, SHemi, SZone;
    String TextBut;

    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 0, 2, 0);
    GridBagLayout gridbag = new GridBagLayout();
    setLayout(gridbag);
    c.fill = GridBagConstraints.HORIZONTAL;

    // Any language code other than 1, 2 or 3 uses the same strings as case 1.
    switch(idioma) {
      case 1:
        Titol = "UTM";
        SX = "Est:";
        SY = " Nord:";
        SHemi = "Hemisferi:";
        SZone = " Fus:";
        TextBut = "Convertir";
        break;
      case 2:
        Titol = "UTM";
        SX = "Este:";
        SY = " Norte:";
        SHemi = "Hemisferio:";
        SZone = " Huso:";
        TextBut = "Convertir";
        break;
      case 3:
        Titol = "UTM";
        SX = "Easting:";
        SY = " Northing:";
        SHemi = "Hemisphere:";
        SZone = " Zone:";
        TextBut = "Convert";
        break;
      default:
        Titol = "UTM";
        SX = "Est:";
        SY = " Nord:";
        SHemi = "Hemisferi:";
        SZone = " Fus:";
        TextBut = "Convertir";
        break;
    }

    CenterPanel LabelUtm = new CenterPanel(Titol);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(LabelUtm,c);
    add(LabelUtm);

    Label lab2 = new Label(SX);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(lab2,c);
    add(lab2);

    // X spans three cells and Y takes the rest of the row, so the second row reads label, X,
    // label, Y.
    TX = new TextField("0.0",8);
    c.weightx = 0;
    c.gridwidth = 3;
    gridbag.setConstraints(TX,c);
    add(TX);

    Label lab3 = new Label(SY);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(lab3,c);
    add(lab3);

    TY = new TextField("0.0",8);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(TY,c);
    add(TY);

    // Third row: the hemisphere label over two cells, an empty spacer, the hemisphere field, the
    // zone label and field, another spacer, then the button in the remaining cells.
    Label lab5 = new Label(SHemi);
    c.weightx = 0;
    c.gridwidth = 2;
    gridbag.setConstraints(lab5,c);
    add(lab5);

    Label lab6 = new Label("");
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(lab6,c);
    add(lab6);

    THemi = new TextField("N",1);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(THemi,c);
    add(THemi);

    Label lab4 = new Label(SZone, Label.CENTER);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(lab4,c);
    add(lab4);

    TZone = new TextField("31",2);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(TZone,c);
    add(TZone);

    Label lab7 = new Label("");
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(lab7,c);
    add(lab7);

    EUtmButton ButOk = new EUtmButton(Controller, TextBut);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(ButOk,c);
    add(ButOk);
  }

  /**
   * Checks the fields in the order X, Y, zone, then converts them, then tests the hemisphere and
   * the zone range. pp is returned on every path, so callers must check Ier first.
   */
  public UTMPoint getValue() {
    UTMPoint pp = new UTMPoint();
    Ier = 0;

    if (!VerNum.parseDouble(TX.getText())) {
      Ier = 10;
      return pp;
    }

    if (!VerNum.parseDouble(TY.getText())) {
      Ier = 11;
      return pp;
    }

    if (!VerNum.parseInt(TZone.getText())) {
      Ier = 13;
      return pp;
    }

    try {
      pp.X = new Double(TX.getText());
      pp.Y = new Double(TY.getText());
      pp.Zone = new Integer(TZone.getText());
    }
    catch (NumberFormatException e) {
      Ier = 14;
      return pp;
    }

    boolean err;
    String HHe = THemi.getText();
    // The whole text must be exactly n, N, s or S: for example, "N " with a trailing space or
    // "North" gives Ier 20. North maps to 0 and south maps to 1.
    if (HHe.equals("n") | HHe.equals("N")) {
      pp.Hemisphere = 0;
    }
    else {
      if (HHe.equals("s") | HHe.equals("S")) {
        pp.Hemisphere = 1;
      }
      else {
        Ier = 20;
        return pp;
      }
    }

    // The zone must lie in 1 to 60. For example, 0 or 61 parse fine but still give Ier 13, the
    // same code as a zone that does not parse.
    err = pp.Zone < 1;
    err = err | pp.Zone > 60;

    if (err) {
      Ier = 13;
      return pp;
    }
    else {
        return pp;
    }
  }

  /**
   * X and Y are shown with precision 3. Hemisphere 0 shows N and any other value shows S, the
   * inverse of the mapping in getValue.
   */
  public void setValue(UTMPoint pp) {
    TX.setText(Mutil.double2String(pp.X, 3));
    TY.setText(Mutil.double2String(pp.Y, 3));
    TZone.setText(String.valueOf(pp.Zone));
    if(pp.Hemisphere == 0) {
      THemi.setText("N");
    }
    else {
       THemi.setText("S");
    }
  }

  /**
   * The controller calls this when EGeotoUtm fails, so no earlier result stays on screen.
   */
  public void setNoValue() {
    TX.setText("****");
    TY.setText("****");
    TZone.setText("**");
    THemi.setText("*");
  }
}
