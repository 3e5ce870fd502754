/*
 * Prints each argument's string form on its own line, then returns the interpreter's true value.
 */
package org.dalnelor;

import java.util.LinkedList;

public class print extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    for (sym_vals obj : r)
      print_one(obj);
    return lisp.lisp_true;
  }

  void print_one(sym_vals obj) {
      System.out.println(obj.str_val());
  }

}
