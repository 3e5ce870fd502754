/*
 * Holds a piece of text together with the source line it came from.
 */
package org.dalnelor;

public class loc_str{
  String str;
  int line;

  public loc_str(String i_str, int i_line){
    line =i_line;
    str = i_str;
  }
}
