/*
 * Each call returns a symbol named #: plus this instance's counter and then increments it, giving
 * #:0, #:1 and so on.
 */
package org.dalnelor;

import java.util.LinkedList;

public class gensym extends fn_vals {
  int counter=0;
  @Override 
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    sym_data retval = new sym_data("#:"+counter);
    counter++;
    return retval;
  }
}
