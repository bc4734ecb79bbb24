package garsavia;

public class VerNum {



   public VerNum() {

	}

	
	/**
	 * Null input throws from trim(). Any digit count passes, so a value beyond int range is still
	 * accepted here.
	 */
	public static boolean parseInt(String input) {
		// Checks whether a string represents a valid integer number.
		// The parsing methods of the wrapper classes throw an exception
		// on invalid input, which makes them unuseful for checking
		// user-supplied input. Only minimal checking is performed:
		// surrounding blanks are allowed, a leading minus sign is allowed.
		// Then only digits are allowed up to the end of the string, input.

		String inp = input.trim();
		int inpStart = 0;
		int inpLen = inp.length();
		if (inpLen == 0) {
			return false;
		} else {
			char c = inp.charAt(0);
			if ( c == '-' ) {inpStart = 1;}
		}
		// A lone "-" has no digits and is rejected.
		if ( inpStart == inpLen ) {return false;}
		for ( int i = inpStart; i < inpLen; i++ ) {
			char c = inp.charAt(i);
			// A plus sign, an inner blank or an exponent fails here.
			if (( c < '0' )|( c > '9' )) {
				return false;
			}
		}
		return true;
	}

	public static boolean parseDouble(String input) {
		// Checks whether a string represents a valid double number.
		// The parsing methods of the wrapper classes throw an exception
		// on invalid input, which makes them unuseful for checking
		// user-supplied input. Only minimal checking is performed:
		// surrounding blanks are allowed, a leading minus sign is allowed.
		// Then only digits and a single decimal point are allowed up to
		// the end of the string, input.

		boolean fractionExist;
		String inp = input.trim();
		int inpDecPoint = 0;
		int inpStart = 0;
		int inpLen = inp.length();
		if (inpLen == 0) {
			return false;
		} else {
			// Only the first point is located. A second point lands in the fraction loop and is
			// rejected.
			inpDecPoint = inp.indexOf(".");
			if (inpDecPoint == -1) {
				inpDecPoint = inpLen;
				fractionExist = false;
			}  else {
				fractionExist = true;
			}
			char c = inp.charAt(0);
			if ( c == '-' ) {inpStart = 1;}
		}

		// A zero length means no integer digits, as in ".5" or "-.5". These pass only if fraction
		// digits follow.
		int numLen = inpDecPoint - inpStart;
		if (numLen != 0) {
			for ( int i = inpStart; i < inpDecPoint; i++ ) {
				char c = inp.charAt(i);
				if (( c < '0' )|( c > '9' )) {
					return false;
				}
			}
		}

		// A trailing point counts as no fraction. "5." is accepted, while "." and "-." are
		// rejected.
		fractionExist = fractionExist & (!(inpDecPoint == inpLen-1));
		if (!fractionExist) {
			if (numLen != 0) { 
				return true;
			} else {
				return false;
			}
		}
		for ( int i = inpDecPoint+1; i < inpLen; i++ ) {
			char c = inp.charAt(i);
			if (( c < '0' )|( c > '9' )) {
				return false;
			}
		}
	return true;
	}

}
