/*
 * Gets the zone number 1 to 60 by wrapping longitude Ge[1] into [0, 2pi), scaling and rounding.
 */
package garsavia;

public class UTMZon {

	public UTMZon() {
	}

	public static int go(double[] Ge) {

		int zone;
		double h;
		h = To02Pi.go(Ge[1]);
		zone = FTNMath.nint(h * 30. / pi + 30.5);
		zone = zone % 60;
		if (zone == 0) zone = 60;
			return zone;
	}

	private static double pi = 4 * Math.atan(1);
}
