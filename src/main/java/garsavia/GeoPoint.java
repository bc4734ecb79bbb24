/*
 * Holds one geographic point as sexagesimal longitude and latitude angles.
 */
package garsavia;

public class GeoPoint {
  public SexaAngle Longitude;
  public SexaAngle Latitude;

  public GeoPoint() {
  }
}
