/*
 * End-of-input marker that prints as (eof); any two instances are equal.
 */
package org.dalnelor;

public class sym_eof extends sym_vals {
  boolean val;
  
  public boolean eq(sym_vals r) {
    return r instanceof sym_eof;
  }
  public String str_val() {return "(eof)";}
}
