/*
 * Handles lambda: checks that the parameters are a list or a single name and that at least one
 * body form follows. It then returns a procedure closing over the current environment.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_lambda extends syntax_val {
  public sym_vals fn_val(LinkedList<sym_vals> r, Env env) {
    ListIterator<sym_vals> itr = r.listIterator();
    sym_vals parms;

    if (!itr.hasNext())
      throw new IllegalStateException("Missing parameter definition for lambda");
    parms = itr.next();
    // When the parameters are a single name, every call argument is collected into that name as
    // one list.
    if (!(parms instanceof sym_list || parms instanceof sym_data))
      throw new IllegalStateException("Invalid form of lambda parameter list");
    
    if (!itr.hasNext())
      throw new IllegalStateException("Missing body of lambda expression");

    /* the body is kept as a list since every element of it is evaluated */
    LinkedList<sym_vals> n_list = new LinkedList<sym_vals>();
    while (itr.hasNext()) {
      n_list.add(itr.next());
    }
    return new procedure(parms, n_list, env);
  }
}
