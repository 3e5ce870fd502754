/*
 * Handles if: the test is evaluated first and then only the chosen branch is evaluated. When the
 * test is false and there is no alternative, the result is the interpreter's false value.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_if extends syntax_val {
  public sym_vals fn_val(LinkedList<sym_vals> r, Env env)
  {
    ListIterator<sym_vals> itr = r.listIterator();
    sym_vals test, cons, alt, res;
    /* (if test consequence alternative ) */
    /*    ( ( p q  ) (  r  ) ( s ( t u v)) */
    if(!itr.hasNext())
      throw new IllegalStateException("If: missing test");
    test = itr.next();
    if(!itr.hasNext())
      throw new IllegalStateException("If: missing consequence");
    cons = itr.next();
    if (itr.hasNext())
      alt = itr.next();
    else
      alt = null;
    // The test's bool_val makes the choice; any operands after the alternative are ignored.
    if (lisp.eval(test, env).bool_val())
      res = lisp.eval(cons, env);
    else if (alt != null)
      res = lisp.eval(alt, env);
    else
      res = lisp.lisp_false;

    return res;
  }

}
