/*
 * Unchecked exception carrying only a message, so methods throwing it need no throws clause.
 */
package org.dalnelor;

public class except_eof extends RuntimeException{
  
  public except_eof(String s){
    super(s);
  }
}
