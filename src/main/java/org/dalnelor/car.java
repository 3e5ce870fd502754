/*
 * Returns the first element of its list argument, rejecting a missing argument or an empty list.
 */
package org.dalnelor;

import java.util.LinkedList;

public class car extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    if (the_data.size() < 1) throw new IllegalStateException("car  requires a list as an argument but no arguments were given."); 

    // A non-list argument fails here with ClassCastException, before the emptiness check.
    sym_list the_list = (sym_list) the_data.get(0);

    if (the_list.children.size() < 1) throw new IllegalStateException("car requires a list with at least one element but the argument passed was not of this type."); 

    return the_list.children.getFirst();
  }
}
