package org.dalnelor;

import java.util.LinkedList;
import java.util.Random;

public class random extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    String msg = "";
    Object obj = r.getFirst();
    if (obj instanceof sym_num) {
      sym_num a = (sym_num)obj;
      return new sym_num(this.r.nextInt(a.num_val()));
    }
    if (obj instanceof sym_float) {
      sym_float a = (sym_float)obj;
      return new sym_float(this.r.nextFloat() * a.float_val());
    }
    throw new IllegalStateException("random expected float or int argument");
  }

  Random r = new Random();
}
