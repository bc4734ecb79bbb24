package garsavia;

import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

/**
 * Framed panel for choosing the reference ellipsoid: one of those IRefEli knows, or the user's own
 * given by its semi-major axis A and inverse flattening 1/f.
 */
public class ElipsoidPanel extends MyFramedPanel {

  Choice CEli;

  TextField TA, TInvf;

  /**
   * 0 means success. For the user's ellipsoid, 1 is a bad A, 2 a bad 1/f and 3 a
   * NumberFormatException while converting.
   */
  public int Ier;

  public ElipsoidPanel(int idioma) {

    String Titol, SUser;
    IRefEli refeli = new IRefEli();
    refeli.set();

    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 0, 2, 0);
    GridBagLayout gridbag = new GridBagLayout();
    setLayout(gridbag);
    c.fill = GridBagConstraints.HORIZONTAL;

    switch(idioma) {
      case 2:
        Titol = "Elipsoide";
        SUser = "Elipsoide de usuario";
        break;
      case 3:
        Titol = "Ellipsoid";
        SUser = "User's ellipsoid";
        break;
      case 1:
      default:
        Titol = "El·lipsoide";
        SUser = "El·lipsoide d'usuari";
        break;
    }

    CenterPanel LabelEli = new CenterPanel(Titol);
    c.weightx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(LabelEli,c);
    add(LabelEli);

    // Choice item i stands for ellipsoid i+1 of IRefEli; the last item is the user's one.
    CEli = new Choice();
    for (int i = 1; i <= refeli.Neli; i++) {
      CEli.add(refeli.Nom[i]);
    }
    CEli.add(SUser);
    c.gridwidth = 1;
    gridbag.setConstraints(CEli,c);
    add(CEli);

    Label LA = new Label(" A:");
    gridbag.setConstraints(LA,c);
    add(LA);

    TA = new TextField(String.valueOf(refeli.A[1]),10);
    gridbag.setConstraints(TA,c);
    add(TA);

    Label LInvf = new Label(" 1/f:");
    gridbag.setConstraints(LInvf,c);
    add(LInvf);

    TInvf = new TextField(String.valueOf(refeli.Invf[1]),10);
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(TInvf,c);
    add(TInvf);
  }

  /**
   * A and 1/f are read only for the user's ellipsoid, the last item of the choice.
   */
  public ELIPoint getValue() {
    ELIPoint p = new ELIPoint();
    Ier = 0;

    p.TEli = CEli.getSelectedIndex() + 1;
    if (p.TEli < CEli.getItemCount()) {
      return p;
    }

    if (!VerNum.parseDouble(TA.getText())) {
      Ier = 1;
      return p;
    }

    if (!VerNum.parseDouble(TInvf.getText())) {
      Ier = 2;
      return p;
    }

    try {
      p.A = new Double(TA.getText());
      p.Invf = new Double(TInvf.getText());
    }
    catch (NumberFormatException e) {
      Ier = 3;
      return p;
    }
    return p;
  }
}
