package org.dalnelor;

import java.util.LinkedList;
import java.util.Scanner;

public class input extends fn_vals {
  public sym_vals fn_val(LinkedList<sym_vals> the_data){
    return new sym_num(new Scanner(System.in).nextInt());
  }
  
}
