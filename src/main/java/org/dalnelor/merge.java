/*
 * Copies the bindings of one environment's own frame into another, overwriting names already
 * present; enclosing frames of the source are not copied. With one argument the target is the
 * caller's environment, with two it is the first argument, and the target is returned.
 */
package org.dalnelor;

import java.util.LinkedList;

public class merge extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data, Env e){
    sym_vals envGlb = the_data.get(0);

    if (the_data.size() == 1){
      if (envGlb instanceof Env){
        e.putAll((Env) envGlb);
        return e;
      }
      else{
        throw new IllegalStateException("Error: need two environment arguments");
      }
    }
    sym_vals envLoc = the_data.get(1);

    if ((envGlb instanceof Env) && (envLoc instanceof Env)){
      ((Env)envGlb).putAll((Env)envLoc);
      return envGlb;
    }
    else{
      throw new IllegalStateException("Error: need two environment arguments");
    }

  }
}
