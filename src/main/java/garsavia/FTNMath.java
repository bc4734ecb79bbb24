package garsavia;

/**
 * Fortran intrinsics NINT, SIGN (double) and ISIGN (int).
 */
public class FTNMath {

	/** Nearest int, halves away from zero: 2.5 gives 3 and -2.5 gives -3. */
	public static int nint(double a) {
		if (a < 0.) return -(int)Math.round(-a);
		return (int)Math.round(a);
	}

	/** |a| with the sign of b; b >= 0 counts as positive. */
	public static double dsign(double a, double b) {
		if (b >= 0.) return Math.abs(a);
		return -Math.abs(a);
	}

	/** |a| with the sign of b; b >= 0 counts as positive. */
	public static int isign(int a, int b) {
		if (b >= 0) return Math.abs(a);
		return -Math.abs(a);
	}
}
