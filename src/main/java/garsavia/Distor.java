package garsavia;

/**
Mesures de distorsio angular i d'escala quan es converteix de
geodesiques a planes.
*/

public class Distor
{
/** Constructor buit */
public Distor()
  {
  } // constructor


/**
Parametres de l'el.lipsoide -IN-
*/
double[] Elipar;


/**
Coordenades geodesiques del punt -IN-
*/
double[] Ge;


/**
Derivades parcials de la projeccio -IN-
*/
double[] Dpr;



/**
Parametres de la deformacio local (index 1..8) -OUT-.
Els valors que no s'han pogut calcular queden a -999999.0 .
- Pdist(7) : Semi-eix major de l'el.lipse d'escala.
- Pdist(8) : Semi-eix menor de l'el.lipse d'escala.
*/
double[] Pdist;



/**
codi d'error -OUT-
*/
int Ier;


/**
Metode per inicialitzar els parametres d'entrada.

@param Elipar Matriu de parametres de l'el.lipsoide.
@param Ge Matriu de coordenades geodesiques del punt.
@param Dpr Matriu de derivades parcials de la projeccio.
*/
public void set(double[] Elipar,double[] Ge,
                   double[] Dpr)
  {
  // The arrays are stored by reference. They are indexed from 1, so Elipar needs length >= 6, Ge
  // >= 3 and Dpr >= 5.
  this.Elipar=Elipar; this.Ge=Ge; this.Dpr=Dpr;

  this.Ier=0;

  Ready=true;
  Result_available=false;
  } // set




/**
Metode que calcula les mesures de distorsio en el punt rebut.
El resultat queda a Pdist.
*/
public void go()
{
  if (!Ready)
    {
      Ier=201;
      return;
    }

  double[] elipar = Elipar;
  double[] ge = Ge;
  double[] dpr = Dpr;

  Ier=0;
  // Set before any check, so it is true even when an early return leaves some parameters at
  // -999999.0.
  Result_available=true;

  double err=1.0E-20;

  // Valor per defecte dels parametres no calculats
  for (int i=1;i <= 8;i++)
  {
  // pdist is one array of 9 entries reused on every call, with index 0 unused. Pdist points to
  // that same array, so a later go() overwrites results read earlier.
  pdist[i] = -999999.0;
  }

  double cge = Math.cos(ge[2]);
  double sge = Math.sin(ge[2]);
  double e2 = elipar[5];
  double a = elipar[1];
  // w2 = 1 - e2*sin^2(lat), and fact = a^2*(1-e2)/w2^2, which is used below to scale sinaux.
  double w2 = 1.0 - e2 * sge * sge;
  double ue2 = 1.0 - e2;
  double fact = a * a * ue2 / w2 / w2;

  // With a zero elipar[1] or elipar[2], every parameter stays at its default.
  if ((Math.abs(elipar[1]) < err) | (Math.abs(elipar[2]) < err))
    {
      Pdist = pdist;
      return;
    }

  double det = dpr[1] * dpr[4] - dpr[2] * dpr[3];
  boolean conforme = Math.abs(ue2 * dpr[1] - w2 * cge * dpr[4]) < err & Math.abs(ue2 * dpr[2] + w2 * cge * dpr[3]) < err;
  boolean equivalent = Math.abs(w2 * w2 * det - a * a * ue2 * cge) < err;

  // Filled before the w2 check, so pdist[5] is set even when the method returns next.
  pdist[5] = Math.atan2(dpr[2], dpr[1]);
  if (w2 < 0.0)
    {
      Pdist = pdist;
      return;
    }

  pdist[1] = Math.sqrt(dpr[3] * dpr[3] + dpr[4] * dpr[4]) * w2 * Math.sqrt(w2) / a / ue2;

  // For a conformal projection both scales are equal: no angular distortion, area factor h^2, and
  // the scale ellipse is a circle.
  if (conforme)
    {
      // Projeccio conforme: escala igual en totes les direccions
      pdist[2] = pdist[1];
      pdist[3] = 0.0;
      pdist[4] = 0.0;
      pdist[6] = pdist[1] * pdist[1];
      pdist[7] = pdist[1];
      pdist[8] = pdist[1];
    }
  else
    {
      // pdist[2] divides by cos(lat), so at the pole only pdist[1] and pdist[5] are returned.
      if (Math.abs(cge) < err)
        {
          Pdist = pdist;
          return;
        }
      pdist[2] = Math.sqrt(dpr[1] * dpr[1] + dpr[2] * dpr[2]) * Math.sqrt(w2) / a / cge;

      double sinaux = fact * pdist[1] * pdist[2] * cge;
      // If sinaux is near zero, pdist[3], [4], [6], [7] and [8] keep -999999.0.
      if (Math.abs(sinaux) > err)
        {
          sinaux = det / sinaux;
          // Values outside [-1, 1] are outside the domain of asin.
          if (Math.abs(sinaux) > 1.0)
            {
              Pdist = pdist;
              return;
            }
          pdist[4] = Math.asin(sinaux);
          pdist[6] = pdist[1] * pdist[2] * sinaux;

          // d1 = sqrt(h^2 + k^2 + 2hk sin), d2 = sqrt(h^2 + k^2 - 2hk sin), and the semi-axes are
          // (d1 ± d2)/2. Example: h = 2, k = 1, sin = 1 gives d1 = 3, d2 = 1, axes 2 and 1.
          double suma = pdist[1] * pdist[1] + pdist[2] * pdist[2];
          double aux = suma + 2.0 * pdist[6];
          if (aux < 0.0)
            {
              Pdist = pdist;
              return;
            }
          double d1 = Math.sqrt(aux);
          aux = suma - 2.0 * pdist[6];
          if (aux < 0.0)
            {
              Pdist = pdist;
              return;
            }
          double d2 = Math.sqrt(aux);

          pdist[7] = (d1 + d2) / 2.0;
          pdist[8] = (d1 - d2) / 2.0;

          if (Math.abs(d1) < err)
            {
              Pdist = pdist;
              return;
            }
          // Keeps d2/d1 within the domain of asin.
          if (Math.abs(d2) > Math.abs(d1))
            {
              Pdist = pdist;
              return;
            }
          // Continuing the example, 2*asin(1/3) is about 0.680 rad.
          pdist[3] = 2.0 * Math.asin(d2 / d1);
        }
    }

  Pdist = pdist;
} // *** go


/*****************************************************************

 Private auxiliar stuff

******************************************************************/

/** Bandera para tener el estado del ejecutable */
boolean Ready=false;

/** Bandera para saber si tenim resultats */
boolean Result_available=false;

/** Parametres de deformacio calculats */
private double[] pdist = new double[9];

} // class Distor
