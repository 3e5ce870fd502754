/*
 * abstract value whose conversions throw, naming the value through str_val, unless a subclass
 * overrides them; the fn_val overloads chain down from three arguments to one.
 */
package org.dalnelor;

import java.util.LinkedList;

public abstract class sym_vals {
  public abstract boolean eq(sym_vals other);

  public String str_val() { return "<syntax>"; }

  public int num_val() {
    throw new IllegalStateException("Not an integer: " + str_val());
  }

  public float float_val() {
    throw new IllegalStateException("Not a number: " + str_val());
  }

  // every value but #f counts as true
  public boolean bool_val() { return true; }

  /**
   * drops name, then env, so a subclass overriding just one form still receives every call.
   */
  public sym_vals fn_val(LinkedList<sym_vals> args, Env env, String name) {
    return fn_val(args, env);
  }

  public sym_vals fn_val(LinkedList<sym_vals> args, Env env) {
    return fn_val(args);
  }

  public sym_vals fn_val(LinkedList<sym_vals> args) {
    throw new IllegalStateException("Not a function: " + str_val());
  }
}
