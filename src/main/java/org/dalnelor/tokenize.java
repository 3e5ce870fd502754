/*
 * Splits source text into tokens, each tagged with a line count. It works either lazily, from an
 * iterator of one-character strings, or all at once, from a String. Both paths run the same
 * two-mode scan. Outside quotes, whitespace ends a token and each paren is a token of its own.
 * Inside double quotes, everything up to the closing quote, both quotes included, forms one token.
 * A depth counter tracks open parens and quotes, and a leftover token at the end of input is kept
 * only when depth is zero.
 */
package org.dalnelor;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

class tokenize implements Iterator<loc_str> {
  Iterator<String> child;
  int              QUOTE   = 1;
  int              TOP     = 0;
  int              MODE    = TOP;
  int              line    = 0;
  int              depth   = 0;
  String           cstr    = "";
  /**
   * Holds tokens already cut but not yet returned, since one delimiter can yield two of them, such
   * as a pending word and a paren.
   */
  Queue<loc_str>      waiting = new LinkedList<loc_str>();
  public tokenize(Iterator<String> it) {
    this.child = it;
  }
  public boolean hasNext() { return child.hasNext() || waiting.size() > 0; }
  public loc_str next() {
    // Cleared once a delimiter has queued what it can, which ends this read; it stays true only
    // when the child runs out first.
    boolean more = true;
    if(waiting.size() == 0) {
      if(!child.hasNext()) return null;
      while (more && child.hasNext()) {
        // Only the first character of each child string is read.
        char ch = child.next().charAt(0);
        if(util.is_new_line(ch)) {
          line++;
        }
        if(MODE == TOP) {
          if (util.is_white_space(ch)) {
            more = false;
            tokenize.add_to_queue(cstr, line, waiting);
            cstr = "";
          } else if (util.is_dquote(ch)) {
            more = false;
            tokenize.add_to_queue(cstr, line, waiting);
            cstr = Character.toString(ch);
            depth++;
            MODE = QUOTE;
          } else if (ch == '(') {
            more = false;
            tokenize.add_to_queue(cstr, line, waiting);
            tokenize.add_to_queue("(", line, waiting);
            cstr = "";
            depth++;
          } else if (ch == ')') {
            more = false;
            tokenize.add_to_queue(cstr, line, waiting);
            tokenize.add_to_queue(")", line, waiting);
            cstr = "";
            depth--;
          } else {
            cstr += ch;
          }
        } else if(MODE == QUOTE) {
          if (util.is_dquote(ch)) {
            more = false;
            cstr += "\"";
            tokenize.add_to_queue(cstr, line, waiting);
            cstr = "";
            depth--;
            MODE = TOP;
          } else {
            cstr += ch;
          }
        }
      }
      // the input ended inside a token: keep it, as tokenize_by_string does
      if (more && depth == 0) {
        tokenize.add_to_queue(cstr, line, waiting);
        cstr = "";
      }
    }
    loc_str rval;
    if(waiting.size() > 0) {
      rval = waiting.remove();
    } else {
      // Reached when a read queued nothing, as with a run of spaces; the recursion reads on, or
      // returns null once the child is exhausted.
      rval = next();
    }
    return rval;
  }
  public void remove() { throw new UnsupportedOperationException("Remove not implemented"); }
  /**
   * Only non-empty tokens are queued, so back-to-back delimiters add nothing.
   */
  public static void add_to_queue(String cstr, int line, Queue<loc_str> queue) {
    if (cstr.length() > 0) {
      queue.add(new loc_str(cstr, line));
    }
  }
  public static Queue<loc_str> tokenize_by_string(String code) {
    int              QUOTE   = 1;
    int              TOP     = 0;
    int              index   = 0;
    int              MODE    = TOP;
    Queue<loc_str>      rval    = new LinkedList<loc_str>();
    String           cstr    = "";
    int              line    = 0;
    int              depth   = 0;
    // For (add "a b") this yields (, add, "a b" and ), and depth goes 1, 2, 1, 0.
    while (index < code.length()) {
      if(util.is_new_line(code.charAt(index))) {
        line++;
      }
      if(MODE == TOP) {
        if (util.is_white_space(code.charAt(index))) {
          tokenize.add_to_queue(cstr, line, rval);
          cstr = "";
          index++;
        } else if (util.is_dquote(code.charAt(index))) {
          tokenize.add_to_queue(cstr, line, rval);
          cstr = Character.toString(code.charAt(index));
          index++;
          depth++;
          MODE = QUOTE;
        } else if (code.charAt(index) == '(') {
          tokenize.add_to_queue(cstr, line, rval);
          tokenize.add_to_queue("(", line, rval);
          cstr = "";
          index++;
          depth++;
        } else if (code.charAt(index) == ')') {
          tokenize.add_to_queue(cstr, line, rval);
          tokenize.add_to_queue(")", line, rval);
          cstr = "";
          depth--;
          index++;
        } else {
          cstr += code.charAt(index);
          index++;
        }
      } else if(MODE == QUOTE) {
        if (util.is_dquote(code.charAt(index))) {
          tokenize.add_to_queue(cstr + "\"", line, rval);
          cstr = "";
          index++;
          depth--;
          MODE = TOP;
        } else {
          cstr += code.charAt(index);
          index++;
        }
      }
    }
    // a trailing token is kept only when all parens and quotes are closed
    if (cstr.length() > 0) {
      if(depth == 0) {
        tokenize.add_to_queue(cstr, line, rval);
      }
    }
    return rval;
  }
}
