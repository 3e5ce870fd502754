/*
 * Parses the next value from read.thep as a decimal integer.
 */
package org.dalnelor;

import java.util.LinkedList;

public class input extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    return new sym_num(Integer.parseInt(read.thep.next().str_val()));
  }
  
}
