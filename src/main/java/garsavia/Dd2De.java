package garsavia;

/**
Driver de la transformacio de Grados decimales a grados,
minutos y segundos.
*/
public class Dd2De{
    /** Constructor buit */
    public Dd2De(){
    }; // Dd2De;

    /**
        Metode que transforma grados decimales a gds,min i seg

        @param alfad - Angle en grados decimales
    */
    public static SexaAngle go(double alfad){
          //Calcula alfa absoluto
          double ca=Math.abs(alfad);

          //Obtiene grados, minutos y segundos
          int g=(int)ca;
          // Works on the absolute value. Example: 12.5 gives g = 12, mm = 30.0, m = 30, s = 0.0.
          double mm=(ca-g)*60.0;
          int m=(int)mm;
          double s=(mm-m)*60.0;

          int sac;
          double err=1.0e-16;

          sac=0;
          // Seconds that round to 60 are carried into the minutes, and 60 minutes are carried into
          // the degrees.
          if ( Math.abs(s-60.0)<=err ){
            sac=1;
            s=0.0;
          };//if
          if (sac==1){
            m=m+1;
            if (m==60){
              m=0   ;
              g=g+1;
            };//if
          };//if
          // The sign goes only on the first nonzero field, so a value under one degree keeps its
          // sign in the minutes or seconds.
          g=(int)(g*(FTNMath.dsign(1.0,alfad))) ;
          if (g==0) m=(int)(m*(FTNMath.dsign(1.0,alfad))) ;
          if (m==0 & g==0) s=s*(FTNMath.dsign(1.0,alfad));

          SexaAngle result = new SexaAngle(g,m,s);
          return result;
      }//go

} //Dd2De
