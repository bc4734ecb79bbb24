/*
 * Builds a framed AWT panel for entering or showing a geographic point as degrees, minutes and
 * seconds of longitude and latitude, with labels and button text chosen by the controller's
 * language code. The controller calls getValue to read the six fields and then checks the public
 * Ier code, because a point is returned on every path. setValue writes a converted point after
 * normalizing each angle, and setNoValue replaces all fields with asterisks when a conversion
 * fails.
 */
package garsavia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

public class EGeoPanel extends MyFramedPanel {

  /**
   * Degree, minute and second fields for longitude (TDLo, TMLo, TSLo) and latitude (TDLa, TMLa,
   * TSLa); getValue, setValue and setNoValue all read or write these six.
   */
  TextField TDLo, TMLo, TSLo, TDLa, TMLa, TSLa;

  EGeoUtmCom Controller;

  GridBagConstraints c;

  GridBagLayout gridbag;

  /**
   * Error code of the last getValue call: 0 on success, 10 to 15 for the first field that fails
   * its check in field order, and 17 if conversion throws. EGeoUtmCom reads it right after calling
   * getValue.
   */
  public int Ier;

  public EGeoPanel(EGeoUtmCom EGUController) {

    Controller = EGUController;

    int idioma = Controller.idioma();

    String Titol;
    String Slon, Slat, GradeUnit, MinuteUnit, SegonUnit;
    String TextBut;

    c = new GridBagConstraints();
    c.insets = new Insets(2, 0, 2, 0);
    gridbag = new GridBagLayout();
    setLayout(gridbag);
    c.fill = GridBagConstraints.HORIZONTAL;

    // Picks the title, unit letters and button text by language code; any value other than 1, 2 or
    // 3 falls back to the same strings as case 1.
    switch(idioma) {
      case 1:
        Titol = "Geogràfiques";
        Slon = "Lon";
        Slat = "Lat";
        GradeUnit = "G";
        MinuteUnit = " M";
        SegonUnit = " S";
        TextBut = "Convertir";
        break;
      case 2:
        Titol = "Geográficas";
        Slon = "Lon";
        Slat = "Lat";
        GradeUnit = "G";
        MinuteUnit = " M";
        SegonUnit = " S";
        TextBut = "Convertir";
        break;
      case 3:
        Titol = "Geographic";
        Slon = "Lon";
        Slat = "Lat";
        GradeUnit = "D";
        MinuteUnit = " M";
        SegonUnit = " S";
        TextBut = "Convert";
        break;
      default:
        Titol = "Geogràfiques";
        Slon = "Lon";
        Slat = "Lat";
        GradeUnit = "G";
        MinuteUnit = " M";
        SegonUnit = " S";
        TextBut = "Convertir";
        break;
    }

    CenterPanel LabelGeo = new CenterPanel(Titol);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(LabelGeo,c);
    add(LabelGeo);

    Label LSLo = new Label(Slon);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LSLo,c);
    add(LSLo);

    Label LGoLo = new Label(GradeUnit);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LGoLo,c);
    add(LGoLo);

    // The initial "0" is also the text that getValue checks with VerNum.parseInt if the user
    // leaves the field unchanged.
    TDLo = new TextField("0",4);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(TDLo,c);
    add(TDLo);

    Label LMiLo = new Label(MinuteUnit);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LMiLo,c);
    add(LMiLo);

    TMLo = new TextField("0",2);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(TMLo,c);
    add(TMLo);

    Label LSeLo = new Label(SegonUnit);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LSeLo,c);
    add(LSeLo);

    // REMAINDER ends the longitude row after seven cells: name label, degree unit, degree field,
    // minute unit, minute field, second unit and this seconds field. The latitude row below
    // repeats the same pattern.
    TSLo = new TextField("0.0",5);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(TSLo,c);
    add(TSLo);

    Label LSLa = new Label(Slat);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LSLa,c);
    add(LSLa);


    Label LGoLa = new Label(GradeUnit);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LGoLa,c);
    add(LGoLa);

    TDLa = new TextField("0",4);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(TDLa,c);
    add(TDLa);

    Label LMiLa = new Label(MinuteUnit);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LMiLa,c);
    add(LMiLa);

    TMLa = new TextField("0",2);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(TMLa,c);
    add(TMLa);

    Label LSeLa = new Label(SegonUnit);
    c.weightx = 0;
    c.gridwidth = 1;
    gridbag.setConstraints(LSeLa,c);
    add(LSeLa);

    TSLa = new TextField("0.0",5);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(TSLa,c);
    add(TSLa);

    // Blank spacer spanning four cells, so the button, which takes the remaining cells, sits at
    // the right of the last row.
    Label LNom = new Label(" ");
    c.weightx = 0;
    c.gridwidth = 4;
    gridbag.setConstraints(LNom,c);
    add(LNom);

    // The button receives the same controller that the panel reads its language code from.
    EGeoButton ButOk = new EGeoButton(Controller, TextBut);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(ButOk,c);
    add(ButOk);
  }

  /**
   * Checks all six fields in order before converting any of them, then fills two SexaAngle values.
   * On failure p still comes back, with Longitude and Latitude as the GeoPoint constructor left
   * them, so callers must test Ier first.
   */
  public GeoPoint getValue() {
    GeoPoint p = new GeoPoint();
    SexaAngle Lon = new SexaAngle();
    SexaAngle Lat = new SexaAngle();
    Ier = 0;


    // The first rejected field decides the code: for example, a rejected degree field together
    // with a rejected minute field gives Ier 10, not 11.
    if (!VerNum.parseInt(TDLo.getText())) {
      Ier = 10;
      return p;
    }

    if (!VerNum.parseInt(TMLo.getText())) {
      Ier = 11;
      return p;
    }

    if (!VerNum.parseDouble(TSLo.getText())) {
      Ier = 12;
      return p;
    }

    if (!VerNum.parseInt(TDLa.getText())) {
      Ier = 13;
      return p;
    }

    if (!VerNum.parseInt(TMLa.getText())) {
      Ier = 14;
      return p;
    }

    if (!VerNum.parseDouble(TSLa.getText())) {
      Ier = 15;
      return p;
    }

    // The texts are converted again with Integer and Double. If that throws despite the checks
    // above, Ier becomes 17 and no angle is stored in p.
    try {
      Lon.Deg = new Integer(TDLo.getText());
      Lon.Min = new Integer(TMLo.getText());
      Lon.Sec = new Double(TSLo.getText());
      Lat.Deg = new Integer(TDLa.getText());
      Lat.Min = new Integer(TMLa.getText());
      Lat.Sec = new Double(TSLa.getText());
    }
    catch (NumberFormatException e) {
      Ier = 17;
      return p;
    }
    // The angles are attached only after all six values have converted, so p never gets a partly
    // filled pair.
    p.Longitude = Lon;
    p.Latitude = Lat;
    return p;
  }

  /**
   * Passes each angle through SexaAngle's string constructor and Normalize before display, so the
   * fields show the normalized degree, minute and second rather than the raw values in p.
   */
  public void setValue(GeoPoint p) {
    SexaAngle Nor;
    String StD;
    String StM;
    String StS;

    StD = String.valueOf(p.Longitude.Deg);
    StM = String.valueOf(p.Longitude.Min);
    // Seconds are formatted with precision 4 before normalizing, and formatted again when written
    // to the field.
    StS = Mutil.double2String(p.Longitude.Sec, 4);

    Nor = new SexaAngle(StD,StM,StS);
    Nor.Normalize();

    TDLo.setText(String.valueOf(Nor.Deg));
    TMLo.setText(String.valueOf(Nor.Min));
    TSLo.setText(Mutil.double2String(Nor.Sec, 4));

    StD = String.valueOf(p.Latitude.Deg);
    StM = String.valueOf(p.Latitude.Min);
    StS = Mutil.double2String(p.Latitude.Sec, 4);

    Nor = new SexaAngle(StD,StM,StS);
    Nor.Normalize();

    TDLa.setText(String.valueOf(Nor.Deg));
    TMLa.setText(String.valueOf(Nor.Min));
    TSLa.setText(Mutil.double2String(Nor.Sec, 4));
  }

  /**
   * The controller calls this when a UTM-to-geographic conversion fails, so stale results are not
   * left on screen.
   */
  public void setNoValue() {
      TDLo.setText("***");
      TMLo.setText("**");
      TSLo.setText("***");
      TDLa.setText("***");
      TMLa.setText("**");
      TSLa.setText("***");
  }
}
