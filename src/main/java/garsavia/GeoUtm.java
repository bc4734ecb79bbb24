package garsavia;

public class GeoUtm {


	public   boolean       Ready = false;
	public   boolean       Result_available = false;
	public   int           Ier;
	public   double[]      Elipar;
	public   int[]         Ipar;
	public   double[]      Ge;
	public   double[]      Pr;
	public   int[]         Iopar;

	private  GEtoTM        getotm = new GEtoTM();

	public GeoUtm() {
	}

	/**
	*
	* Sets up all variuous arguments for conversion of 
	* geographic coordinates to UTM projection coordinates.
	* 
	* @param elipar ellipse parameters, as IRefEli gives them
	*
	* @param ipar [ "1", z, h] i = 0, 1, 2
	* 		  z    -> Zone number, 1 <= zone <= 60, or 0 for the
	*                 zone of the longitude
	*         h    -> Hemisphere, h=0 : North, h=1 : South,
	*                 h=2 : from the sign of the latitude
	* 
	* @param ge   [ "1", l, p] i = 0, 1, 2
	* 		  l    -> Longitude (radians),
	*         p    -> Latitude (radians),
	* 
	*/
	public void set( double[] elipar, int[] ipar, double[] ge) {
		this.Elipar = elipar;
		this.Ipar   = ipar;
		this.Ge     = ge;
		this.Ier    = 0;
		this.Ready  = true;
		this.Result_available = false;
	}

	/**
	* Performs the conversion task. A latitude outside -80..84 degrees
	* gives 903, an invalid zone number 901, an invalid hemisphere 902;
	* other codes come from the TM conversion. 
	* If the object is not set yet, then Ier is set to 201 on exit.
	* After a succesfull run Pr holds [1] easting, [2] northing, and
	* Iopar [1] zone, [2] hemisphere (0 North, 1 South).
	* 
	*/
	public void go() {
		double[] tmPar   = new double[6];
		int[]    iopar   = new int[3];
		SexaAngle halfZone = new SexaAngle(3, 0, 0.);

		if (  !this.Ready  ) {Ier = 201; return;}

		double[] elipar  = Elipar;
		int[]    ipar    = Ipar;
		double[] ge      = Ge;

		double pi    = 4 * Math.atan(1);

		if ((ge[2] < -80. * pi / 180.)|(ge[2] > 84. * pi / 180.)) {Ier = 903; return;}

		if (ipar[1] == 0) {
			iopar[1] = UTMZon.go(ge);
		} else if ((ipar[1] >= 1)&(ipar[1] <= 60)) {
			iopar[1] = ipar[1];
		} else {
			Ier = 901; return;
		}

		if ((ipar[2] == 0)|(ipar[2] == 1)) {
			iopar[2] = ipar[2];
		} else if (ipar[2] == 2) {
			iopar[2] = (ge[2] < 0.) ? 1 : 0;
		} else {
			Ier = 902; return;
		}

		// UTM projection built as TM projection, as UtmGeo builds it.
		double lzone0 = halfZone.ToRadians();
		if (iopar[1] > 30)
		{
			tmPar[1] = (iopar[1]-31)*pi/30. + lzone0;
		} else {
			tmPar[1] = (iopar[1]+29)*pi/30. + lzone0;
		}
		tmPar[2] = 0.9996;
		tmPar[3] = 500000.;
		tmPar[4] = (iopar[2] == 0) ? 0. : 10000000.;

		getotm.set(elipar, tmPar, ge);
		getotm.go();
		if ( getotm.Ier != 0) { this.Ier = getotm.Ier; return;}

		this.Pr     = getotm.Pr;
		this.Iopar  = iopar;
		Ier    = 0;
		Result_available = true;
	}
}
