package garsavia;

/** Auxiliary variable for Latitude Computations
 *
 *  <P>This class computes the quotient
 *  <CODE>(1-e*sin(phi))/(1+e*sin(phi))</CODE> and its derivative
 *  with respect to the latitude <EM>phi</EM>, where <EM>e</EM> is the
 *  given eccentricity parameter.</P>
 *
 */

public class PHAux {
//  INPUT PARAMETERS

    public double E;      // Eccentricity

    public double Ph;     // Geodetic latitude
    public double Tol;    // Tolerance

//**  OUTPUT PARAMETERS

    public double Aux,Daux;  // Value of the auxiliary variable and derivative
    public int Ier;          // Error code

    public void set(double ecc,double ph, double tol){
        E=ecc;Ph=ph;Tol=tol;

        Ier=0;
	Ready=true;Result_available=false;
    }

    public void go(){
        double afacto,tol,ecc;
        double cph,sph,auxq;
        double c1;

        tol=Tol;ecc=E;
	if(!Ready){Ier=201;return;} // Input data not set
	Ier=0;Result_available=false;

        sph=Math.sin(Ph);cph= Math.cos(Ph);
        c1=1. + ecc*sph;
        // c1 nears zero only when ecc*sin(Ph) is close to -1. This case returns 301.
        if (Math.abs(c1)  < tol){Ier=301;return;} // Non-existant latitude
        afacto= (1. - ecc*sph)/c1;
        auxq= (1. + ecc*sph);
        auxq=auxq*auxq;
        // The quotient rule on (1-e s)/(1+e s) gives -2 e cos/(1+e s)^2. With ecc 0, Aux is 1 and
        // Daux is 0.
        auxq=-2.*ecc*cph/auxq;
        Aux=afacto;Daux=auxq;
        Ier=0;
	Result_available=true;
    }

    public boolean Ready=false;
    public boolean Result_available=false;
};
