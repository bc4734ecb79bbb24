/*
 * Checks the angle helpers with fixed inputs and expected results: SexaAngle validation, range
 * checks, normalization and decimal conversion; the Dd2De and Ra2De splits; Mutil.double2String
 * rounding; the To02Pi and ToPiPi wraps; and UTMZon zone lookup. One Normalize case goes through
 * an EGeoPanel taken from an EGeoUtmCom, and its screen text is read back with EGeoUtmComTest.geo.
 */
package garsavia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Sexagesimal angles, their conversions and the angle and zone helpers. */
class AngleTest {

  static final double PI = Math.PI;

  static void assertAngle(int deg, int min, double sec, SexaAngle a) {
    assertEquals(deg, a.Deg);
    assertEquals(min, a.Min);
    assertEquals(sec, a.Sec, 1e-9);
  }

  @Test
  void validateGivesTheFirstFailingRule() {
    // Each row is degrees, minutes, seconds, and codes[i] is what Validate must return for row i,
    // with 0 meaning accepted. Minutes at or beyond ±60 give 1 even when the seconds are also bad.
    // Seconds of 60 give 2. A negative minute after nonzero degrees gives 3, and a negative second
    // after a nonzero degree or minute gives 4 or 5. A minus sign is accepted on the first nonzero
    // field.
    int[][] angles = {{10, 60, 0}, {10, -60, 0}, {10, 75, -1}, {10, 0, 60}, {10, -1, 0},
        {10, 0, -1}, {0, 1, -1}, {0, -1, 30}, {0, 0, -5}, {-10, 5, 5}};
    int[] codes = {1, 1, 1, 2, 3, 4, 5, 0, 0, 0};
    for (int i = 0; i < angles.length; i++) {
      int[] a = angles[i];
      // The index is the assertion message, so a failure names its row.
      assertEquals(codes[i], new SexaAngle(a[0], a[1], a[2]).Validate(), i + "");
    }
  }

  @Test
  void longitudeAndLatitudeRanges() {
    // Longitude accepts exactly ±180°. The smallest excess, or a NaN second, gives 10, while a
    // field error such as minutes of -1 gives the Validate code 3 first.
    assertEquals(0, new SexaAngle(180, 0, 0.).ValidateLon());
    assertEquals(0, new SexaAngle(-180, 0, 0.).ValidateLon());
    assertEquals(10, new SexaAngle(180, 0, 0.001).ValidateLon());
    assertEquals(10, new SexaAngle(0, 0, Double.NaN).ValidateLon());
    assertEquals(3, new SexaAngle(200, -1, 0.).ValidateLon());
    // Latitude accepts exactly ±90°, and 0.01" beyond gives 15. At 95°0'60" the seconds rule fires
    // first and returns 2.
    assertEquals(0, new SexaAngle(90, 0, 0.).ValidateLat());
    assertEquals(0, new SexaAngle(-90, 0, 0.).ValidateLat());
    assertEquals(15, new SexaAngle(-90, 0, 0.01).ValidateLat());
    assertEquals(2, new SexaAngle(95, 0, 60.).ValidateLat());
  }

  @Test
  void normalizeCarriesSixtyIntoTheNextField() {
    // Each in row becomes the out row at the same index. Sixty seconds carry into a minute and
    // sixty minutes into a degree, away from zero in the sign of the first nonzero field: -10 59
    // 60 becomes -11 0 0, 0 -59 60 becomes -1 0 0, and 0 0 -60 becomes 0 -1 0.
    int[][] in = {{10, 59, 60}, {-10, 59, 60}, {0, -59, 60}, {0, 0, -60}, {10, 60, 0},
        {-10, 60, 0}, {0, -60, 0}, {10, 30, 59}};
    int[][] out = {{11, 0, 0}, {-11, 0, 0}, {-1, 0, 0}, {0, -1, 0}, {11, 0, 0},
        {-11, 0, 0}, {-1, 0, 0}, {10, 30, 59}};
    for (int i = 0; i < in.length; i++) {
      SexaAngle a = new SexaAngle(in[i][0], in[i][1], in[i][2]);
      a.Normalize();
      assertAngle(out[i][0], out[i][1], out[i][2], a);
    }
    // Seconds that show as 60.0000 on screen are carried there too.
    EGeoPanel g = new EGeoUtmCom(true, 3).geoPanel;
    GeoPoint p = new GeoPoint();
    // Four displayed decimals round 59.99999 and 59.999999 up to 60.0000, so the shown values must
    // carry to -1 0 0 and -33 24 0.
    p.Longitude = new SexaAngle(0, -59, 59.99999);
    p.Latitude = new SexaAngle(-33, 23, 59.999999);
    g.setValue(p);
    assertArrayEquals(new String[] {"-1", "0", "0.0000", "-33", "24", "0.0000"},
        EGeoUtmComTest.geo(g.Controller));
  }

  @Test
  void toDecimalTakesTheSignOfTheFirstNonzeroField() {
    // The sign comes from the first nonzero field and later fields add to its magnitude. So 0 -30
    // 0 is -0.5, and both -1 30 and -1 -30 are -1.5.
    assertEquals(-0.5, new SexaAngle(0, -30, 0.).ToDecimal());
    assertEquals(-1.5, new SexaAngle(-1, 30, 0.).ToDecimal());
    assertEquals(-1.5, new SexaAngle(-1, -30, 0.).ToDecimal());
    assertEquals(-0.01, new SexaAngle(0, 0, -36.).ToDecimal(), 1e-15);
    assertEquals(1.5, new SexaAngle(1, 30, 0.).ToDecimal());
    assertEquals(0., new SexaAngle(0, 0, 0.).ToDecimal());
    assertEquals(PI, new SexaAngle(180, 0, 0.).ToRadians());
  }

  @Test
  void decimalAndRadiansToSexagesimal() {
    // Dd2De puts the sign on the first nonzero field, the form ToDecimal reads, so -0.01° comes
    // back as 0 0 -36.
    assertAngle(12, 30, 0., Dd2De.go(12.5));
    assertAngle(-1, 30, 0., Dd2De.go(-1.5));
    assertAngle(0, -30, 0., Dd2De.go(-0.5));
    assertAngle(0, 0, -36., Dd2De.go(-0.01));
    // Just above -33.4 the split comes back as 23 minutes and 60 seconds, uncarried.
    assertAngle(-33, 23, 60., Dd2De.go(-33.4 + 1e-14));
    assertAngle(-90, 0, 0., Ra2De.go(-PI / 2));
    assertAngle(0, -30, 0., Ra2De.go(-PI / 360));
  }

  @Test
  void double2StringRoundsAndKeepsTheSign() {
    // Values are rounded to dec places and trailing zeros are kept: 1.996 to two places is 2.00,
    // -0.96 to one place is -1.0, and -3.14 to three places is -3.140.
    String[] expected = {"2.00", "-2.00", "-0.5", "-1.0", "0.050", "12.346", "0.000", "-3.140"};
    double[] values = {1.996, -1.996, -0.5, -0.96, 0.05, 12.3456, 0.0004, -3.14};
    int[] dec = {2, 2, 1, 1, 3, 3, 3, 3};
    for (int i = 0; i < values.length; i++) {
      assertEquals(expected[i], Mutil.double2String(values[i], dec[i]));
    }
  }

  @Test
  void wrapsAnglesIntoTheirRange() {
    // To02Pi maps into [0, 2pi), so 2pi gives 0. ToPiPi maps into [-pi, pi), so pi gives -pi and
    // 3pi/2 gives -pi/2.
    assertEquals(2 * PI - 0.5, To02Pi.go(-0.5), 1e-15);
    assertEquals(7 - 2 * PI, To02Pi.go(7), 1e-15);
    assertEquals(0., To02Pi.go(2 * PI));
    assertEquals(-PI, ToPiPi.go(PI));
    assertEquals(-PI / 2, ToPiPi.go(3 * PI / 2), 1e-15);
    assertEquals(PI / 2, ToPiPi.go(-3 * PI / 2), 1e-15);
    assertEquals(1., ToPiPi.go(1.));
  }

  @Test
  void utmZoneOfTheLongitude() {
    // Zones are 6° wide counting from -180°. At 0° zone 31 begins and just below it is 30, and 6°
    // begins zone 32. Both ±180° give zone 1, and 179.9° gives 60.
    double[] lon = {0, -1e-9, 6, 5.999, 3, 180, -180, 179.9, -177, -174, -0.5};
    int[] zone = {31, 30, 32, 31, 31, 1, 1, 60, 1, 2, 30};
    for (int i = 0; i < lon.length; i++) {
      assertEquals(zone[i], UTMZon.go(new double[] {0, Math.toRadians(lon[i]), 0}), "" + lon[i]);
    }
  }
}
