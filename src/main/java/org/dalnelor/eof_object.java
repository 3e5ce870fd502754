/*
 * Tests whether its single argument is a sym_eof value, returning #t or #f and rejecting any other
 * argument count.
 */
package org.dalnelor;

import java.util.LinkedList;

public class eof_object extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    if (the_data.size() != 1) throw new IllegalStateException("eof-object expects exactly 1 arg");
    if (the_data.getFirst() instanceof sym_eof)
    {
      return lisp.lisp_true;
    }
    return lisp.lisp_false;
  }
  
}
