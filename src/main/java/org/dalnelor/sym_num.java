/*
 * An integer value that can also be read as a float; eq casts its argument to sym_num.
 */
package org.dalnelor;

public class sym_num extends sym_vals {
  int val;

  public boolean eq(sym_vals r) {
    return ((sym_num)r).val==this.val;
  }
  public sym_num(int in) { val = in;}
  public int num_val() {return val;}
  public float float_val() {return val;}
  public String str_val() {return Integer.toString(val);} 
}
