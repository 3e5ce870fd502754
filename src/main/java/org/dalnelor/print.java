package org.dalnelor;

import java.util.LinkedList;

public class print extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> r) {
    for (sym_vals itr : r)
      print_one(itr);
    return lisp.lisp_true;
  }

  void print_one(sym_vals itr) {
      System.out.println(itr.str_val());
  }

}
