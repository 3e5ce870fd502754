/*
 * Evaluates let, let* or letrec as chosen by type. Initializers are evaluated one at a time and
 * bound into a new scope e over env; the body forms are then evaluated in e, and the last value is
 * returned.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_let extends syntax_val {
  public sym_vals fn_val(LinkedList<sym_vals> r, Env env, String type)
  {
    ListIterator<sym_vals> itr = r.listIterator();
    ListIterator<sym_vals> i;

    sym_vals let_bindings, var_init, var_name;
    sym_vals res;

    if (!itr.hasNext())
      throw new IllegalStateException("Missing binding section in let");
    let_bindings = itr.next();
    if (!itr.hasNext())
      throw new IllegalStateException("Missing body of let");
    
    if (!(let_bindings instanceof sym_list))
      throw new IllegalStateException("Invalid form of let binding section");

    res = null;
        
    Env e = new Env(env);
    Env e2;
    i = ((sym_list)let_bindings).children.listIterator();
    LinkedList<sym_vals> inits = new LinkedList<sym_vals>();
    LinkedList<String> names = new LinkedList<String>();

    // e2 is where initializers run: env for let, so no initializer sees any new binding, and e for
    // letrec, so later initializers see earlier names; any other type leaves e2 null.
    if (type.equals("let*"))
      e2 = e;
    else if (type.equals("let"))
      e2 = env;
    else
    if (type.equals("letrec"))
      e2 = e;
    else
      e2 = null;

    while (i.hasNext()){
      /*( (q 5) (w (1 2)) */
      sym_vals var_decl = (i.next()); /* (p 5) or (q 7) */
      ListIterator<sym_vals> d_itr = ((sym_list) var_decl).children.listIterator();
      var_name = d_itr.next();
      var_init = d_itr.next();
      names.add(((sym_data)var_name).glyph);
      inits.add(lisp.eval(var_init, e2));
      // let* stacks a new Env for each binding and moves e along with it, so in (let* ((a 1) (b
      // a)) b) the initializer of b sees a.
      if (type.equals("let*")) {
        e2 = new Env(e2);
        e2.put(names.getLast(), inits.getLast());
        e = e2;
      }
      else if (type.equals("let")) {
        e.put(names.getLast(), inits.getLast());
      }
      else if (type.equals("letrec")) {
        e2.put(names.getLast(), inits.getLast());
      }
    }

    // for let*, e2 should equals e at this point

    /* evaluate the body expressions in order; the last value is returned */
    while(itr.hasNext()) {
      res = lisp.eval(itr.next(), e);
    }
    return res;
  }
}
