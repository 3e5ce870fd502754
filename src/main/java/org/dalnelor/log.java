/*
 * Natural logarithm of the first argument in double precision, narrowed to float; zero gives
 * -Infinity and a negative value gives NaN.
 */
package org.dalnelor;

import java.util.LinkedList;

public class log extends fn_vals{
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data) {
    sym_vals obj = the_data.get(0);
    return new sym_float((float) Math.log(obj.float_val()));
  }
}
