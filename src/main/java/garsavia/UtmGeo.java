package garsavia;

public class UtmGeo {


	public   boolean       Ready = false;
	public   boolean       Result_available = false;
	public   int           Ier;
	public   double[]      Elipar;
	public   int[]         Ipar;
	public   double[]      Pr;
	public   double[]      Ge;
	public   double[]      Dpr;
	public   double[]      Pdist;

	private  TMtoGE        tmtoge = new TMtoGE();

	public UtmGeo() {
	}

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
	* @param ipar [ "1", z, h] i = 0, 1, 2
	* 		  z    -> Zone number, 1 <= zone <= 60 
	*         h    -> Hemisphere, h=0 : North, h=1 : South,
	* 
	*
	* @param pr   [ "1", x, y] i = 0, 1, 2
	* 		  x    -> Projection easting coordinate,
	*         y    -> Projection northing coordinate,
	* 
	*/
	public void set( double[] elipar, int[] ipar, double[] pr) {
		this.Elipar = elipar;
		this.Ipar   = ipar;
		this.Pr     = pr;
		this.Ier    = 0;
		this.Ready  = true;
		this.Result_available = false;
	}

	/**
	* Performs the conversion task, using arguments passed in the
	* set() method. Errors encountered during the methods' execution
	* are kept in the field Ier. In case of no error, a zero is stored
	* in Ier. An invalid zone number gives 901, an invalid hemisphere
	* gives 902; other codes come from the TM conversion. 
	* If the object is not set yet, then Ier is set to 201 on exit.
	* After a succesfull run of the method, the result arrays, Ge, 
	* Dpr, Pdist are set to contain their respective outputs. 
	* 
	*/
	public void go() {
		// TMtoGE reads only indexes 1 to 4, so 0 and 5 stay zero.
		double[] tmPar   = new double[6];
		// Three degrees is half the zone width, the offset from a zone's western edge to its
		// central meridian.
		SexaAngle halfZone = new SexaAngle(3, 0, 0.);

		if (  !this.Ready  ) {Ier = 201; return;}

		// Copy input(arguments)
		double[] elipar  = Elipar;
		int[]    ipar    = Ipar;
		double[] pr      = this.Pr;

		double pi    = 4 * Math.atan(1);

		// UTM projection built as TM projection


		double lzone0 = halfZone.ToRadians();
		// The zone is checked before it is used to build the meridian.
		if ((ipar[1] < 1)|(ipar[1] > 60)) {Ier = 901; return;};
		// Zone 31 starts at Greenwich, giving 3 degrees E. Zone 1 gives pi plus 3 degrees, which
		// is 177 degrees W once TMtoGE wraps it.
		if (ipar[1] > 30)
		{
			tmPar[1] = (ipar[1]-31)*pi/30. + lzone0;
		} else {
			tmPar[1] = (ipar[1]+29)*pi/30. + lzone0;
		}
		// These are the UTM constants: scale 0.9996, false easting 500000 m, and false northing 0
		// north or 10000000 m south.
		tmPar[2] = 0.9996;
		tmPar[3] = 500000.;
		if (ipar[2] == 0) {
			tmPar[4] = 0.;
		} else if (ipar[2] == 1) {
			tmPar[4] = 10000000.;
		} else {
			Ier = 902; return;
		}

		tmtoge.set(elipar, tmPar, pr);
		tmtoge.go();
		// TM error codes are passed through unchanged, with no offset.
		if ( tmtoge.Ier != 0) { this.Ier = tmtoge.Ier; return;}

		// Renew outputs and error code indicator

		this.Ge     = tmtoge.Ge;
		this.Dpr    = tmtoge.Dpr;
		this.Pdist  = tmtoge.Pdist;
		Ier    = 0;
		Result_available = true;

	}
}
