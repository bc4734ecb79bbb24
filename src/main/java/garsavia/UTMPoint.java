/*
 * Holds one point's X, Y, height H, zone and hemisphere as public fields; the empty constructor
 * sets all five to zero.
 */
package garsavia;

public class UTMPoint {

	public double X;
	public double Y;
	public double H;
	public int Zone;
	public int Hemisphere;

	public UTMPoint(double x, double y, double height, int zone, int hemisph) {
		X = x;
		Y = y;
		H = height;
		Zone = zone;
		Hemisphere = hemisph;
	}

	public UTMPoint() {
		X = 0.;
		Y = 0.;
		H = 0.;
		Zone = 0;
		Hemisphere = 0;
	}
}
