package org.dalnelor;

public class sym_str extends sym_vals {
  String ast;

  public sym_str(String str) {
    ast = str;
  }

  public String str_val() {
    return ast;
  }
  public boolean eq(sym_vals r) {
    sym_str ast_in = (sym_str)r;

    return (ast.equals(ast_in.ast));
  }
}
