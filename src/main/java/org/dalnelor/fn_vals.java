/*
 * Base for callable values; equality is object identity and each prints as <function>.
 */
package org.dalnelor;

public abstract class fn_vals extends sym_vals{
  @Override
  public boolean eq(sym_vals other)
  {
	  return this == other;
  }
  @Override 
  public String str_val(){
    return "<function>";
  }
}
