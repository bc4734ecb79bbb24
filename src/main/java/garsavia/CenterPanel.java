package garsavia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

/**
 * Panel que conte una etiqueta amb el text rebut
 */

public class CenterPanel extends Panel{
  public CenterPanel(String columnes){
     GridBagConstraints gbc = new GridBagConstraints();
     GridBagLayout gbl = new GridBagLayout();//Instanciem el layout per aquest container
     setLayout(gbl);//I li fem tenir efecte

     gbc.fill = GridBagConstraints.HORIZONTAL;
     Label cap = new Label(columnes);
     // REMAINDER puts the label alone on its row.
     gbc.weightx=0.0;gbc.gridwidth=GridBagConstraints.REMAINDER;
     gbl.setConstraints(cap,gbc);
     add(cap);
  }
  /**
   * Overrides the older AWT insets() method, which getInsets() relies on, giving a 5-pixel margin
   * on every side.
   */
  public Insets insets(){
     return new Insets(5,5,5,5);
  } //Insets
}; // CenterPanel
