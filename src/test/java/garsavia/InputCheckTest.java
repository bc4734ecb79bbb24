/*
 * Checks how typed input is validated. VerNum's parseInt and parseDouble answer whether a string
 * is a plain number. The geographic, UTM and ellipsoid panels' getValue methods leave an Ier code
 * naming the first failing field, or 0. IRefEli.go fills Elipar from an ELIPoint or sets Ier.
 * EGeoUtmComTest's geo and utm helpers type values into the panels before each getValue call.
 */
package garsavia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The checks on what the user types: VerNum, the panels' getValue codes, IRefEli's codes. */
class InputCheckTest {

  @Test
  void verNumAcceptsOnlyPlainSignedNumbers() {
    // Surrounding spaces are trimmed and only a leading minus sign is allowed, so a plus sign,
    // inner space, exponent or decimal point is refused.
    for (String s : new String[] {"12", "-12", " 7 "}) assertTrue(VerNum.parseInt(s), s);
    for (String s : new String[] {"", " ", "-", "+1", "1 2", "1e3", "1.0", "--1"}) {
      assertFalse(VerNum.parseInt(s), s);
    }
    // A dot needs a digit on at least one side, so "5." and ".5" pass but a lone "." or "-."
    // fails.
    for (String s : new String[] {"-1.5", " 2.5 ", "5.", ".5", "-.5", "7"}) {
      assertTrue(VerNum.parseDouble(s), s);
    }
    for (String s : new String[] {"", " ", ".", "-.", "-", "1.2.3", "1,5", "+1", "1e3", "1-"}) {
      assertFalse(VerNum.parseDouble(s), s);
    }
  }

  @Test
  void geographicPanelNamesTheFirstFieldThatFails() {
    EGeoPanel g = new EGeoUtmCom(true, 1).geoPanel;
    String[] good = {"-2", "10", "24.5", "41", "23", "6.36"};
    EGeoUtmComTest.geo(g.Controller, good);
    GeoPoint p = g.getValue();
    assertEquals(0, g.Ier);
    assertEquals(-2, p.Longitude.Deg);
    assertEquals(24.5, p.Longitude.Sec);
    assertEquals(6.36, p.Latitude.Sec);
    // Field 5 is broken on every pass, so the code must come from the first bad field: breaking
    // field 2 gives 12, and field 5 alone gives 15.
    for (int field = 0; field < 6; field++) {
      String[] v = good.clone();
      v[field] = "x";
      v[5] = "x"; // a later field fails too: the first one is named
      EGeoUtmComTest.geo(g.Controller, v);
      g.getValue();
      assertEquals(10 + field, g.Ier);
    }
    String[] big = good.clone();
    // A degree value too large for an int gives 17, not the non-numeric code 10.
    big[0] = "99999999999";
    EGeoUtmComTest.geo(g.Controller, big);
    g.getValue();
    assertEquals(17, g.Ier);
  }

  @Test
  void utmPanelChecksHemisphereBeforeZoneRange() {
    EGeoUtmCom com = new EGeoUtmCom(true, 1);
    EUtmPanel u = com.utmPanel;
    String[][] cases = {{"x", "y", "z", "N"}, {"1", "y", "z", "N"}, {"1", "2", "z", "N"},
        {"1", "2", "99999999999", "N"}, {"1", "2", "99", "X"}, {"1", "2", "61", "N"},
        {"1", "2", "0", "S"}, {"1", "2", "31", " N"}};
    // Zone 99 with hemisphere X gives 20, so the hemisphere is checked before the zone range.
    // Zones 0 and 61 give 13, while 1 and 60 pass. " N" gives 20, so the hemisphere is not
    // trimmed.
    int[] codes = {10, 11, 13, 14, 20, 13, 13, 20};
    for (int i = 0; i < cases.length; i++) {
      EGeoUtmComTest.utm(com, cases[i]);
      u.getValue();
      assertEquals(codes[i], u.Ier, String.join(",", cases[i]));
    }
    EGeoUtmComTest.utm(com, "1.5", "-2", "60", "s");
    UTMPoint p = u.getValue();
    assertEquals(0, u.Ier);
    // Lowercase "s" maps to 1 and "n" to 0.
    assertEquals(1, p.Hemisphere);
    assertEquals(60, p.Zone);
    assertEquals(-2., p.Y);
    EGeoUtmComTest.utm(com, "1.5", "-2", "1", "n");
    assertEquals(0, u.getValue().Hemisphere);
  }

  @Test
  void ellipsoidPanelReadsAAndInvfOnlyForTheUsersOne() {
    ElipsoidPanel e = new ElipsoidPanel(3);
    e.TA.setText("x");
    e.TInvf.setText("x");
    e.CEli.select(1);
    // List index 1 gives TEli 2. Bad text in TA and TInvf is ignored, so Ier stays 0. Index 3
    // gives TEli 4, which reads both fields: a bad A sets 1, a bad Invf sets 2.
    assertEquals(2, e.getValue().TEli);
    assertEquals(0, e.Ier);
    e.CEli.select(3);
    assertEquals(4, e.getValue().TEli);
    assertEquals(1, e.Ier);
    e.TA.setText("6378388.");
    e.getValue();
    assertEquals(2, e.Ier);
    e.TInvf.setText(" 297 ");
    ELIPoint p = e.getValue();
    assertEquals(0, e.Ier);
    assertEquals(6378388., p.A);
    assertEquals(297., p.Invf);
  }

  @Test
  void refEliFillsTheParametersOrRefuses() {
    IRefEli r = new IRefEli();
    r.set();
    r.go(new ELIPoint(2, 0., 0.));
    assertEquals(0, r.Ier);
    // Elipar[2] is the flattening, [4] the eccentricity, [5] its square and [7] the second
    // eccentricity squared, e2/(1-e2).
    double f = 1. / 298.257222101;
    double e2 = f * (2. - f);
    assertEquals(6378137., r.Elipar[1]);
    assertEquals(f, r.Elipar[2], 1e-18);
    assertEquals(Math.sqrt(e2), r.Elipar[4], 1e-16);
    assertEquals(e2, r.Elipar[5], 1e-17);
    assertEquals(e2 / (1. - e2), r.Elipar[7], 1e-17);
    // An Invf of 0 gives a sphere, with flattening and eccentricity both 0.
    r.go(new ELIPoint(4, 6371000., 0.));
    assertEquals(0, r.Ier);
    assertEquals(0., r.Elipar[2]);
    assertEquals(0., r.Elipar[4]);
    // A zero or negative A gives 1 and a negative Invf gives 2. A default ELIPoint or type 5 gives
    // 3.
    int[] codes = {1, 1, 2, 3, 3};
    ELIPoint[] bad = {new ELIPoint(4, 0., 297.), new ELIPoint(4, -1., 297.),
        new ELIPoint(4, 6378388., -1.), new ELIPoint(), new ELIPoint(5, 6378388., 297.)};
    for (int i = 0; i < bad.length; i++) {
      r.go(bad[i]);
      assertEquals(codes[i], r.Ier);
    }
  }
}
