/*
 * Turns a numeric error code into a user-facing message in one of three languages. The constructor
 * fixes the language number, and getValue switches first on that number and then on the error
 * code. Codes come in groups: 1-8 for geodetic input, 13-16 for geocentric input, 20-22 for the
 * user ellipsoid, 30-34 for UTM input, 40 for the hemisphere, and 50, 55, 60 and 65 for conversion
 * and range failures. The three language branches handle the same set of codes, so adding a code
 * means adding it to every branch.
 */
package garsavia;

/** Clase que proporciona el mensaje de error traducido a los distintos idiomas
*/
public class EComMesgTrans {
  /**
   * Language selector, set only by the constructor: 1 is Catalan, 2 is Spanish and 3 is English,
   * and any other value makes every lookup return the asterisk placeholder.
   */
  int idioma;

  /** Constructor de la clase
      @param idi - Numero de idioma a usar
  */
  public EComMesgTrans(int idi){
     // The number is stored as given, with no range check, so an unsupported language shows up
     // only as the placeholder text returned by getValue.
     idioma=idi;
  }

  /** Metodo que devuelve el mensaje de error correspondiente al numero
      de error pasado por parametro
      @param error - Numero de error
      @return s - Descripcion del error
  */
  public String getValue(int error){
      // Placeholder that survives only when idioma matches none of the outer cases, because inside
      // each language branch every path, default included, overwrites s.
      String s="************";

      // The cases are listed in the order 2, 3, 1, which does not matter because each language
      // block ends with its own break. Without the break after the closing brace, Spanish would
      // fall through into English and s would be replaced by the English text.
      switch(idioma){

        case 2:{ // castellano
           switch (error) {
             // Code 0 and the default case give the same generic text, so an unknown code reads
             // the same as an uncoded error.
             case 0: s="Error no codificado.";break;

             // Codes 1-3 check the longitude degrees, minutes and seconds, and codes 4-6 repeat
             // the same rules for latitude. The sign rule in the text, where minutes may be
             // negative only when degrees are 0 and seconds only when both are 0, matches
             // Dd2De.go, which puts the sign on the first non-zero component.
             case 1: s="Grados de longitud inválidos.\n"+
                       "Valores permitidos: número entero. Puede llevar signo negativo (-).";break;
             case 2: s="Minutos de longitud inválidos.\n"+
                       "Valores permitidos: número entero desde 0 hasta 59.\n"+
                       "Puede llevar signo negativo (-) si los grados son 0.";break;
             case 3: s="Segundos de longitud inválidos.\n"+
                       "Valores permitidos: número decimal desde 0 hasta 59.999\n"+
                       "Puede llevar signo negativo (-) si grados=minutos=0.";break;

             case 4: s="Grados de latitud inválidos.\n"+
                       "Valores permitidos: número entero. Puede llevar signo negativo (-).";break;
             case 5: s="Minutos de latitud inválidos.\n"+
                       "Valores permitidos: número entero desde 0 hasta 59.\n"+
                       "Puede llevar signo negativo (-) si los grados son 0.";break;
             case 6: s="Segundos de latitud inválidos.\n"+
                       "Valores permitidos: número decimal desde 0 hasta 59.999\n"+
                       "Puede llevar signo negativo (-) si grados=minutos=0.";break;

             // Code 7 covers the ellipsoidal height, and code 8 is the catch-all for input that is
             // not numeric.
             case 7: s="Altura elipsoidal (h) inválida.\n"+
                       "Valores permitidos: número decimal.";break;
             case 8: s="Datos introducidos de forma incorrecta.\n"+
                       "Asegúrese de que sean valores numéricos.";break;

             // Codes 13-15 reject the geocentric X, Y and Z values one by one, so the message can
             // name the exact field.
             case 13: s="Coordenada X geocéntrica inválida.\n"+
                        "Valores permitidos: número decimal.";break;
             case 14: s="Coordenada Y geocéntrica inválida.\n"+
                        "Valores permitidos: número decimal.";break;
             case 15: s="Coordenada Z geocéntrica inválida.\n"+
                       "Valores permitidos: número decimal.";break;
             // Code 16 is raised when a point sits too close to a pole to be converted, which is
             // separate from the plain range checks of codes 55 and 65.
             case 16: s="El punto está demasiado cerca de uno de los polos terrestres.\n"
                        +"La conversión no puede realizarse";break;

             // Codes 20-22 cover the user-defined ellipsoid: the semimajor axis must be greater
             // than 0, the inverse flattening must be at least 0, and 22 is for an ellipsoid the
             // program does not know.
             case 20: s="Semieje mayor (A) del elipsoide de usuario inválido.\n"+
                       "Valores permitidos: número decimal, mayor que 0.0 ";break;
             case 21: s="Aplanamiento inverso (1/f) del elipsoide de usuario inválido.\n"+
                       "Valores permitidos: número decimal, mayor o igual que 0.0 ";break;
             case 22: s="Elipsoide no codificado.\n";break;
             // Codes 30-34 validate UTM input, with the zone limited to 1-60 and 34 for
             // non-numeric UTM data.
             case 30: s="Coordenada Este incorrecta.\n"+
                       "Valores permitidos: número decimal.";break;
             case 31: s="Coordenada Norte incorrecta.\n"+
                       "Valores permitidos: número decimal.";break;
             case 32: s="Altura ortométrica (H) incorrecta.\n"+
                       "Valores permitidos: número decimal.";break;
             case 33: s="Huso incorrecto.\n"+
                       "Valores permitidos: número entero desde 1 hasta 60.";break;
             case 34: s="Datos UTM incorrectos.\n"+
                       "Introduzca valores numéricos.";break;

             // Code 40 accepts the hemisphere letter in upper or lower case, N or S, as the text
             // states.
             case 40: s="Hemisferio inválido.\n"+
                       "Valores permitidos: N (n) para norte y S (s) para sur.";break;

             // Code 50 reports a point that cannot be converted because precision was lost
             // internally.
             case 50: s="Este punto no se puede convertirse por pérdida de precisión interna.";break;

             // Two latitude range codes exist. Code 55 allows -80 to 84 degrees and code 65 allows
             // -90 to 90 degrees, and the caller chooses the code whose range applies to the
             // conversion it runs.
             case 55: s="Latitud fuera de rango.\n"+
                        "Rango válido (-80 0' 0'' <= lat <= 84 0' 0'').\n"
                        +"La conversión no puede realizarse.";break;

             case 60: s="Longitud fuera de rango.\n"+
                        "Rango válido (-180 0' 0'' <= lat <= 180 0' 0'').\n"
                        +"La conversión no puede realizarse";break;

             case 65: s="Latitud fuera de rango.\n"+
                        "Rango válido (-90 0' 0'' <= lat <= 90 0' 0'').\n"
                        +"La conversión no puede realizarse";break;


             // Any code not listed above, for example 9 or 17, ends here.
             default: s="Error no codificado.";
           }
        }break;



        // The English branch uses the same codes as the Spanish one. For example, getValue(9) with
        // idioma 3 finds no matching case and returns "Unexpected internal error.".
        case 3:{ // english
           switch (error) {
             case 0: s="Unexpected internal error.";break;

             case 1: s="Invalid degrees for longitude.\n"+
                       "Allowed values: integer number. A negative sign (-) is allowed.";break;
             case 2: s="Invalid minutes for longitude.\n"+
                       "Allowed values: integer number between 0 and 59 both included.\n"+
                       "A negative sign (-) is allowed if degrees are 0.";break;
             case 3: s="Invalid seconds for longitude.\n"+
                       "Allowed values: decimal number between 0 and 59.999\n"+
                       "A negative sign (-) is allowed if both degrees and minutes are 0.";break;

             case 4: s="Invalid degrees for latitude.\n"+
                       "Allowed values: integer number. A negative sign (-) is allowed.";break;
             case 5: s="Invalid minutes for latitude.\n"+
                       "Allowed values: integer number between 0 and 59 both included.\n"+
                       "A negative sign (-) is allowed if degrees are 0.";break;
             case 6: s="Invalid seconds for latitude.\n"+
                       "Allowed values: decimal number between 0 and 59.999\n"+
                       "A negative sign (-) is allowed if  both degrees and minutes are 0.";break;

             case 7: s="Invalid elipsoidal height (h).\n"+
                       "Allowed values: decimal number.";break;
             // Same meaning as code 8 in the other branches, with the two sentences joined by an
             // embedded newline in one literal.
             case 8: s="Invalid input data.\nCheck that you have introduced numerical values.";break;

             case 13: s="Invalid geocentric coordinate X.\n"+
                        "Allowed values: decimal number.";break;
             case 14: s="Invalid geocentric coordinate Y.\n"+
                        "Allowed values: decimal number.";break;
             case 15: s="Invalid geocentric coordinate Z.\n"+
                        "Allowed values: decimal number.";break;

             // The messages split their lines with embedded newlines, so whatever displays them
             // must honour line breaks to keep the layout.
             case 16: s="The point is too close to one of the terrestrial poles.\n"
                        +"It is not possible to convert it.";break;

             case 20: s="Invalid user ellipsoid's semimajor axis (A).\n"+
                       "Allowed values: decimal number greater than 0.0 .";break;
             case 21: s="Invalid user ellipsoid's inverse flattening (1/f).\n"+
                       "Allowed values: decimal number greater than or equal to 0.0 .";break;
             // The trailing newline makes the ellipsoid message end with an empty line, as in the
             // other two languages.
             case 22: s="Ellipsoid not available.\n";break;
             case 30: s="Invalid Easting coordinate.\n"+
                       "Allowed values: decimal number.";break;
             case 31: s="Invalid Northing coordinate.\n"+
                       "Allowed values: decimal number.";break;
             case 32: s="Invalid orthometric height (H).\n"+
                       "Allowed values: decimal number.";break;
             case 33: s="Invalid Zone.\n"+
                       "Allowed values: integer number between 1 and 60, both included.";break;
             // Code 34 keeps two spaces before UTM exactly as written, since the text is returned
             // without trimming.
             case 34: s="Invalid  UTM data.\nCheck that you have introduced numerical values.";break;


             case 40: s="Invalid Hemisphere.\n"+
                       "Allowed values: N (or n) for north and S (or s) for south.";break;

             // The English text of code 50 puts the two clauses on separate lines, unlike the
             // single-line Spanish and Catalan versions.
             case 50: s="Internal loss of accuracy.\nIt is not possible to convert this point.";break;

             case 55: s="Latitude out of range.\n"+
                        "Valid range (-80 0' 0'' <= lat <= 84 0' 0'').\n"
                        +"It is not possible to convert this point.";break;

             case 60: s="Longitude out of range.\n"+
                        "Valid range (-180 0' 0'' <= lat <= 180 0' 0'').\n"
                        +"It is not possible to convert this point.";break;

             case 65: s="Latitude out of range.\n"+
                        "Valid range (-90 0' 0'' <= lat <= 90 0' 0'').\n"
                        +"It is not possible to convert this point.";break;


             default: s="Unexpected internal error.";
           }
        }break;

        // The Catalan branch is case 1 and carries the same code set as the other two, so a code
        // present in only one language would return the generic message in the others.
        case 1:{ // catala
           switch (error) {
             case 0: s="Error no codificat.";break;

             case 1: s="Graus de longitud invàlids.\n"+
                       "Valors permesos: número enter. Pot dur signe negatiu (-).";break;
             case 2: s="Minuts de longitud invàlids.\n"+
                       "Valors permesos: número enter des de 0 fins a 59.\n"+
                       "Pot dur signe negatiu (-) si els graus són 0.";break;
             case 3: s="Segons de longitud invàlids.\n"+
                       "Valors permesos: número decimal des de 0 fins a 59.999\n"+
                       "Pot dur signe negatiu (-) si graus=minuts=0.";break;

             case 4: s="Graus de latitud invàlids.\n"+
                       "Valors permesos: número enter. Pot dur signe negatiu (-).";break;
             case 5: s="Minuts de latitud invàlids.\n"+
                       "Valors permesos: número enter des de 0 fins a 59.\n"+
                       "Pot dur signe negatiu (-) si els graus són 0.";break;
             case 6: s="Segons de latitud invàlids.\n"+
                       "Valors permesos: número decimal des de 0 fins a 59.999\n"+
                       "Pot dur signe negatiu (-) si graus=minuts=0.";break;

             case 7: s="Alçada el.lipsoidal (h) invàlida.\n"+
                       "Valors permesos: número decimal.";break;
             // Code 8 in Catalan is one literal with an embedded newline, matching the English
             // layout.
             case 8: s="Dades incorrectes.\nComproveu que heu introduït valors numèrics.";break;

             case 13: s="Coordenada X geocèntrica invàlida.\n"+
                        "Valors permesos: número decimal.";break;
             case 14: s="Coordenada Y geocèntrica invàlida.\n"+
                        "Valors permesos: número decimal.";break;
             case 15: s="Coordenada Z geocèntrica invàlida.\n"+
                        "Valors permesos: número decimal.";break;
             case 16: s="El punt està massa aprop d'un dels pols terrestres.\n"
                        +"La conversió no pot realitzar-se";break;

             case 20: s="Semieix major (A) de l'el·lipsoide d'usuari invàlid.\n"+
                       "Valors permesos: número decimal major que 0.0 .";break;
             case 21: s="Aplanament invers (1/f) de l'el·lipsoide d'usuari invàlid.\n"+
                       "Valors permesos: número decimal major o igual que 0.0 .";break;
             // Code 22 has no "allowed values" hint, because no user value could fix an ellipsoid
             // the program does not know.
             case 22: s="El·lipsoide no codificat.\n";break;
             case 30: s="Coordenada Est incorrecta.\n"+
                       "Valors permesos: número decimal.";break;
             case 31: s="Coordenada Nord incorrecta.\n"+
                       "Valors permesos: número decimal.";break;
             case 32: s="Alçada ortomètrica (H) incorrecta.\n"+
                       "Valors permesos: número decimal.";break;
             case 33: s="Fus incorrecte.\n"+
                       "Valors permesos: número enter des de 1 fins a 60.";break;
             case 34: s="Dades UTM incorrectes.\n"+
                       "Comproveu que heu introduït dades numèriques.";break;

             case 40: s="Hemisferi invàlid.\n"+
                       "Valors permesos: N (n) per nord i S (s) per sud.";break;

             // Code 50 in Catalan, kept on one line like the Spanish version.
             case 50: s="Aquest punt no es pot convertir per pèrdua de precisió interna.";break;

             case 55: s="Latitud fora de rang.\n"+
                        "Rang vàlid (-80 0' 0'' <= lat <= 84 0' 0'').\n"
                        +"La conversió no pot realitzar-se";break;

             case 60: s="Longitud fora de rang.\n"+
                        "Rang vàlid (-180 0' 0'' <= lat <= 180 0' 0'').\n"
                        +"La conversió no pot realitzar-se";break;

             case 65: s="Latitud fora de rang.\n"+
                        "Rang vàlid (-90 0' 0'' <= lat <= 90 0' 0'').\n"
                        +"La conversió no pot realitzar-se";break;

             // The Catalan fallback, which is identical to the code 0 text, in the same way as the
             // other two languages.
             default: s="Error no codificat.";
           }
        }break;

     }

     // Only one string is returned per call and nothing is cached, so each call repeats both
     // switch lookups.
     return s;
  }
}
