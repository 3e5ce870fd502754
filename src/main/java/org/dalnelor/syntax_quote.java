/*
 * Returns its first operand unevaluated, exactly as parsed, so (quote (a b)) yields the list ( a b
 * ) itself.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_quote extends syntax_val {
  public sym_vals fn_val(LinkedList<sym_vals> r, Env env)
  {
    ListIterator<sym_vals> itr = r.listIterator();
    sym_vals b;

    if (!itr.hasNext())
      throw new IllegalStateException("Missing quote body");
    b= itr.next();

    return b;
  }
}
