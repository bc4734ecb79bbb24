package garsavia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Panel que conte el boto d' sortida
 */
public class ButPanel extends MyFramedPanel{
    /**
     * Lays out a single quit button in its own row, with horizontal padding around it.
     */
    public ButPanel(){
      GridBagConstraints gbc = new GridBagConstraints();//GridBagConstraints permet 
                                                        //definir constriccions per 
                                                        //un component d' una graella 
                                                        //de caixes de dialeg
      gbc.insets = new Insets(5,15,5,15);//Afegim 5 pixels de espai interior als marges nord i 
                                         //sud de el component i 15 pixels als marges Est i Oest
      GridBagLayout gbl = new GridBagLayout();//Instanciem el layout per aquest container
      setLayout(gbl);//I li fem tenir efecte

      gbc.fill = GridBagConstraints.HORIZONTAL;//Posar 'fill' forcara que els components afectats 
                                               //omplin la seva area de dibuix (horitzontal en 
                                               //aquest cas)
      
      QuitButton quit = new QuitButton(); //quit es el boto de sortida de l' aplicacio                             
      // Zero weight means the button's column takes none of the extra width when the panel is
      // wider than needed.
      gbc.weightx=0.0;
      // REMAINDER makes the button the last cell of its row, so any later component starts a new
      // row.
      gbc.gridwidth=GridBagConstraints.REMAINDER;
      // GridBagLayout stores its own copy of gbc here, so editing gbc afterwards does not change
      // the button.
      gbl.setConstraints(quit, gbc);//Apliquem les constriccions, per el boto de sortida
      add(quit);  //i el definim en el container
    } //ButPanel()
} //ButPanel
