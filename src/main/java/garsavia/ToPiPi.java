package garsavia;

public class ToPiPi {
// This method changes decimal radians value into an equivalent angle from the range [-pi, pi]
	public ToPiPi() {
	}

	public static double go(double in) {

		double result;
		// The remainder is within (-2pi, 2pi), so one shift gives [-pi, pi). Exactly pi becomes
		// -pi.
		result = in % (2 * pi);
		if (result >= pi) {
			result = result - (2 * pi);
		} else if (result < -pi) {
			result = result + (2 * pi);
		}
		return result;
	}

	private static double pi = 4 * Math.atan(1);
}
