package garsavia;

/**
 *  Reference ellipsoid -> Ellipse parameters
 *
 *  <P>Keeps the table of known ellipsoids (A, 1/f) and, for the one
 *  chosen in an ELIPoint, fills the ellipse parameters read by the
 *  computing classes. Elipar is indexed from 1: [1] a, [2] f,
 *  [4] e, [5] e*e, [7] e'*e' = e*e/(1-e*e).</P>
 *
 *  <P>Ier: 1 user's A &lt;= 0, 2 user's 1/f &lt; 0, 3 no such ellipsoid.</P>
 */

public class IRefEli {

    public int Ier;          // Error code
    public double Elipar[];  // Ellipse parameters

    public int Neli;         // Number of known ellipsoids; Neli+1 is the user's one
    public String Nom[];     // Names, from index 1
    public double A[];       // Semi-major axes (m), from index 1
    public double Invf[];    // Inverse flattenings, from index 1

/**
 *  <P>Fills the table. The first ellipsoid is the one chosen at start.</P>
 */
    public void set() {
        Neli = 3;
        Nom = new String[] {"", "WGS84", "GRS80", "Hayford 1924"};
        A = new double[] {0., 6378137., 6378137., 6378388.};
        Invf = new double[] {0., 298.257223563, 298.257222101, 297.};
        Ier = 0;
    }

/**
 *  <P>1/f = 0 is a sphere: f = 0.</P>
 */
    public void go(ELIPoint elip) {
        double a, invf, f, e2;

        Ier = 0;
        if ((elip.TEli >= 1) & (elip.TEli <= Neli)) {
            a = A[elip.TEli]; invf = Invf[elip.TEli];
        } else if (elip.TEli == Neli + 1) {
            a = elip.A; invf = elip.Invf;
            if (a <= 0.) {Ier = 1; return;}
            if (invf < 0.) {Ier = 2; return;}
        } else {
            Ier = 3; return;
        }
        f = 0.;
        if (invf != 0.) f = 1. / invf;
        e2 = f * (2. - f);
        double elipar[] = new double[8];
        elipar[1] = a;
        elipar[2] = f;
        elipar[4] = Math.sqrt(e2);
        elipar[5] = e2;
        elipar[7] = e2 / (1. - e2);
        Elipar = elipar;
    }
}
