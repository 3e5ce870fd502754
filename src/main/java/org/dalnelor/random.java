package org.dalnelor;

import java.util.LinkedList;
import java.util.Random;

public class random extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    sym_vals obj = r.getFirst();
    if (obj instanceof sym_num) {
      return new sym_num(this.r.nextInt(obj.num_val()));
    }
    if (obj instanceof sym_float) {
      return new sym_float(this.r.nextFloat() * obj.float_val());
    }
    throw new IllegalStateException("random expected float or int argument");
  }

  Random r = new Random();
}
