/*
 * Joins the string form of every argument, in order, into one sym_str.
 */
package org.dalnelor;

import java.util.LinkedList;

public class string_append extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    String s = "";
    for (sym_vals obj : r)
      s += obj.str_val();
    return new sym_str(s);
  }
}
