/*
 * Character tests for the tokenizers: carriage return and line feed are new lines; these, spaces
 * and tabs are whitespace; until_new_line returns the next line-break index or the length.
 */
package org.dalnelor;

class util {
  public static boolean is_new_line(char ch) {
    if (ch == '\r') return true;
    if (ch == '\n') return true;
    return false;
  }
  public static boolean is_dquote(char ch) {
    if (ch == '"') return true;
    return false;
  }
  public static boolean is_white_space(char a) {
    if (is_new_line(a)) return true;
    if (a == ' ') return true;
    if (a == '\t') return true;
    return false;
  }
  public static int until_new_line(int pos, String str) {
    while (pos < str.length() && !is_new_line(str.charAt(pos))) {
      pos++;
    }
    return pos;
  }
}
