package garsavia;

public class To02Pi {
// This method changes decimal radians value into an equivalent angle from the range [0, 2pi]
	public To02Pi() {
	}

	public static double go(double in) {

		double result;
		// Java % keeps the sign, so one addition gives [0, 2pi). For example, -0.5 becomes
		// 2pi-0.5.
		result = in % (2 * pi);
		if (result < 0.) result = result + (2 * pi);
			return result;
	}

	private static double pi = 4 * Math.atan(1);
}
