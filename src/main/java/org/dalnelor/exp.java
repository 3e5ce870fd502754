/*
 * Computes e raised to the first argument's float value in double precision, then narrows the
 * result to float.
 */
package org.dalnelor;

import java.util.LinkedList;

public class exp extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    sym_vals obj = the_data.get(0);
    return new sym_float((float) Math.exp(obj.float_val()));
  }
}
