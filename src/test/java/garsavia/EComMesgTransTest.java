/*
 * Checks EComMesgTrans in each of its three languages. Codes 0 and 99 give the generic message,
 * and every code in CODES gives its own distinct text, none of them the generic one. Languages 0
 * and 4 give the asterisk placeholder whatever the code.
 */
package garsavia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EComMesgTransTest {

  /**
   * The message codes the converter can show; each must map to a text of its own.
   */
  static final int[] CODES = {1, 2, 3, 4, 5, 6, 7, 8, 13, 14, 15, 16, 20, 21, 22, 30, 31, 32, 33,
      34, 40, 50, 55, 60, 65};

  @Test
  void eachLanguageHasEveryMessageAndAGenericOne() {
    String[] generic = {"Error no codificat.", "Error no codificado.", "Unexpected internal error."};
    String[] zone = {"Fus incorrecte.", "Huso incorrecto.", "Invalid Zone."};
    for (int idioma = 1; idioma <= 3; idioma++) {
      EComMesgTrans t = new EComMesgTrans(idioma);
      assertEquals(generic[idioma - 1], t.getValue(0));
      assertEquals(generic[idioma - 1], t.getValue(99));
      assertTrue(t.getValue(33).startsWith(zone[idioma - 1]));
      java.util.Set<String> seen = new java.util.HashSet<>();
      for (int code : CODES) {
        assertTrue(seen.add(t.getValue(code)), idioma + ": " + code);
      }
      assertFalse(seen.contains(generic[idioma - 1]));
    }
  }

  @Test
  void anUnknownLanguageGivesThePlaceholder() {
    assertEquals("************", new EComMesgTrans(4).getValue(33));
    assertEquals("************", new EComMesgTrans(0).getValue(0));
  }
}
