/*
 * Returns the first argument's integer value plus one as a new sym_num.
 */
package org.dalnelor;

import java.util.LinkedList;

public class incr extends fn_vals {
  @Override 
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    return new sym_num(the_data.getFirst().num_val() + 1);
  }
  
}
