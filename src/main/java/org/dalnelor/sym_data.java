/*
 * An atom token holding its source text and its line, which is -1 when unknown; equality compares
 * only the text.
 */
package org.dalnelor;

public class sym_data extends sym_vals {
  String glyph;
  int line;

  public sym_data(String str, int line_number) {
    glyph = str;
    line = line_number;
  }

  public sym_data(String str) {
    this(str, -1);
  }

  public boolean eq(sym_vals r) {
    return ((sym_data)r).glyph.equals(this.glyph);
  }

  public String str_val() {
    return glyph;
  }
}
