/*
 * Groups TEli, A and Invf, as returned by the ellipsoid panel for refeli.go.
 */
package garsavia;

public class ELIPoint {
  public int TEli;
  public double A;
  public double Invf;

  public ELIPoint(int iTEli, double iA, double iInvf) {

    TEli = iTEli;
    A = iA;
    Invf = iInvf;
  }

  public ELIPoint() {
    A = 0.0;
    Invf = 0.0;
  }
}
