/*
 * Pairs one environment with one parser; main reads expressions from read.stdin, evaluates each in
 * that shared environment, and prints either the result or the error message before going on.
 */
package org.dalnelor;

import java.util.Iterator;

public class std_lisp {
  public Env env = lisp.standard_env();
  public std_parse thep;

  public std_lisp(Iterator<String> itr) {
    thep = new std_parse(itr);
  }

  public std_lisp() {
    thep = new std_parse();
  }

  public String runProg_nothrow(String s) {
    return lisp.runProg_nothrow(s, env,thep);
  }
  public sym_vals runProg_throw(String s) {
    return lisp.runProg_throw(s,env,thep);
  }
  public String runProg_throw(sym_vals input_ast) {
    sym_vals v = lisp.eval(input_ast, env);
    // When eval returns null, main prints an empty line.
    if (v == null) return "";
    return v.str_val();
  }

  public static void main(String[] args) {
    std_lisp l = new std_lisp(read.stdin);
    while (l.thep.hasNext()) {
      try {
        System.out.println(l.runProg_throw(l.thep.next()));
      } catch (Exception E) {
        System.out.println("Error: " + E.getMessage());
      }
    }
  }


}
