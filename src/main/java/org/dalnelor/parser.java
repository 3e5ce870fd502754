/*
 * Declares how program text is turned into a list of parsed trees.
 */
package org.dalnelor;

import java.util.LinkedList;

interface parser
{
  public LinkedList<sym_vals> parse(String p);
}
