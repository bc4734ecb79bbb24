package garsavia;

/**
Driver de la conversio de colatitud geocentrica a latitud geodesica.
*/
public class CPH2PH{

      /** Constructor buit */
      public CPH2PH(){
      }; //CPH2PH

      /** Argument d'entrada 1.

          <b>Elipar(1)</b> -> Aquest es una matriu unidimensional definida com:

          - Elipar(0) : Semieix major  del elipsoide.
          - Elipar(1) : Aplanament del elipsoide.
          - Elipar(2) : Velocitat angular de rotacio de la terra.
          - Elipar(3) : Escalar gravitacional geocentric.
          - Elipar(4) : 2 - (e * e / 1 - e * e).
          - Elipar(5) : e * e : Quadrat de la primera excentricitat numerica.

      */
      public double[] Elipar;

      /** Argument d'entrada 2.

          <b>Cph</b> -> Colatitud geocentrica (en radians).
      */
      public double Cph;

      /** Argument d'entrada 3.

          <b>Tol</b> -> Parametre de tolerancia a fer servir en el algoritme iteratiu pel calcul de Ph.
      */
      public double Tol;

      /** Argument d'entrada 4.

          <b>Maxit</b> -> Nombre maxim d'iteracions a fer servir en el algoritme iteratiu pel calcul de Ph.
      */
      public int Maxit;

      /** Primer argument de retorn (parametre OUT).

          <b>Ph</b> -> Latitud geodesica (en radians).
      */
      public double Ph;

      /** Segon argument de retorn (parametre OUT).

          <b>Dph</b> -> Derivada parcial de la transformacio.
      */
      public double Dph;

      /** Argument d'error (parametre IER).

          <b>Ier</b> -> Valor de retorn:

        - 0   : Ok. Processat.
        - 201 : La classe no ha estat inicialitzada (SET).
        - 301 : Error al retorn de PHAux.
        - 302 : El valor auxiliar retornat per PHAux es zero.
        - 303 : El proces iteratiu no ha convergit.
        - 304 : Error al retorn de PH2CPH.
        - 305 : La derivada es zero.
      */
      public int Ier;

      /**
        Metode per inicialitzar els paramatres d' entrada.

        @param elipar - <b>Elipar</b> matriu que defineix l'el.lipsoide.

        @param cph - <b>Cph</b> Colatitud geocentrica.

        @param Tol - <b>Tol</b> Parametre de tolerancia a fer servir en el algoritme iteratiu.

        @param Maxit - <b>Maxit</b> Nombre maxim d'iteracions a fer servir en el algoritme iteratiu.
      */
      public void set(double[] elipar, double cph,
                    double Tol, int Maxit
                   ){

         // The ellipsoid array is stored by reference, not copied, and the same array is passed on
         // to PH2CPH in go().
         this.Elipar = elipar;
         this.Cph = cph;
         this.Tol = Tol;
         this.Maxit = Maxit;

         this.Ier=0;

         // go() refuses to run (Ier 201) until set() has been called at least once.
         Ready=true;
         // Cleared so that Ph and Dph left from an earlier run are not taken as the result for
         // these new inputs.
         Result_available=false;
      }; //set

      /**
        Metode que calcula la conversio.
      */
      public void go(){
          if (!Ready){
             Ier=201;
          }
          else{
             Ier=0;
             Result_available=false;

            // Only Elipar[4] is used directly, as the exponent ag in the iteration below.
            double ag    = Elipar[4];
            double cph   = Cph;
            double tol   = Tol;
            int maxit    = Maxit;

            double ph,dph,aux,daux,um,x,dx,raux;
            int i;

           //Inicializa las variables
           double pi4=Math.atan(1.0);
           double pi2=2.0*pi4;

           //Resuelve la ecuacion de forma iterativa
           i=0;
           // The iteration starts from the colatitude itself as the first guess.
           ph=cph;
           // Starting with dx above tol makes the loop run at least once when maxit > 0. If maxit
           // <= 0 the loop is skipped and go() ends with Ier 303.
           dx=1.0+tol;

           // Stops when a step is no larger than tol, or after maxit passes.
           while((Math.abs(dx) > tol) & (i < maxit)){
             x=ph;
             um=Math.tan(pi4+cph/2.0);

             phaux.set(ag,x,tol);phaux.go();
             if (phaux.Ier!=0){
                Ier=301;
                return;
             }
             aux=phaux.Aux;
             daux=phaux.Daux;

             // A near-zero aux would make 1/aux below blow up, so it is reported as 302 instead.
             if (Math.abs(aux) < tol){
                Ier=302;
                return;
             }

             // Worked case: with aux = 1 and cph = 0, um = tan(pi/4) = 1 and raux = 1, so ph =
             // 2*(pi/4) - pi/2 = 0.
             raux=Math.pow((1.0/aux),(ag/2.0));
             ph=2.0*Math.atan(um*raux)-pi2;

             // dx is the size of the last step. Convergence is judged on this step, not on a
             // residual.
             dx=ph-x;

             i++;
           };//while

           //Chequeo
           if (Math.abs(dx) > tol){
              Ier=303;
           }
           else{
             //Derivada a partir de la transformacio inversa
             ph2cph.set(Elipar,ph,tol);ph2cph.go();

             if (ph2cph.Ier!=0){
                Ier=304;
             }
             else{
                aux=ph2cph.Dcph;

                // A near-zero inverse derivative would give an unbounded Dph, so it is rejected as
                // 305.
                if (Math.abs(aux) < tol){
                   Ier=305;
                }
                else{
                  dph=1.0/aux;

                  //Retornem els resultats
                  Ph=ph; Dph=dph;
                  Ier=0;
                  Result_available=true;
                }
           }}
        }; //else
      }; //go


      /*****************************************************************

         Private auxiliar stuff

      ******************************************************************/

      /** Bandera per inicialitzacio */
      public boolean Ready=false;

      /** Bandera per detectar que s' ha fet la conversio */
      public boolean Result_available=false;

      //Objectes (instancies) externs al modul
      private PHAux phaux=new PHAux();
      /**
       * These helper instances are reused across calls; set() is called on them on every use.
       */
      private PH2CPH ph2cph=new PH2CPH();
}; //CPH2PH
