/*
 * Returns a new list without the first element, leaving the argument's list unchanged.
 */
package org.dalnelor;

import java.util.LinkedList;

public class cdr extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    sym_list the_list = ((sym_list) the_data.get(0));
    sym_list res = new sym_list(new LinkedList<sym_vals>(the_list.children));
    // An empty list makes this throw NoSuchElementException.
    res.children.removeFirst();
    return res;
  }
  
}
