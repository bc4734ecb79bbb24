package garsavia;

/** Inverse of General Matrix
 *
 *  <P>This implements a general matrix inverse using the Gauss-Jordan
 *  step-exchange method, with pivot exchange when a diagonal element
 *  is not larger than the tolerance.</P>
 *
 *  <STRONG> USAGE </STRONG>
 *
 *  <P>To invert a matrix, one sets-up the method by means of the
 *  <CODE> set </CODE> method, providing the necessary data. One then
 *  simply calls the <CODE> go </CODE> method which is in charge of doing
 *  all the work. Upon completion, the inverted matrix is stored
 *  in the <CODE> Mat </CODE> vector.</P>
 */

public class InvGe {
//  INPUT PARAMETERS

    public double Tol;   // Absolute tolerance for the pivot elements
    public int Matrix_order; // Matrix order
    public double Mat[];  // Matrix to invert, stored from index 1

//  OUTPUT PARAMETERS

    public int Ier;     // Error code

/**
 *
 *  <P>Provides the input data. Only a positive tolerance and a
 *  positive order are permitted values for valid input data; otherwise
 *  <CODE>Ier</CODE> is set to 101 or 102 and the data are not stored.</P>
 **/

    public void set(double tol,int order,double mat[]) {
        // The order is checked before the tolerance, so when both are invalid the code is 102. On
        // either error, Tol, Matrix_order, Mat and Ready keep the values from any earlier valid
        // call.
        if(order <= 0) {
            Ier = 102;
            return; // Invalid parameter(s)
        }
        if(tol <= 0) {
            Ier = 101;
            return; // Invalid parameter(s)
        }
        Tol = tol;
        Matrix_order = order;
        // Only the reference is kept, so go() inverts the caller's array in place.
        Mat = mat;
        Ier = 0;
        Ready = true;
        Result_available = false;
    }

/**
 *  <P>Inverts the matrix in place. A zero return code means success;
 *  code 201 means that no input data were set, and codes above 210
 *  mean that no usable pivot was found for the given step.</P>
 **/

    public void go() {
        /// Error if invalid or missing input data

        if (!Ready) { Ier=201; return;}  // If not ready, report the error

        /// Make local copies of data which will be transformed
        int matrix_order = Matrix_order;  // Matrix order

        // index records the column exchanges made for pivoting, 1-based with slot 0 unused. It
        // starts as the identity.
        int index[] = new int [matrix_order + 1];
        // The matrix is row-major from index 1: element (r,c) is at (r-1)*order + c. The array
        // needs at least order*order + 1 slots.
        double mtrx[] = Mat;   // Matrix to invert

        int i,irow,j,k1,k2;
        double d,pivot;

        for(i = 1; i <= matrix_order; i++) index[i] = i;
        for(k1 = 1; k1 <= matrix_order; k1++) {
            // The exchange is needed only when the diagonal magnitude is at most Tol. A later
            // column of row k1 is then searched for a usable pivot.
            if (Math.abs(mtrx[(k1-1)*matrix_order + k1]) <= Tol) {
                k2 = k1 + 1;
                for (;;) {
                    if (k2 > matrix_order) {
                        // The step number is encoded in the code, e.g. 213 when step 3 finds no
                        // pivot.
                        Ier = 210 + k1;
                        return;
                    }
                    if (Math.abs(mtrx[(k1-1)*matrix_order + k2]) > Tol) break;
                    k2++;
                }
                // Columns k1 and k2 are swapped, and the swap is recorded in index.
                for (i = 1; i <= matrix_order; i++) {
                    d = mtrx[(i-1)*matrix_order + k1];
                    mtrx[(i-1)*matrix_order + k1] = mtrx[(i-1)*matrix_order + k2];
                    mtrx[(i-1)*matrix_order + k2] = d;
                }
                i = index[k1];
                index[k1] = index[k2];
                index[k2] = i;
            }
            // Here |pivot| > Tol > 0, so the divisions below cannot be by zero.
            pivot = mtrx[(k1-1)*matrix_order + k1];
            for (i = 1; i <= matrix_order; i++) {
                mtrx[(i-1)*matrix_order + k1] /= pivot;
            }
            // In the exchange step the pivot becomes its reciprocal, and the other entries of row
            // k1 become -d/pivot.
            mtrx[(k1-1)*matrix_order + k1] = 1.0/pivot;
            for (i=1; i <= k1-1; i++) {
                d = mtrx[(k1-1)*matrix_order + i];
                for (irow = 1; irow <= matrix_order; irow++) {
                    mtrx[(irow-1)*matrix_order + i] -= mtrx[(irow-1)*matrix_order + k1]*d;
                }
                mtrx[(k1-1)*matrix_order + i] = -d/pivot;
            }
            for(k2 = k1 + 1; k2 <= matrix_order; k2++) {
                d = mtrx[(k1-1)*matrix_order + k2];
                for (irow = 1; irow <= matrix_order; irow++) {
                    mtrx[(irow-1)*matrix_order + k2] -= mtrx[(irow-1)*matrix_order + k1]*d;
                }
                mtrx[(k1-1)*matrix_order + k2] = -d/pivot;
            }
        }
        // Rows are swapped back by index. Clearing index[j] stops the same pair from being swapped
        // again when the loop reaches j.
        for (i = 1; i <=  matrix_order; i++) {
            j = index[i];
            if (j != 0) {
                for (k1 = 1; k1 <= matrix_order;k1++) {
                    d = mtrx[(i-1)*matrix_order + k1];
                    mtrx[(i-1)*matrix_order + k1] = mtrx[(j-1)*matrix_order + k1];
                    mtrx[(j-1)*matrix_order + k1] = d ;
                }
                index[j] = 0;
            }
        }
        Mat = mtrx;
        Ier = 0;
        Result_available = true;
    }

    public boolean Ready = false;  /// All input data have been provided
    public boolean Result_available = false;  /// Results are available
};
