/*
 * Evaluates the language's read by parsing the next expression from standard input. Bytes are
 * pulled one at a time into a one-slot buffer, where -1 means empty, and handed as one-character
 * strings to a single parser kept for the class. When that parser has nothing left, an end-of-file
 * object is returned.
 */
package org.dalnelor;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class read extends fn_vals {
  // standard input as one-character strings, shared by the REPL, read and input
  static Iterator<String> stdin = new Iterator<String>() {
    int ch = -1;

    @Override
    public boolean hasNext() {
      try {
        if (ch < 0) ch = System.in.read();
      } catch (IOException E) {
        throw new IllegalStateException(E.getMessage());
      }
      return ch >= 0;
    }

    @Override
    public String next() {
      hasNext();
      String retval = Character.toString((char) ch);
      ch = -1;
      return retval;
    }
  };
  static std_parse thep = new std_parse(stdin);

  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data) {
    if (!thep.hasNext()) return new sym_eof();
    return thep.next();
  }
}
