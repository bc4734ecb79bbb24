package garsavia;

/**
 * Degrees, minutes and seconds are kept as separate fields. Per Validate and ToDecimal, the sign
 * sits on the first nonzero field and the later fields hold magnitudes.
 */
public class SexaAngle {

	public int Deg, Min;
	public double Sec;

	private static double pi = 4 * Math.atan(1);

	public SexaAngle() {
		Deg = 0;
		Min = 0;
		Sec = 0.;
	}

	public SexaAngle(int deg, int min, double sec) {
		Deg = deg;
		Min = min;
		Sec = sec;
	}

	public SexaAngle(String deg_S, String min_S, String sec_S) {
		Deg = new Integer(deg_S).intValue();
		Min = new Integer(min_S).intValue();
		Sec = new Double(sec_S).doubleValue();
	}

	/**
	 * Casts truncate toward zero, so each step keeps the fraction. For example, 10.5125 gives 10,
	 * then 0.5125*60 = 30.75 gives 30, then 0.75*60 gives about 45 seconds. A negative input puts
	 * its sign on the first nonzero field only, as Validate expects.
	 */
	public static SexaAngle fromDecimal(double d) {
		SexaAngle result;
		double h;
		
		result = new SexaAngle();
		h = d;
		result.Deg = (int)h;
		h = (h - result.Deg) * 60.;
		if (result.Deg != 0) h = Math.abs(h);
		result.Min = (int)h;
		h = (h - result.Min) * 60.;
		if (result.Min != 0) h = Math.abs(h);
		result.Sec = h;
		return result;
	}

	/**
	 * Only exact values of 60 seconds or 60 minutes are carried into the next field. Any other
	 * out-of-range value is left for Validate to report.
	 */
	public void Normalize() {
		if ( Sec == -60. ) { //chop off degrees only
			Sec = 0.;
			Min = -1;
			return;
		}
		if ( Sec == 60. ) { //add one minute
			Sec = 0.;
			if ( Min < 0) {
				Min = Min - 1;
			} else {
				Min = Min + 1;
			}
		}
		if ( Min == -60 ) { // chop off minutes
			Min = 0;
			Deg = -1;
			return;
		}
		if ( Min == 60 ) { //add one degree
			Min = 0;
			if ( Deg < 0) {
				Deg = Deg - 1;
			} else {
				Deg = Deg + 1;
			}
		}
	}
	/* Validates a sexagesimal angle and returns erro code as follows:
	 * 
	 * 0  : angle is ok
	 * 1  : minutes errorneous (not |min| < 60)
	 * 2  : seconds errorneous (not |sec| < 60)
	 * 3  : sign of minutes not same as sign of degrees
	 * 4  : sign of seconds not same as sign of degrees
	 * 5  : seconds are negative, degrees are 0 and minutes are not 0
	 * 
	 * */
	public int Validate() {
		// The checks run in this order and the first failure decides the code. Minutes 75 with
		// negative seconds returns 1, not 4.
		if (Math.abs(Min) >= 60) return 1;
		if (Math.abs(Sec) >= 60.) return 2;
		// With nonzero degrees the sign belongs to the degrees, so the minutes and seconds must
		// not be negative.
		if (Deg != 0 & Min < 0) return 3;
		if (Deg != 0 & Sec < 0.) return 4;
		// With zero degrees the minutes carry the sign, so negative seconds pass only when the
		// minutes are also zero.
		if (Deg == 0 & Min != 0 & Sec < 0.) return 5;
		return 0;
	}

	/* Validates a sexagesimal angle for use as logitude, returns error code as follows:
	 * 
	 * 0  : angle is ok for use as longitude
	 * 1  : minutes errorneous (not |min| < 60)
	 * 2  : seconds errorneous (not |sec| < 60)
	 * 3  : sign of minutes not same as sign of degrees
	 * 4  : sign of seconds not same as sign of degrees
	 * 5  : seconds are negative, degrees are 0 and minutes are not 0
	 * 10 : angle is to large for longitude ( |lon| > 180 )
	 * 
	 * */
	public int ValidateLon() {
		int result;
		result = this.Validate();
		if (result != 0) return result;
		// now Check if this angle is too large
		double h;
		h = this.ToRadians();
		// The negated test also rejects NaN seconds, which pass Validate. Exactly 180 degrees is
		// accepted.
		if ( !(Math.abs(h) <= pi) ) result = 10;
		return result;
	}

	/* Validates a sexagesimal angle for use as latitude, returns error code as follows:
	 * 
	 * 0  : angle is ok for use as latitude
	 * 1  : minutes errorneous (not |min| < 60)
	 * 2  : seconds errorneous (not |sec| < 60)
	 * 3  : sign of minutes not same as sign of degrees
	 * 4  : sign of seconds not same as sign of degrees
	 * 5  : seconds are negative, degrees are 0 and minutes are not 0
	 * 15  : angle is to large for latitude ( |lat| > 90 )
	 * 
	 * */
	public int ValidateLat() {
		int result;
		result = this.Validate();
		if (result != 0) return result;
		// now Check if this angle is too large
		double h;
		h = this.ToRadians();
		// The bound is inclusive, so exactly 90 degrees passes. NaN is rejected with 15.
		if ( !(Math.abs(h) <= pi/2.) ) result = 15;
		return result;
	}

	public double ToRadians() { // Converts a sexagesimal angle to decimal radians
								// - no validation is performed
		double result;
		result = ToDecimal();
		result = result * pi / 180.;
		return result;
	}

	public double ToDecimal() { // Converts a sexagesimal angle to decimal 
								// degrees - no validation is performed
		double result;
		// The magnitudes are summed, then the sign comes from Deg, else Min, else Sec. For
		// example, (0, -30, 0) gives -0.5 and (-1, 30, 0) gives -1.5.
		result = Math.abs(Deg) + Math.abs(Min)/60. + Math.abs(Sec)/3600.; 
		if (Deg != 0 ) {
			result = result * FTNMath.isign(1, Deg);
		} else if (Min != 0) {
			result = result * FTNMath.isign(1, Min);
		} else {
			result = result * FTNMath.dsign(1., Sec);
		}
		return result;
	}

	public double To02Pi() { // Method changes decimal radians value into an equivalent value [0, 2pi]
		double result;
		result = this.ToRadians();
		// Java % keeps the dividend's sign, so a negative remainder is lifted once. For example,
		// -pi/2 becomes 3pi/2.
		result = result % (2 * pi);
		if (result < 0.) result = result + (2 * pi);
			return result;
	}

	public double ToPiPi() { // Method changes decimal radians value into an equivalent value [-pi, pi]
		double result;

		result = this.ToRadians();
		// The remainder lies in (-2pi, 2pi), so one shift reaches [-pi, pi). Exactly pi maps to
		// -pi.
		result = result % (2 * pi);
		if (result >= pi) {
			result = result - (2 * pi);
		} else if (result < -pi) {
			result = result + (2 * pi);
		}
		return result;
	}
}
