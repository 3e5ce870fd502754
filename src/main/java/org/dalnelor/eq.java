/*
 * Compares two values, first requiring the same runtime class, so integer 1 and float 1.0 are
 * unequal, then delegating to the left value's eq.
 */
package org.dalnelor;

import java.util.LinkedList;

public class eq extends fn_vals {
  @Override 
  public sym_vals fn_val(LinkedList<sym_vals> the_data) {
    sym_vals left = the_data.get(0);
    sym_vals right = the_data.get(1);
    if (left.getClass() != right.getClass()) return lisp.lisp_false;
    else return new sym_bool(left.eq(right));

  }
  
}
