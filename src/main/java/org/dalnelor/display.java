/*
 * Prints each argument's str_val to standard output with no separator or newline, then returns #t.
 */
package org.dalnelor;

import java.util.LinkedList;

public class display extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    for (sym_vals obj : the_data)
    {
      display_one(obj);
    }
    return lisp.lisp_true;
  }

  void display_one(sym_vals obj){
    System.out.print(obj.str_val());
  }
  
}
