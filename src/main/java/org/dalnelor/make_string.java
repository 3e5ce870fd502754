/*
 * Builds a string of the given length filled with spaces by replacing the zero chars of a new
 * array, so (make-string 3) gives three spaces.
 */
package org.dalnelor;

import java.util.LinkedList;

public class make_string extends fn_vals {
  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data) {
    int the_len = the_data.get(0).num_val();
    String s = new String(new char[the_len]).replace("\0", " ");
    return new sym_str(s);
  }
}
