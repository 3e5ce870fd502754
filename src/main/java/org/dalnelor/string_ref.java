/*
 * Returns the one-character sym_str found at the second argument's index in the first argument's
 * string.
 */
package org.dalnelor;

import java.util.LinkedList;

public class string_ref extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    sym_vals a,b;
    a = r.get(0);
    b = r.get(1);

    return new sym_str(a.str_val().substring(b.num_val(),b.num_val()+1));
  }
}
