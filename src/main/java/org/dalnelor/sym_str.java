/*
 * A string value that prints as its raw text without quotes; eq compares contents.
 */
package org.dalnelor;

public class sym_str extends sym_vals {
  String val;

  public sym_str(String str) {
    val = str;
  }

  public String str_val() {
    return val;
  }
  public boolean eq(sym_vals r) {
    sym_str other = (sym_str)r;

    return (val.equals(other.val));
  }
}
