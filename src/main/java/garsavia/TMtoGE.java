package garsavia;

/**
 * This is the inverse transverse Mercator. Call set() and then go(). Read Ge, Dpr and Pdist only
 * while Result_available is true.
 */
public class TMtoGE {


	public   boolean       Ready = false;
	public   boolean       Result_available = false;
	public   int           Ier;
	public   double[]      Elipar;
	public   double[]      Rpar;
	public   double[]      Pr;
	public   double[]      Ge;
	public   double[]      Dpr;
	public   double[]      Pdist;

	private  ML2PH         ml2ph  = new ML2PH();
	private  MetGeo        metgeo = new MetGeo();
	private  GEtoTM        getotm = new GEtoTM();
	private  InvGe         invge  = new InvGe(); 

	public TMtoGE() {}

	/**
	*
	* Sets up all variuous arguments for conversion of 
	* projection coordinates to geographic coordinates.
	* This method does not check the arguments passed in !.
	* In particular, input projection coordinates are assumed 
	* to be correct, i.e. inside useful domain for the given
	* projection. 
	* 
	* @param elipar [ a, 1/f, sf, ef, en], i = 0, 1, ..., 5 
	*         a     -> Semi-major axis of the ellipsoid, 
	*         1/f   -> Flattening coefficient denominator,
	*          sf   -> Scale factor along Central Meridian,
	*          ef   -> Easting of the False Origin,
	*          nf   -> Northing of the False origin
	*
	* @param rpar [ p0, l0, sf, x0, y0] i = 0, 1, ..., 4
	*         p0   -> Standard parallel,
	*         l0   -> Central Meridian,
	*         sf   -> Scale factor along Central Meridian,
	*         x0   -> Easting of false origin
	*         y0   -> Northing of false origin
	*         
	* @param pr   [ "1", x, y] i = 0, 1, 2
	* 		  x    -> Projection x coordinate,
	*         y    -> Projection y coordinate,
	* 
	*/
	public void set( double[] elipar, double[] rpar, double[] pr) {
		// The arrays are kept by reference, so caller changes made before go() affect the run.
		Elipar = elipar;
		Rpar   = rpar;
		Pr     = pr;
		Ier    = 0;
		Ready  = true;
		Result_available = false;

	}

	/**
	* Performs the conversion task, using arguments passed in the
	* set() method. Errors encountered during the methods' execution
	* are kept in the field Ier. In case of no error, a zero is stored
	* in Ier. Error codes of child objects are returned offset by
	* a fixed value. 
	* If the object is not set yet, then Ier is set to 201 on exit.
	* After a succesfull run of the method, the result arrays, Ge, 
	* Dpr, Pdist are set to contain their respective outputs. 
	* 
	*/
	public void go() {

		// These locals shadow the fields. The fields change only at the end of a successful run,
		// so a failed run leaves the previous outputs in place.
		double[] Ge    = new double[3];
		double[] Dpr;
		double[] Pdist;

		if (  !Ready  ) {Ier = 201; return;}

		// Copy input(arguments)
		double[] elipar = Elipar;
		double[] rpar   = Rpar;
		double[] pr     = this.Pr;

		// Renew outputs and error code indicator
		Ier    = 0;
		Result_available = false;

		double pi    = 4 * Math.atan(1);
		double tol;
		double x0    = rpar[3] ;
		double y0    = rpar[4] ;
		double sfac  = rpar[2] ;
		// The false origin and scale factor are removed first. For example, x 600000 with x0
		// 500000 and sf 0.9996 gives about 100040.02.
		double etmp  = (pr[1] - x0)/sfac;
		double ntmp  = (pr[2] - y0)/sfac;
		int    maxit = 1000;


		//  Calculate phi*

		 tol = 1.e-15;
		 ml2ph.set(elipar, ntmp, tol, maxit);
		 ml2ph.go();
		 // Child error codes are offset: ml2ph by 99, metgeo by 100, invge by 600.
		 if (ml2ph.Ier != 0) {Ier = 99 + ml2ph.Ier; return;}
		 double phs  = ml2ph.Ph;

		//  If abs(2|phi*|-pi) < tol then P=+/- pi/2, L=l0.
		//  Otherwise proceed to calculate L & P.
		if (  Math.abs(2 *  Math.abs(phs)-pi) < tol) {
			if ( pr[2] < 0.)
			Ge[2] = -pi/2.;
			else
			Ge[2] = pi/2.;
			Ge[1] = ToPiPi.go(rpar[1]);
		} else {
			metgeo.set(elipar, etmp, ntmp);
			metgeo.go();
			if (metgeo.Ier != 0) {Ier = 100 + metgeo.Ier; return;}
			Ge[1] = metgeo.L;
			Ge[2] = metgeo.P;
			// The metgeo longitude is relative to the central meridian. It is shifted by l0 and
			// wrapped into [-pi, pi).
			Ge[1] = ToPiPi.go(Ge[1] + rpar[1]);
		}

		//  Calculate P difference and quit
		getotm.set(elipar, rpar, Ge);
		getotm.go();
		Dpr   = getotm.Dpr;
		Pdist = getotm.Pdist;

		tol = 1.e-12;
		int order = 2;
		invge.set(tol, order, Dpr);
		invge.go();
		if (invge.Ier != 0) { Ier = 600 + invge.Ier; return;}

		Ier    = 0;
		Result_available = true;
		this.Ge     = Ge;
		this.Dpr    = Dpr;
		this.Pdist  = Pdist;
	}
}
