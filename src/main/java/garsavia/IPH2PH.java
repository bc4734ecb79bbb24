package garsavia;

/**
 *  Isometric Latitude -> Geographical Latitude
 *
 *  <P>Provided with an isometric latitude, it computes the geodetic
 *  latitude and its derivative, using the conformal latitude as
 *  intermediate step. It is the inverse of PH2IPH.</P>
 *
 */

public class IPH2PH {
//  INPUT PARAMETERS

    public double Elipar[];// Ellipse parameters
    public double Iph;     // Isometric latitude
    public double Tol;     // Tolerance
    public int Maxit;      // Maximum number of iterations

//**  OUTPUT PARAMETERS

    public double Ph;  // Corresponding Geodetic latitude
    public double Dph; // Derivative wrt Isometric latitude
    public int Ier;        // Error code

    public void set(double elipar[],double iph, double tol, int maxit) {
        Elipar=elipar;Iph=iph;Tol=tol;Maxit=maxit;
        Ier=0;
        Ready=true;Result_available=false;
    }

  public void go() {
        double pi,cph;

        if(!Ready){Ier=201;return;} // Input data not set
        Ier=0;Result_available=false;

        pi=4.*Math.atan(1.);
        // The conformal latitude is 2 atan(exp(iph)) - pi/2, and its derivative wrt iph is
        // cos(cph).
        cph=2.*Math.atan(Math.exp(Iph))-pi/2.;
        cph2ph.set(Elipar,cph,Tol,Maxit);cph2ph.go();
        if(cph2ph.Ier!=0){Ier=301;return;} // Error on geodetic latitude computation
        Ph=cph2ph.Ph;Dph=cph2ph.Dph*Math.cos(cph);
        Ier=0;
        Result_available=true;
    }

    public boolean Ready=false;
    public boolean Result_available=false;

    private CPH2PH cph2ph=new CPH2PH();    // Geodetic latitude
};
