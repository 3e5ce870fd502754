/*
 * Returns true when the first argument is a sym_data atom and false for any other value.
 */
package org.dalnelor;

import java.util.LinkedList;

public class symbol extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    sym_vals a;
    a = r.get(0);
    if (a instanceof sym_data)
      return lisp.lisp_true;
    else
      return lisp.lisp_false;
  }

}
