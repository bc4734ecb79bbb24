package garsavia;

/**
 *  Metric coordinates to Geodetic coordinates
 *
 *  <P>Provided with the ellipse parameters and metric coordinates
 *  it computes the corresponding geodetic longitude and latitude.</P>
 *
 */

public class MetGeo {
//  INPUT PARAMETERS

    public double Elipar[];// Ellipse parameters
    public double  Xx,Yy;  // Metric coordinates

/**
 *  <H4>Output Arguments</H4>
 *
 *  <P>The <CODE>Ier</CODE> variable notifies the execution status. A non-zero
 *  value means that the results must be discarded.</P>
 *
 */

//  OUTPUT PARAMETERS

    public double L,P;  // Geodetic longitude and latitude
    public double Dlo,Dla; // Derivatives of longitude and latitude
    public int Ier;     // Error code

    public void set(double elipar[],double x, double y){
        Elipar=elipar;
        Xx=x;Yy=y;
        Ier=0;
        Ready=true;Result_available=false;
    }

    public void go(){
        double elipar[]=Elipar;  // Ellipse parameters
        double x=Xx;  // Metric coordinates
        double y=Yy;  // Metric coordinates

        double phi,nnph,iph;
        double deriv,dph;
        double tol;
        double dd,ee;
        double  cospha;
        double d21,d22;
        double c10,c20,c2,c30,c40;
        double cnnni[]=new double [2*nhelm+1];
        double sumb,suma,sumc,sumd,tph,dl,dp,ph;
        int i;
        double pi;
        int maxit;


        // The same fixed tolerance and iteration limit are passed to every sub-step.
        tol=1.e-15;
        maxit=100;
        pi=4.*Math.atan(1.);
        if(!Ready){Ier=201;return;} // Input data not set
        Ier=0;Result_available=false;
        // y is taken as the meridian distance, which gives the footpoint latitude.
        ml2ph.set(elipar,y,tol,maxit);ml2ph.go();
        // ML2PH code 204 (null derivative) is not treated as a failure. Other codes map to
        // 300+code%100, e.g. 203 becomes 303.
        if((ml2ph.Ier!=0)&(ml2ph.Ier<204)){Ier=300+ml2ph.Ier%100;return;}
        phi=ml2ph.Ph;
        ph2iph.set(elipar,phi,tol);ph2iph.go();
        if(ph2iph.Ier!=0){Ier=400+ph2iph.Ier%100;return;}
        iph=ph2iph.Iph;
        cospha=Math.cos(phi);
        dd=Math.sin(phi);
        // If 1 - elipar[5]*sin^2(phi) falls below tol, the result is code 501.
        nnph=1. - elipar[5]*dd*dd;
        if (nnph < tol){Ier=501;return;}
        // From here on nnph holds the radius elipar[1]/sqrt(...), not the quotient.
        nnph=elipar[1]/Math.sqrt(nnph);
        tph = Math.tan(phi);
        ee = elipar[7]*cospha*cospha;
        // dd, d21 and d22 are tan^2, tan^4 and tan^6. c10, c2, c20, c30 and c40 are ee^2 to ee^6.
        dd=tph*tph;d21=dd*dd;d22=d21*dd;
        c10=ee*ee;
        c2 = ee*c10;c20=ee*c2;c30=ee*c20;
        c40=ee*c30;
        // Odd slots feed the longitude sums and even slots the latitude sums. Slot 0 holds iph.
        // The length 2*nhelm+1 covers slots 0..8.
        cnnni[0]=iph;cnnni[1]=1.;cnnni[2]=1.;
        cnnni[3]=1. + 2.*dd+ee;
        cnnni[4]=5. + ee + 6.*dd -4. * c10;
        cnnni[5]=5. + 6. * ee + 28.0*dd - 3. * c10 + 8.0*dd*ee +
                24. * d21-4. * c2 + 4.*dd*c10 + 24.0*dd*c2;
        cnnni[6]=61.0+ 46.0*ee +180.*dd - 3.0*c10 +48.0*dd*ee+
                120. * d21 + 100.*c2 - 36.0*dd*c10 -96.0*dd*c2 +
                88.*c20 -192. *dd*c20;
        cnnni[7]=61. +662. * dd + 1320.0*d21 + 720. *d22 + 107. * ee + 43. * c10 +
                440. * dd*ee+ 97. * c2 - 234.*dd*c10+336.* d21*ee + 188.0*c20
                - 772.0*dd*c2 - 192.*d21*c10 + 88.0*c30 - 2392. * dd*c20 +
                408.0 *d21 *c2 + 1536. *d21*c20 -1632.*dd*c30
                +1920.*d21*c30;
        cnnni[8]=1385.+ 7266. * dd + 1731. * ee+10920.*d21 +4416.*dd*ee - 573.*c10
                +5040.*d22-1830. * dd*c10 +2688.0*d21*ee-2927.*c2+5052.*dd*c2
                - 1536.* d21*c10 -8808.*c20+27456.0*dd*c20+744.0*d21*c2
                - 11472.*c30+53952.*dd*c30-7872. *d21*c20
                -4672.*c40+30528.*dd*c40-24960.*d21*c30
                - 23040.*d21*c40;

        sumb = 0.; suma = 0.;sumc=0.;sumd=0.;
        dl=1./nnph/nnph;dp=x*dl;
        for (i =1; i<=nhelm;i++){
            if(i >1){
                // dp becomes x^(2i-1)/((2i-1)! N^(2i)), e.g. x^3/(6 N^4) for i=2, and dl, its
                // derivative in x, becomes x^(2i-2)/((2i-2)! N^(2i)).
                dp=x*x*dp/(nnph*nnph*(2*i-1)*(2*i-2));
                dl=x*x*dl/(nnph*nnph*(2*i-2)*(2*i-3));
            }
            // This gives x^(2i)/((2i)! N^(2i)), e.g. x^2/(2N^2) for i=1.
            deriv=x*dp/(2*i);
            ee=1.0;
            // The series alternates in sign, negative for odd i.
            if(i%2!=0)ee=-1.0;
            sumb+=ee*dl*cnnni[2*i-1];
            suma +=ee*dp*cnnni[2*i-1];
            sumd +=ee*dp*cnnni[2*i];
            sumc +=ee*deriv*cnnni[2*i];
        }
        suma =-nnph*suma/cospha;sumb=-nnph*sumb/cospha;
        sumc=iph+tph*sumc/cospha;sumd=tph*sumd/cospha;
        // sumc is an isometric latitude and is converted back to geodetic here. A failure maps to
        // 600+code%100.
        iph2ph.set(elipar,sumc,tol,maxit); iph2ph.go();
        if(iph2ph.Ier!=0){Ier=600+iph2ph.Ier%100;return;}
        ph=iph2ph.Ph;dph=iph2ph.Dph;
        // The chain rule through dPh/dIph gives the latitude derivative.
        sumd =dph*sumd;
        L=suma;P=ph;Dlo=sumb;Dla=sumd;
        Ier=0;
        Result_available=true;
    }

    public boolean Ready=false;
    public boolean Result_available=false;

//**  Private fields

    private ML2PH ml2ph=new ML2PH();
    private PH2IPH ph2iph=new PH2IPH();
    private IPH2PH iph2ph=new IPH2PH();
    private final int nhelm=4;
};
