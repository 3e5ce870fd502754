/*
 * Builds a new list with the first argument prepended to the second, copying the second so it is
 * left unmodified.
 */
package org.dalnelor;

import java.util.LinkedList;

public class cons extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    sym_vals obj = the_data.get(0);
    sym_vals objlist = the_data.get(1);
    sym_list res;
    if (objlist instanceof sym_list)
    {
      res = new sym_list(new LinkedList<sym_vals>(((sym_list) objlist).children));
    }
    else{
      // A non-list tail gives a two-element list: (cons 1 2) yields (1 2).
      res = new sym_list();
      res.children.add(objlist);
    }
    res.children.addFirst(obj);
    return res;
  }
  
}
