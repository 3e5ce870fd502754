/*
 * Prints an empty line and returns the integer zero; passing any argument throws.
 */
package org.dalnelor;

import java.util.LinkedList;

public class newline extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    if (r.size()>0)
      throw new IllegalStateException("Too many arguments to newline");
    System.out.println();
    return new sym_num(0);
  }

}
