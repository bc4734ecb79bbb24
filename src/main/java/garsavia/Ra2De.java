package garsavia;

/** Radians to Sexagesimal Degrees
*

This method converts an angle given in radians into a SexaAngle,
going through decimal degrees.

<STRONG>USAGE</STRONG>

You just call this conversion method as in

     SexaAngle s=Ra2De.go(rad);

to provide a value in radians, "rad". Upon completion of
the computation, a SexaAngle like "s" is returned by this
method.

*/

public class Ra2De{
    public static SexaAngle go(double rad){
        // Radians become decimal degrees before conversion, e.g. pi/2 gives 90.
        return(Dd2De.go(180.*rad/pi));
    }
/**
 * 4*atan(1) equals pi.
 */
private static double pi=4.*Math.atan(1.0);
};
