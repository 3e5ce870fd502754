/*
 * Handles set!: evaluates the expression in the current environment, then overwrites the name in
 * whichever environment env.find returns, and returns the new value.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_set extends syntax_val {
  public sym_vals fn_val(LinkedList<sym_vals> r, Env env) {
    ListIterator<sym_vals> itr = r.listIterator();
    String name;
    sym_vals s_expr;

    if (!itr.hasNext())
      throw new IllegalStateException("set!: missing name");
    name = ((sym_data)itr.next()).glyph;
    
    if (!itr.hasNext())
      throw new IllegalStateException("set!: missing expression");
    
    s_expr = itr.next();

    env.find(name).put(name, lisp.eval(s_expr, env));

    return env.find(name).get(name);
  }
}
