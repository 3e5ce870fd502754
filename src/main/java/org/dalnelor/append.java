/*
 * Function value whose fn_val ignores its arguments and returns null.
 */
package org.dalnelor;

import java.util.LinkedList;

public class append extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    return null;
  }
  
}
