package garsavia;

/**
 *  Geodetic latitude -> Meridian distance
 *
 *  <P>Provided with the ellipse parameters and a geodetic
 *  latitude it computes the corresponding meridian distance and its
 *  derivative by means of a series expansion.</P>
 *
 */

public class PH2ML {
//  INPUT PARAMETERS

    double Elipar[];// Ellipse parameters
    double Ph;       // Latitude (radians)

//  OUTPUT PARAMETERS

    double Ml; // Meridian distance
    double Dml; // Derivative wrt geographical latitude
    int Ier;         // Error code

    public void set(double elipar[], double ph){
        Elipar=elipar;
        Ph=ph;
        Ier=0;
        Ready=true;Result_available=false;
    }

  public void go() {
        double b,a;
        double l,d;
        double mlval,phval,aux;
        int h,i;

        if(!Ready){Ier=201;Result_available=false;return;}

        a=Elipar[1];phval=Ph;
        // e[1] and e[2] are copied from Elipar[4] and Elipar[5]. The loop fills e[4]..e[12] with
        // e[2]^2..e[2]^6, and the other odd slots stay 0.
        e[1]=Elipar[4];e[2]=Elipar[5];
        // Even powers of e[2]
        for(i=4;i<=2*nhelm;i+=2)e[i]=e[i-2]*e[2];
        // b = a*(1 - e[2]) scales the whole series.
        b=a*(1. - e[2]);

        // These series coefficients go up to e[12]. x[2..12] are needed because nhelm is 6.
        x[0]=1. + e[2]*0.75 + e[4]*0.703125;
        x[0] = x[0] + e[6]*.68359375 + e[8]*0.67291259765625;
        x[0] = x[0] + e[10]*0.6661834716796875 + e[12]*0.6615571975708008;
        x[2]=0.75*e[2] + 0.9375*e[4] + 1.025390625*e[6];
        x[2] = x[2] + 1.07666015625*e[8] + 1.1103057861328125*e[10];
        x[2] += 1.1340980529785156*e[12];
        x[4]=0.234375*e[4] + 0.41015625*e[6] + 0.538330078125*e[8];
        x[4] = x[4] + 0.63446044921875*e[10] + 0.7088112831115723*e[12];
        x[6]=.068359375*e[6] + .15380859375*e[8] + 0.23792266845703125*e[10];
        x[6] += 0.31502723693847656*e[12];
        x[8]=0.01922607421875*e[8] + 0.0528717041015625*e[10];
        x[8] += 0.09450817108154297*e[12];
        x[10]=0.00528717041015625*e[10] + 0.017183303833007812*e[12];
        x[12]=0.0014319419860839844*e[12];

        mlval=x[0]*phval;
        d=x[0];
        for (h=1; h <=nhelm; h++) {
            l=x[2*h];
            i=1;
            // Terms alternate in sign, negative for odd h.
            if(h%2!=0)i=-1;
            aux=i*l/(2.*h);
            mlval+=aux*Math.sin(2.*h*phval);
            // d is the exact derivative of mlval: d/dph[(l/2h) sin(2h ph)] = l cos(2h ph).
            d+=i*l*Math.cos(2.*h*phval);
        }
        mlval=b*mlval;d=b*d;
        Ml=mlval;Dml=d;
        Ier=0;
        // Ready stays true, so go() can be called again on the same input.
        Result_available=Ready=true;
    };

    public PH2ML(){
        Ready=false;Result_available=false;
        // A length of 13 fits indices 0..2*nhelm = 12.
        x=new double[13];
        e=new double[13];
    }

    public boolean Ready=false;
    public boolean Result_available=false;

//**  Private fields

    private final int nhelm=6;
    private double x[];
    private double e[];
};
