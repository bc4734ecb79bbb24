package garsavia;

/**
 *  Meridian distance to Geodetic latitude
 *
 *  <P>Provided with the ellipse parameters and the meridian
 *  distance it computes the corresponding geodetic latitude by
 *  iterating on the direct transformation.</P>
 *
 *  <STRONG>USAGE</STRONG>
 *
 *  <P>This is a typical "computational" class as it has no user
 *  interface. Rather, to compute geodetic latitudes, one has to
 *  provide the input data by means of the <CODE>set</CODE>
 *  method and call the <CODE>go</CODE> method. Obtained results are
 *  then provided through similarly named <EM>public</EM> members.</P>
 *
 *  <P>A zero value in <CODE>Ier</CODE> notifies successful operation.
 *  No other data must be read when <CODE>Ier</CODE> is non-zero.</P>
 */

public class ML2PH {
//  INPUT PARAMETERS

    public double Elipar[];// Ellipse parameters
    public double Ml;      // Meridian distance
    public double Tol;     // Tolerance
    public int Maxit;      // Maximum number of iterations

//  OUTPUT PARAMETERS

    public double Ph;   // Geodetic latitude
    public double Dph;  // Derivative of the latitude wrt the meridian distance
    public int Ier;     // Error code

/**
 *  <P>Provides the input data.</P>
 */

    public void set(double elipar[],double ml,double tol,int maxit) {
        Elipar = elipar;
        Ml = ml;
        Tol = tol;
        Maxit = maxit;
        Ier = 0;
        Ready = true;
        Result_available = false;
    }

/**
 *  <P>Computes the latitude. Error codes: 201 no input data, 202
 *  degenerate ellipse or invalid intermediate value, 203 no convergence
 *  within <CODE>Maxit</CODE> iterations, 204 null derivative.</P>
 */

    public void go() {
        double elipar[] = Elipar;  // Ellipse parameters
        double ml = Ml;      // Meridian distance
        double tol = Tol;     // Tolerance
        int maxit = Maxit;      // Maximum number of iterations
        double ph,sinph,phpl;
        double a,e,derror,u,benom,d,dph;
        int i;

        /// Error if invalid or missing input data
        if (!Ready) { Ier=201; return;}

        Result_available = false;

        a = elipar[1];
        e = elipar[4];
        benom = a*(1 - e)*(1 + e);
        // Tol is also used as the threshold for a degenerate ellipse, here a*(1-e)*(1+e).
        if (Math.abs(benom) < tol) { Ier=202; return;}
        // The first guess is ml/a, which is exact for a sphere.
        ph = ml/a;
        // Starting the error above tol forces at least one pass. If maxit <= 0, no pass runs and
        // the result is code 203.
        derror = tol + 1.;
        i=0;
        // The loop stops when the last correction is within tol or after maxit passes.
        while ((Math.abs(derror) > tol) & (i < maxit)) {
            sinph = Math.sin(ph)*e;
            u = (1. - sinph)*(1. + sinph);
            if (u < 0) { Ier=202; return;}
            ph2ml.set(elipar,ph);
            ph2ml.go();
            phpl  = ph2ml.Ml;
            dph = ph2ml.Dml;
            // The meridian-distance residual is turned into a latitude correction by scaling with
            // u^(3/2)/benom.
            derror = (ml - phpl)*u*Math.sqrt(u)/benom;
            ph += derror;
            i++;
        }
        // Only the last correction decides convergence.
        if(Math.abs(derror) > tol) {Ier=203; return;}
        // Ph is stored before the derivative check, so it holds a value even when 204 is returned.
        Ph = ph;
        ph2ml.set(elipar,ph);
        ph2ml.go();
        d=ph2ml.Dml;
        if(Math.abs(d) < tol) { Ier=204; return;}
        // The latitude derivative is the reciprocal of dMl/dph at the final latitude.
        Dph = 1./d;
        Ier=0;
        Result_available = true;
    }

    public boolean Ready = false;  /// All input data have been provided
    public boolean Result_available = false;  /// Results are available

    /**
     * This single PH2ML instance is reset by set() before every go().
     */
    private PH2ML ph2ml = new PH2ML();
};
