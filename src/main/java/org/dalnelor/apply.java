/*
 * Calls the function given first with the elements of the list given second as its arguments; any
 * further arguments are ignored.
 */
package org.dalnelor;

import java.util.LinkedList;

public class apply extends fn_vals {

  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data) {
    if (the_data.size() < 2) throw new IllegalStateException("apply requires at least 2 arguments.");
    if (!(the_data.get(0) instanceof fn_vals)) throw new IllegalStateException("Invalid 1st argument to apply, should be a function");
    fn_vals the_fn = (fn_vals) the_data.get(0); 

    if (!(the_data.get(1) instanceof sym_list)) throw new IllegalStateException("Invalid 2nd argument to apply, should be a list");

    // E.g. (apply + (list 1 2)) passes [1, 2] to plus.
    return the_fn.fn_val(((sym_list)the_data.get(1)).children);
  }
  
}
