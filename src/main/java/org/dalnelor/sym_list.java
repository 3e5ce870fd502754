/*
 * A list of values with a source line that defaults to -1. It prints as its elements separated by
 * spaces inside parens.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class sym_list extends sym_vals {
  int line;
  
  public sym_list(LinkedList<sym_vals> elems, int line_number) {
    line = line_number;
    children = elems;
  }
  public sym_list(LinkedList<sym_vals> elems) { this(elems,-1); }
  public sym_list() { this(new LinkedList<sym_vals>()); }
  /**
   * A list never equals anything, not even itself.
   */
  public boolean eq(sym_vals r) { return false; }
  public String str_val() {
    ListIterator<sym_vals> itr;
    // E.g. elements 1 and 2 print as ( 1 2 ), and an empty list prints as ( ).
    String msg = "( ";
    for (itr = children.listIterator(); itr.hasNext();) {
      msg += itr.next().str_val() + " ";
    }
    msg += ")";
    return msg;
  }

  LinkedList<sym_vals> children = new LinkedList<sym_vals>();
}
