/*
 * Multiplies the first two arguments: integer multiplication when both are sym_num, otherwise
 * multiplication of their float values.
 */
package org.dalnelor;

import java.util.LinkedList;

public class mult extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    sym_vals a,b;
    a = r.get(0);
    b = r.get(1);
    if (a instanceof sym_num && b instanceof sym_num)
      return new sym_num(a.num_val() * b.num_val());
    else
      return new sym_float(a.float_val() * b.float_val());
  }

}
