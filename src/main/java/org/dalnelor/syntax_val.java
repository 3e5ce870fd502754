/*
 * Base type of the syntax_* special forms; eq always returns false.
 */
package org.dalnelor;

public abstract class syntax_val extends sym_vals {
  public boolean eq(sym_vals r) {
    return false;
  }
}
