/*
 * Returns #t for any sym_list, empty ones included, and #f for every other value.
 */
package org.dalnelor;

import java.util.LinkedList;

public class list_q extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    sym_vals arg = the_data.get(0);
    if (!(arg instanceof sym_list)) return lisp.lisp_false;

    return lisp.lisp_true;

  }
  
}
