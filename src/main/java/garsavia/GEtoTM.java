package garsavia;

/**
 * This is the forward transverse Mercator, the inverse of TMtoGE. Call set() and then go(). Read
 * Pr, Dpr and Pdist only while Result_available is true.
 */
public class GEtoTM {


	public   boolean       Ready = false;
	public   boolean       Result_available = false;
	public   int           Ier;
	public   double[]      Elipar;
	public   double[]      Rpar;
	public   double[]      Ge;
	public   double[]      Pr;
	public   double[]      Dpr;
	public   double[]      Pdist;

	private  PH2ML         ph2ml  = new PH2ML();
	private  PH2IPH        ph2iph = new PH2IPH();
	private  Distor        distor = new Distor();

	public GEtoTM() {}

	/**
	*
	* Sets up all variuous arguments for conversion of 
	* geographic coordinates to projection coordinates.
	* 
	* @param elipar ellipse parameters, as IRefEli gives them
	*
	* @param rpar [ p0, l0, sf, x0, y0] i = 0, 1, ..., 4
	*         l0   -> Central Meridian (it may exceed pi),
	*         sf   -> Scale factor along Central Meridian,
	*         x0   -> Easting of false origin
	*         y0   -> Northing of false origin
	*         
	* @param ge   [ "1", l, p] i = 0, 1, 2
	* 		  l    -> Longitude (radians),
	*         p    -> Latitude (radians),
	* 
	*/
	public void set( double[] elipar, double[] rpar, double[] ge) {
		Elipar = elipar;
		Rpar   = rpar;
		Ge     = ge;
		Ier    = 0;
		Ready  = true;
		Result_available = false;
	}

	/**
	* Performs the conversion task. Pr holds [1] x, [2] y, and Dpr the
	* partial derivatives [1] dx/dl, [2] dy/dl, [3] dx/dp, [4] dy/dp.
	* Error codes of child objects are returned offset: ph2ml by 300,
	* ph2iph by 400, distor by 700. 
	* If the object is not set yet, then Ier is set to 201 on exit.
	* 
	*/
	public void go() {

		double[] Pr    = new double[3];
		double[] Dpr   = new double[5];
		double[] p     = new double[nhelm+1];
		double[] q     = new double[nhelm+1];

		if (  !Ready  ) {Ier = 201; return;}

		double[] elipar = Elipar;
		double[] rpar   = Rpar;
		double[] ge     = Ge;

		Ier    = 0;
		Result_available = false;

		double sfac = rpar[2];
		// Longitude from the central meridian, wrapped into [-pi, pi).
		double l    = ToPiPi.go(ge[1] - rpar[1]);
		double ph   = ge[2];

		ph2ml.set(elipar, ph);
		ph2ml.go();
		if (ph2ml.Ier != 0) {Ier = 300 + ph2ml.Ier%100; return;}
		double ml = ph2ml.Ml;

		ph2iph.set(elipar, ph, 1.e-15);
		ph2iph.go();
		if (ph2iph.Ier != 0) {Ier = 400 + ph2iph.Ier%100; return;}
		double diph = ph2iph.Diph;

		double sph  = Math.sin(ph);
		double cph  = Math.cos(ph);
		double nn   = elipar[1]/Math.sqrt(1. - elipar[5]*sph*sph);
		// t2, t4, t6 are tan^2..tan^6 and n2, n4, n6, n8 are ee^2..ee^8, ee^2 = e'^2 cos^2.
		double t2   = sph*sph/(cph*cph);
		double t4   = t2*t2;
		double t6   = t4*t2;
		double n2   = elipar[7]*cph*cph;
		double n4   = n2*n2;
		double n6   = n4*n2;
		double n8   = n4*n4;

		// p feeds the easting and q the northing, term i going with u^(2i-1) and u^(2i).
		p[1] = 1.;
		p[2] = 1. - t2 + n2;
		p[3] = 5. - 18.*t2 + t4 + 14.*n2 - 58.*t2*n2 + 13.*n4 + 4.*n6
		       - 64.*t2*n4 - 24.*t2*n6;
		p[4] = 61. - 479.*t2 + 179.*t4 - t6;
		q[1] = 1.;
		q[2] = 5. - t2 + 9.*n2 + 4.*n4;
		q[3] = 61. - 58.*t2 + t4 + 270.*n2 - 330.*t2*n2 + 445.*n4 + 324.*n6
		       - 680.*t2*n4 + 88.*n8 - 600.*t2*n6 - 192.*t2*n8;
		q[4] = 1385. - 3111.*t2 + 543.*t4 - t6;

		// u = l cos(p). pw runs through u^k/k!, so x = N sum p[i] u^(2i-1)/(2i-1)! and
		// y = M + N tan(p) sum q[i] u^(2i)/(2i)!; the derivatives wrt l take one power less.
		double u    = l*cph;
		double pw   = 1.;
		double x = 0., y = 0., dxl = 0., dyl = 0.;
		for (int i = 1; i <= nhelm; i++) {
			dxl += p[i]*pw;
			pw   = pw*u/(2*i-1);
			x   += p[i]*pw;
			dyl += q[i]*pw;
			pw   = pw*u/(2*i);
			y   += q[i]*pw;
		}
		x   = nn*x;
		y   = ml + nn*sph/cph*y;
		dxl = nn*cph*dxl;
		dyl = nn*sph*dyl;

		Pr[1]  = sfac*x + rpar[3];
		Pr[2]  = sfac*y + rpar[4];
		Dpr[1] = sfac*dxl;
		Dpr[2] = sfac*dyl;
		// TM is conformal: dx/dIph = -dy/dl and dy/dIph = dx/dl, times dIph/dp.
		Dpr[3] = -Dpr[2]*diph;
		Dpr[4] =  Dpr[1]*diph;

		distor.set(elipar, ge, Dpr);
		distor.go();
		if (distor.Ier != 0) {Ier = 700 + distor.Ier%100; return;}

		Ier    = 0;
		Result_available = true;
		this.Pr     = Pr;
		this.Dpr    = Dpr;
		this.Pdist  = distor.Pdist;
	}

	private  final int     nhelm = 4;
}
