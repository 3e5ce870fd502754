/*
 * Tests whether the first argument exceeds the second, comparing as integers when both are sym_num
 * and as floats otherwise.
 */
package org.dalnelor;

import java.util.LinkedList;

public class gt extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data) {
    sym_vals x = the_data.get(0);
    sym_vals y = the_data.get(1);
    if ((x instanceof sym_num && y instanceof sym_num)){
      return new sym_bool(x.num_val() > y.num_val());
    }
    else{
      return  new sym_bool(x.float_val() > y.float_val());
    }
  }
  
}
