/*
 * A single-precision float value; eq casts to sym_float and compares with ==.
 */
package org.dalnelor;

public class sym_float extends sym_vals {
  float val;
  
  public boolean eq(sym_vals r) {
    return ((sym_float)r).val==this.val;
  }
  public sym_float(float in) { val = in;}
  public float float_val() {return val;}
  public String str_val() {return Float.toString(val);}
}
