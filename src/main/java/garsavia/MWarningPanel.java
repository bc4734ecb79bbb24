package garsavia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextArea;

/** Warning Panel
 *
 *  <P>The "<CODE>MWarningPanel</CODE>" is a trivial panel to contain a
 *  label plus a text area, which is used to show error messages or
 *  the status of the conversion.</P>
 */

public class MWarningPanel extends MyFramedPanel{

    public MWarningPanel(int language){
        super();

        idioma=language;
	GridBagConstraints c=new GridBagConstraints();
	// Insets are 5 pixels above and below and 15 at the sides.
	c.insets=new Insets(5,15,5,15);
	GridBagLayout g=new GridBagLayout();
        this.setLayout(g);
	c.fill=GridBagConstraints.HORIZONTAL;

        String cap1;
        switch(idioma){
            // Any unknown language code falls through to case 1. This also gives cap1 a value on
            // every path.
            default:
            case 1: cap1="Estat";break;
            case 2: cap1="Estado";break;
            case 3: cap1="Status";break;
        }
 	Label L0=new Label(cap1);
	c.weightx=0.;
	// REMAINDER puts the label and the text area each on a row of its own.
	c.gridwidth=GridBagConstraints.REMAINDER;
	g.setConstraints(L0,c);
	this.add(L0);

	Warning=new TextArea(rows,cols);
	c.weightx=0.;
	c.gridwidth=GridBagConstraints.REMAINDER;
	g.setConstraints(Warning,c);
	this.add(Warning);
    }

    /**
     * The whole current text is replaced.
     */
    public void printError(String what2print){
/** Print error message

<P>This method just prints a String passed as argument, replacing the
text shown in the text area.</P>

*/

        Warning.replaceText(what2print,0,Warning.getText().length());
    }

    public void noError(){
/** Supress error message

<P>This method replaces the text shown in the text area with a message
telling that the conversion was done.</P>*/

        String s0;

        switch(idioma){
            default:
            case 1: s0="Conversi\u00f3 realitzada";break;
            case 2: s0="Conversi\u00f3n realizada";break;
            case 3: s0="Done";break;
        }
        Warning.replaceText(s0,0,Warning.getText().length());
    }

    public TextArea Warning;

  //**  Private fields

    private final int rows=3;    // TextArea rows
    private final int cols=45;   // TextArea columns
    /**
     * Codes 1, 2 and 3 select the Catalan, Spanish and English texts.
     */
    int idioma;
};
