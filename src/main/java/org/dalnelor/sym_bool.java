/*
 * A boolean value that prints as #t or #f; eq casts its argument to sym_bool.
 */
package org.dalnelor;

public class sym_bool extends sym_vals {
  boolean val;
  
  public boolean eq(sym_vals r) {
    return ((sym_bool)r).val==this.val;
  }
  public sym_bool(boolean in) { val = in; }
  public boolean bool_val() {return val;}
  public String str_val() {return (val ? "#t" : "#f");}
}
