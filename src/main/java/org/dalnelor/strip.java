/*
 * Removes ';' comments from Lisp source, either eagerly over a whole string or lazily as an
 * iterator over string pieces. Double-quoted text is kept as is, so a ';' inside it stays; the
 * iterator tracks this in MODE by checking each piece's first character.
 */
package org.dalnelor;

import java.util.Iterator;

public class strip implements Iterator<String> {
  Iterator<String> child;
  int QUOTE = 1;
  int TOP = 0;
  int MODE = TOP;

  public strip(Iterator<String> itr) {
    child = itr;
  }

  @Override
  public boolean hasNext() {
    return child.hasNext();
  }

  @Override
  public String next() {
    /* whitespace is not removed here; tokenize covers that */
    String n = child.next();
    if (MODE == TOP) {
      if (util.is_dquote(n.charAt(0)))
        MODE = QUOTE;
      else if (n.charAt(0) == ';') {
        // Consumes pieces up to and including the next one that starts with a newline.
        until_new_line();
        return "\n"; /* the skipped comment is replaced by a new line */
      }
    } else if (MODE == QUOTE)
      if (util.is_dquote(n.charAt(0)))
        MODE = TOP;
    return n;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Remove not implemented");
  }

  public static String strip_comments_by_string(String r)
  {
    String sa = "";
    int i = 0;
    while (i < r.length())
    {
      if (util.is_dquote(r.charAt(i))) {
        sa+=r.charAt(i++);
        // Copies the quoted text; the else branch below then adds the closing quote.
        while (!util.is_dquote(r.charAt(i)))
          sa+=r.charAt(i++);
      }
      if (r.charAt(i) == ';')
        i = util.until_new_line(i,r);
      else
        sa+=r.charAt(i++);
    }
    return sa;
  }

  public void until_new_line() {
    while (child.hasNext() && !util.is_new_line(child.next().charAt(0)))
      ;
  }

}
