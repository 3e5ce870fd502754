/*
 * Wraps the evaluated argument list itself, without copying, in a new sym_list.
 */
package org.dalnelor;

import java.util.LinkedList;

public class list extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    return new sym_list(the_data);
  }
  
}
