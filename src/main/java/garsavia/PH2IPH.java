package garsavia;

/**
 *  Geographical Latitude -> Isometric Latitude
 *
 *  <P>Provided with a geographical latitude, it computes the isometric
 *  latitude using a conformal latitude as intermediate step.</P>
 *
 */

public class PH2IPH {
//  INPUT PARAMETERS

    public double Elipar[];// Ellipse parameters
    public double Ph;      // Geodetic latitude
    public double Tol;     // Tolerance

//**  OUTPUT PARAMETERS

    public double Iph; // Corresponding Isometric latitude
    public double Diph; // Derivative wrt Geodetic latitude
    public int Ier;        // Error code

    public void set(double elipar[],double ph, double tol) {
        Elipar=elipar;Ph=ph;Tol=tol;
        Ier=0;
        Ready=true;Result_available=false;
    }

  public void go() {
        double ph,tol,tgpha,pi,piby2,cph;
        double aux,dc;

        if(!Ready){Ier=201;return;} // Input data not set
        Ier=0;Result_available=false;

        ph=Ph;tol=Tol;
        pi=4.*Math.atan(1.);
        piby2=pi/2.;
        ph2cph.set(Elipar,ph,tol);ph2cph.go();
        // Every PH2CPH failure collapses to 301, so its own code is lost.
        if(ph2cph.Ier!=0){Ier=301;return;} // Error on conformal latitude computation
        cph=ph2cph.Cph;dc=ph2cph.Dcph;
        aux=cph/2.;
        // The isometric latitude is ln tan(pi/4 + cph/2).
        tgpha= Math.tan(pi/4. + aux);
        aux= Math.log(tgpha);
        // sin(pi/2 + cph) equals cos(cph), and 1/cos(cph) is d(iph)/d(cph). The chain rule with dc
        // gives the result.
        dc=dc/Math.sin(piby2+cph);
        Ier=0;
        Result_available=true;
        Iph=aux;Diph=dc;
    }

    public boolean Ready=false;
    public boolean Result_available=false;

    private PH2CPH ph2cph=new PH2CPH();    // Conformal latitude
};
