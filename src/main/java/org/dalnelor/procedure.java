/*
 * A function created by lambda: each call binds its arguments in a new Env built on the captured
 * environment, then evaluates the body list in that Env.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class procedure extends fn_vals {
  sym_vals parms;
  LinkedList<sym_vals> body;
  Env env;

  public procedure(sym_vals parms, LinkedList<sym_vals> body, Env env) {
    this.parms = parms;
    this.body = body;
    this.env = env;
  }

  public sym_vals fn_val(LinkedList<sym_vals> args) {
    ListIterator<sym_vals> args_itr = args.listIterator();
    Env l_env = new Env(env);
      
    // A parameter list binds arguments by position; a single name receives all the arguments as
    // one sym_list.
    if (parms instanceof sym_list) {
      ListIterator<sym_vals> parms_itr =  ((sym_list)parms).children.listIterator();

      // Arguments beyond the named parameters make parms_itr.next() throw NoSuchElementException;
      // parameters left without an argument stay unbound.
      while(args_itr.hasNext()) {
        sym_data v = (sym_data)parms_itr.next();
        // A '.' marks a rest name, e.g. (a . r) called with 1 2 3 binds a to 1 and r to (2 3).
        if (v.glyph.equals(".")) {
          /* rest parameter: collect the remaining arguments into a list */
          v = (sym_data)parms_itr.next();
          LinkedList<sym_vals> rest = new LinkedList<sym_vals>();
          while (args_itr.hasNext())
            rest.add(args_itr.next());
          l_env.put(v.glyph, new sym_list(rest));
        }
        else
          l_env.put(v.glyph, args_itr.next());
      }
      // a rest parameter with no arguments left is the empty list
      if (parms_itr.hasNext() && ((sym_data)parms_itr.next()).glyph.equals("."))
        l_env.put(((sym_data)parms_itr.next()).glyph, new sym_list());
    } else {
      sym_list ls = new sym_list(args);
      l_env.put(((sym_data)parms).glyph, ls);
    }

    return lisp.eval(body, l_env);
  }
}
