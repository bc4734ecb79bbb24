package garsavia;

/** Some utilities
 *
 *  This class provides some useful methods which can be used
 *  through several <EM>applet</EM> classes.
 */

public class Mutil {
/**
 * Returns a String containing the value of <CODE>value</CODE> with
 * exactly <CODE>dec</CODE> digits behind the decimal point.
 */

    public static String double2String(double value,int dec){
        int intpar, numberfm;
        double d1;
        String res,s0,digits;

        s0=""; res="";

        // The cast truncates toward zero, so -0.5 gives intpar 0 and loses its sign. The minus is
        // restored below.
        intpar=(int)value;
        d1=(value-intpar)*Math.pow(10.,dec);
        d1=Math.abs(d1);
        numberfm=(int)Math.round(d1);
        digits=String.valueOf(numberfm);
        // Rounding can carry into the integer part: 1.996 with dec 2 gives 199.6, which rounds to
        // 200, so the output is "2.00".
        if(numberfm >= Math.pow(10.,dec)) {
            if (value >= 0.) intpar++;
            else intpar--;
            numberfm=0;digits="0";
        }

        // Leading zeros of the decimal part
        if(digits.length() < dec)
            for(int i=1;i<=dec-digits.length();i++)
                s0+="0";
        // The minus is added only when intpar is 0. Otherwise String.valueOf already carries the
        // sign.
        res=(value<0. && intpar==0 ? "-" : "")+String.valueOf(intpar)+(dec>0 ? "."+s0+String.valueOf(numberfm) : "");
        return(res);
    }
};
