/*
 * Yields its last argument; eval has already evaluated all of them left to right.
 */
package org.dalnelor;

import java.util.LinkedList;

public class begin extends fn_vals {
  
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    return the_data.getLast();
  }
}
