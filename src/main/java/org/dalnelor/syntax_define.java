/*
 * Handles define: binds the first operand, a sym_data name, to the second operand evaluated in the
 * current environment; any further operands are ignored.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_define extends syntax_val {
  public sym_vals fn_val(LinkedList<sym_vals> r, Env env) {
    ListIterator<sym_vals> itr = r.listIterator();
    sym_data name;
    sym_vals s_expr;

    if (!itr.hasNext())
      throw new IllegalStateException("define: missing name");
    name = (sym_data)itr.next();
    
    if (!itr.hasNext())
      throw new IllegalStateException("define: missing definition body");
    
    s_expr = itr.next();

    /* Must always call eval in syntax_* ops to evaluate the symbolic expression */
    env.put(name.glyph, lisp.eval(s_expr, env));

    // Returns the value just stored, read back from env.
    return env.get(name.glyph);
  }
}
