/*
 * Returns a random value scaled by the first argument: an int in [0, n) for a sym_num, or a float
 * from nextFloat times x for a sym_float; anything else throws.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.Random;

public class random extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    sym_vals obj = r.getFirst();
    if (obj instanceof sym_num) {
      return new sym_num(generator.nextInt(obj.num_val()));
    }
    if (obj instanceof sym_float) {
      return new sym_float(generator.nextFloat() * obj.float_val());
    }
    throw new IllegalStateException("random expected float or int argument");
  }

  Random generator = new Random();
}
