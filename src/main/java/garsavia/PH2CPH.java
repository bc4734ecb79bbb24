package garsavia;

/**
 *  Geodetic Latitude -> Conformal Latitude
 *
 *  <P>Provided with a geodetic latitude, it computes the conformal
 *  latitude and its derivative.</P>
 *
 */

public class PH2CPH {
//  INPUT PARAMETERS

    public double Elipar[];// Ellipse parameters
    public double Ph;      // Geodetic latitude
    public double Tol;     // Tolerance

//**  OUTPUT PARAMETERS

    public double Cph; // Corresponding Conformal latitude
    public double Dcph; // Derivative wrt Geodetic latitude
    public int Ier;        // Error code

    public void set(double elipar[],double ph, double tol) {
        Elipar=elipar;Ph=ph;Tol=tol;
        Ier=0;
        Ready=true;Result_available=false;
    }

  public void go() {
        double ph,tol,pi,piby2,e,sph,cph,auxnr;
        double  auxpha,aux,cpha,dcpha,daux,dcph,dd;

        if(!Ready){Ier=201;return;} // Input data not set
        Ier=0;Result_available=false;

        ph=Ph;tol=Tol;
        pi=4.*Math.atan(1.);
        piby2=pi/2.;
        e = Elipar[4];
        sph=Math.sin(ph);cph=Math.cos(ph);
        auxnr=1.-sph;
        // When sin(ph) = 1 (ph = pi/2) the quotient below has a zero denominator, giving code 301.
        if(Math.abs(auxnr)<tol){Ier=301;return;} // Non-existant latitude
        // aux = (1+sin)/(1-sin). daux = 2cos/(1-sin)^2 is its derivative.
        aux=(2.-auxnr)/auxnr;
        if(Math.abs(aux) < tol){Ier=302;return;} // Error on aux. var. computation
        daux=2*cph/auxnr/auxnr;
        phaux.set(e,ph,tol);phaux.go();
        if(phaux.Ier!=0){Ier=303;return;} // Error on aux. var. computation
        auxpha=phaux.Aux;
        dd=phaux.Daux;
        if(Math.abs(auxpha) < tol){Ier=304;return;} // Non-existant latitude
        // cpha = auxpha^e, and dcpha follows by the chain rule using PHAux's derivative.
        cpha=Math.pow(auxpha,e);
        dcpha=e*cpha*dd/auxpha;
        // aux becomes sqrt(aux*cpha). dcph is the derivative of that square root.
        dd=Math.sqrt(aux*cpha);dcph=(daux*cpha+aux*dcpha)/2./dd;aux=dd;
        // cph held cos(ph) until now and takes the conformal latitude from here. 2/(1+aux^2) is
        // the derivative of 2*atan.
        cph=2.0*Math.atan(aux)-piby2;dd=1+aux*aux;dcph=2.*dcph/dd;
        Cph=cph;Dcph=dcph;
        Ier=0;
        Result_available=true;
    }

    public boolean Ready=false;
    public boolean Result_available=false;

    private PHAux phaux=new PHAux();    // Auxiliary variable
};
