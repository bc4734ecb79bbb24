/*
 * Calls the computing classes directly: meridian distance and its inverse, InvGe inversion, Distor
 * distortion measures, the UtmGeo and GeoUtm argument checks, MetGeo's longitude derivative, and a
 * GeoUtm to UtmGeo round trip near zone edges. Each helper runs set() then go() on a fresh object,
 * and wgs84() supplies the ellipse parameters used throughout. The last test fills a frameless
 * EGeoUtmCom with bad fields and compares its status text with the EComMesgTrans message expected
 * for each case.
 */
package garsavia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The computing classes the conversions run through, and how their codes reach the user. */
class ComputeTest {

  /**
   * Picks the first table entry, WGS84, so the given A and 1/f are not read.
   */
  static double[] wgs84() {
    IRefEli r = new IRefEli();
    r.set();
    r.go(new ELIPoint(1, 0., 0.));
    return r.Elipar;
  }

  @Test
  void meridianDistanceThereAndBack() {
    double[] elipar = wgs84();
    double ph = Math.toRadians(41.385);
    double ml = ml(elipar, ph)[0];
    double dml = ml(elipar, ph)[1];
    // At pi/2 the meridian distance is the quarter meridian, about 10001965.729 m for WGS84. Dml
    // must match a central difference taken with a step of 1e-6 rad.
    assertEquals(10001965.7293, ml(elipar, Math.PI / 2)[0], 1e-3);
    assertEquals((ml(elipar, ph + 1e-6)[0] - ml(elipar, ph - 1e-6)[0]) / 2e-6, dml, 1e-3);
    // ML2PH must invert PH2ML to within 1e-14 rad, and its Dph must equal 1/Dml.
    ML2PH ml2ph = new ML2PH();
    ml2ph.set(elipar, ml, 1e-15, 100);
    ml2ph.go();
    assertEquals(0, ml2ph.Ier);
    assertEquals(ph, ml2ph.Ph, 1e-14);
    assertEquals(1. / dml, ml2ph.Dph, 1e-18);
    // Allowing 0 iterations gives 203, and go() on an object never set gives 201.
    ml2ph.set(elipar, ml, 1e-15, 0);
    ml2ph.go();
    assertEquals(203, ml2ph.Ier);
    ml2ph = new ML2PH();
    ml2ph.go();
    assertEquals(201, ml2ph.Ier);
  }

  /**
   * Returns {Ml, Dml} from one set/go run.
   */
  static double[] ml(double[] elipar, double ph) {
    PH2ML ph2ml = new PH2ML();
    ph2ml.set(elipar, ph);
    ph2ml.go();
    return new double[] {ph2ml.Ml, ph2ml.Dml};
  }

  /**
   * Inverts an order by order matrix given row by row from m[1]. go() runs only if set() left Ier
   * 0. The result is the inverse in Mat, or a one-element array holding the failing Ier.
   */
  static double[] invert(double tol, int order, double... m) {
    InvGe inv = new InvGe();
    inv.set(tol, order, m);
    if (inv.Ier == 0) inv.go();
    return inv.Ier == 0 ? inv.Mat : new double[] {inv.Ier};
  }

  @Test
  void invGeExchangesPivotsAndRefusesSingularMatrices() {
    // [[0,2],[3,4]] has a zero first pivot, so rows must be exchanged. Its inverse is
    // [[-2/3,1/3],[1/2,0]].
    assertArrayEquals(new double[] {0, -2. / 3, 1. / 3, 0.5, 0},
        invert(1e-12, 2, 0, 0, 2, 3, 4), 1e-15);
    // The 3x3 inverse is checked by multiplying a by it and comparing every entry with the
    // identity. A clone is passed so the product uses a as given.
    double[] a = {0, 0, 1, 2, 1, 0, 3, 4, -3, 8};
    double[] b = invert(1e-12, 3, a.clone());
    for (int r = 0; r < 3; r++) {
      for (int c = 0; c < 3; c++) {
        double s = 0;
        for (int k = 0; k < 3; k++) s += a[r * 3 + k + 1] * b[k * 3 + c + 1];
        assertEquals(r == c ? 1. : 0., s, 1e-14);
      }
    }
    // Singular input gives 212 for [[1,2],[2,4]] and 211 for [[0,0],[1,1]]. Order 0 gives 102 and
    // tolerance 0 gives 101, and with both negative 102 comes back.
    assertArrayEquals(new double[] {212}, invert(1e-12, 2, 0, 1, 2, 2, 4));
    assertArrayEquals(new double[] {211}, invert(1e-12, 2, 0, 0, 0, 1, 1));
    assertArrayEquals(new double[] {102}, invert(1e-12, 0, 0, 1));
    assertArrayEquals(new double[] {101}, invert(0., 2, 0, 1, 0, 0, 1));
    assertArrayEquals(new double[] {102}, invert(-1., -1, 0, 1));
  }

  /**
   * dpr holds dx/dl, dy/dl, dx/dp and dy/dp from index 1, as GEtoTM fills Dpr. The helper runs
   * Distor at latitude lat, requires Ier 0 and returns a copy of Pdist.
   */
  static double[] distor(double[] elipar, double lat, double... dpr) {
    Distor d = new Distor();
    d.set(elipar, new double[] {0, 0, lat}, dpr);
    d.go();
    assertEquals(0, d.Ier);
    return d.Pdist.clone();
  }

  @Test
  void distorMeasuresScaleAndAngularDistortion() {
    double[] elipar = wgs84();
    double a = elipar[1];
    double ue2 = 1. - elipar[5];
    // Conformal at the equator: equal scales, no angular distortion.
    double[] p = distor(elipar, 0., 0, 0.9996 * a, 10., -10. * ue2, 0.9996 * a * ue2);
    // At the equator the parallel radius is a and the meridian radius is a(1-e2). Dividing dx/dl
    // by a and dy/dp by a(1-e2) both give 0.9996, so the two scales are equal and no angular
    // distortion appears.
    assertEquals(p[1], p[2]);
    assertEquals(0., p[3]);
    assertEquals(0., p[4]);
    assertEquals(p[1] * p[1], p[6]);
    assertEquals(p[1], p[7]);
    assertEquals(p[1], p[8]);
    assertEquals(0.9996, p[1], 1e-9);
    // x = a l, y = a p at the equator: h = 1/(1-e2), k = 1, right angles kept.
    p = distor(elipar, 0., 0, a, 0, 0, a);
    // h is the meridian scale 1/(1-e2) with k = 1. Twice asin((h-1)/(h+1)) is the largest angular
    // distortion for those two scales.
    double h = 1. / ue2;
    assertArrayEquals(new double[] {h, 1., 2 * Math.asin((h - 1) / (h + 1)), Math.PI / 2, 0.,
        h, h, 1.}, java.util.Arrays.copyOfRange(p, 1, 9), 1e-12);
    // With the parameters of a sphere, where f and e are zero, the test expects Pdist[1] to be
    // -999999.
    double[] sphere = {0, 6371000., 0., 0, 0., 0., 0, 0.};
    assertEquals(-999999., distor(sphere, 0., 0, 1, 0, 0, 1)[1]);
  }

  /**
   * Converts easting 500000, northing 0 in the given zone and hemisphere, and returns UtmGeo's
   * Ier.
   */
  static int utmgeo(int zone, int hemi) {
    UtmGeo u = new UtmGeo();
    u.set(wgs84(), new int[] {0, zone, hemi}, new double[] {0, 500000., 0.});
    u.go();
    return u.Ier;
  }

  @Test
  void utmGeoRefusesBadZoneAndHemisphere() {
    // UtmGeo refuses zone 0 with 901. Hemisphere 2, which GeoUtm reads from the latitude sign,
    // gives 902 here.
    assertEquals(901, utmgeo(0, 0));
    assertEquals(901, utmgeo(61, 0));
    assertEquals(902, utmgeo(31, 2));
    assertEquals(0, utmgeo(60, 1));
    UtmGeo u = new UtmGeo();
    u.go();
    assertEquals(201, u.Ier);
  }

  /**
   * Longitude and latitude are in degrees, and the zone and hemisphere codes go into ipar[1] and
   * ipar[2].
   */
  static GeoUtm geoutm(int zone, int hemi, double lon, double lat) {
    GeoUtm g = new GeoUtm();
    g.set(wgs84(), new int[] {0, zone, hemi},
        new double[] {0, Math.toRadians(lon), Math.toRadians(lat), 0});
    g.go();
    return g;
  }

  @Test
  void geoUtmRangeZoneAndHemisphereRules() {
    // The limits -80° and 84° are inclusive, and 0.0001° beyond either gives 903.
    assertEquals(0, geoutm(0, 2, 3, -80).Ier);
    assertEquals(0, geoutm(0, 2, 3, 84).Ier);
    assertEquals(903, geoutm(0, 2, 3, -80.0001).Ier);
    assertEquals(903, geoutm(0, 2, 3, 84.0001).Ier);
    assertEquals(901, geoutm(61, 2, 3, 0).Ier);
    assertEquals(901, geoutm(-1, 2, 3, 0).Ier);
    assertEquals(902, geoutm(31, 3, 3, 0).Ier);
    // -0.5° lies in zone 30, whose central meridian is (30+29)·6°+3° = 357°, that is -3°, so the
    // easting exceeds 500000. The negative latitude picks South, and the 10000000 m false northing
    // puts 10° S above 8000000.
    GeoUtm g = geoutm(0, 2, -0.5, -10);
    assertArrayEquals(new int[] {0, 30, 1}, g.Iopar);
    assertTrue(g.Pr[1] > 500000. && g.Pr[2] > 8000000.);
    // With zone 31 forced, -0.5° lies west of its 3° meridian, so the easting is below 500000.
    // Forcing South adds 10000000 to a northern northing.
    g = geoutm(31, 1, -0.5, 10);
    assertArrayEquals(new int[] {0, 31, 1}, g.Iopar);
    assertTrue(g.Pr[1] < 500000. && g.Pr[2] > 10000000.);
    g = new GeoUtm();
    g.go();
    assertEquals(201, g.Ier);
  }

  /**
   * Runs MetGeo with x and 4500000 as its two coordinates and requires Ier 0.
   */
  static MetGeo metgeo(double x) {
    MetGeo m = new MetGeo();
    m.set(wgs84(), x, 4500000.);
    m.go();
    assertEquals(0, m.Ier);
    return m;
  }

  @Test
  void metGeoLongitudeDerivativeFollowsItsLongitude() {
    // Half the change in L between x-1 and x+1 is the central-difference slope per metre, and Dlo
    // must match it to 1e-15.
    double slope = (metgeo(300001.).L - metgeo(299999.).L) / 2.;
    assertEquals(slope, metgeo(300000.).Dlo, 1e-15);
  }

  @Test
  void forthAndBackAtTheZoneEdge() {
    // The points sit near zone edges, at 83.9° near the latitude limit, and at 183°, which ToPiPi
    // wraps to -177°. Each goes through GeoUtm with zone and hemisphere found automatically, then
    // back through UtmGeo with the zone and hemisphere found. It must return within 1e-4
    // arc-second.
    for (double[] p : new double[][] {{-72., 60.}, {5.999, -45.}, {0.001, 0.}, {183., 83.9}}) {
      GeoUtm g = geoutm(0, 2, p[0], p[1]);
      UtmGeo u = new UtmGeo();
      u.set(wgs84(), new int[] {0, g.Iopar[1], g.Iopar[2]}, new double[] {0, g.Pr[1], g.Pr[2]});
      u.go();
      assertEquals(0, u.Ier);
      assertEquals(ToPiPi.go(Math.toRadians(p[0])), u.Ge[1], Math.toRadians(1e-4 / 3600));
      assertEquals(Math.toRadians(p[1]), u.Ge[2], Math.toRadians(1e-4 / 3600));
    }
  }

  @Test
  void eachErrorCodeReachesItsMessage() {
    // A frameless English panel, with t giving the text expected for each message code.
    EGeoUtmCom com = new EGeoUtmCom(true, 3);
    EComMesgTrans t = new EComMesgTrans(3);
    // A non-empty entry replaces the Barcelona field at its position, in the order longitude
    // degrees, minutes, seconds, then latitude degrees, minutes, seconds. "x" in each field gives
    // codes 1 to 6 in that order. 99999999999 degrees gives 8, 181° longitude gives 60, 91°
    // latitude gives 65, and 84°0'1" gives 55.
    String[] g = {"2", "10", "24.24", "41", "23", "6.36"};
    String[][] geo = {{"x"}, {"", "x"}, {"", "", "x"}, {"", "", "", "x"}, {"", "", "", "", "x"},
        {"", "", "", "", "", "x"}, {"99999999999"}, {"", "60"}, {"", "", "60"}, {"", "-1"},
        {"", "", "-1"}, {"0", "1", "-1"}, {"181"}, {"", "", "", "", "60"},
        {"", "", "", "", "", "60"}, {"", "", "", "1", "-1"}, {"", "", "", "0", "1", "-1"},
        {"", "", "", "1", "0", "-1"}, {"", "", "", "91"}, {"", "", "", "84", "0", "1"}};
    int[] geoMsg = {1, 2, 3, 4, 5, 6, 8, 2, 3, 2, 3, 3, 60, 5, 6, 5, 6, 6, 65, 55};
    for (int i = 0; i < geo.length; i++) {
      String[] v = g.clone();
      for (int k = 0; k < geo[i].length; k++) if (!geo[i][k].isEmpty()) v[k] = geo[i][k];
      EGeoUtmComTest.geo(com, v);
      com.EGeotoUtm();
      assertEquals(t.getValue(geoMsg[i]), EGeoUtmComTest.status(com), "" + i);
      // After each failure the easting field shows ****.
      assertEquals("****", com.utmPanel.TX.getText());
    }
    // Rows are easting, northing, zone, hemisphere. A non-numeric easting or northing gives 30 or
    // 31. A non-numeric zone or zone 61 gives 33, and an overflowing zone gives 34. Hemisphere x
    // gives 40, and a northing of 1e9 gives 50.
    String[][] utm = {{"x", "1", "31", "N"}, {"1", "x", "31", "N"}, {"1", "1", "x", "N"},
        {"1", "1", "99999999999", "N"}, {"1", "1", "61", "N"}, {"1", "1", "31", "x"},
        {"500000", "1000000000", "31", "N"}};
    int[] utmMsg = {30, 31, 33, 34, 33, 40, 50};
    for (int i = 0; i < utm.length; i++) {
      EGeoUtmComTest.utm(com, utm[i]);
      com.EUtmtoGeo();
      assertEquals(t.getValue(utmMsg[i]), EGeoUtmComTest.status(com), "" + i);
      assertEquals("***", com.geoPanel.TDLo.getText());
    }
    // Item 3 is the user's ellipsoid after the three table entries. A non-numeric or zero A gives
    // 20, and a non-numeric or negative 1/f gives 21, in both conversion directions.
    com.elipsoide.CEli.select(3);
    String[][] eli = {{"x", "297"}, {"6378388", "x"}, {"0", "297"}, {"6378388", "-1"}};
    int[] eliMsg = {20, 21, 20, 21};
    for (int i = 0; i < eli.length; i++) {
      com.elipsoide.TA.setText(eli[i][0]);
      com.elipsoide.TInvf.setText(eli[i][1]);
      com.EGeotoUtm();
      assertEquals(t.getValue(eliMsg[i]), EGeoUtmComTest.status(com), "" + i);
      com.EUtmtoGeo();
      assertEquals(t.getValue(eliMsg[i]), EGeoUtmComTest.status(com), "" + i);
    }
  }
}
