/*
 * Turns Lisp tokens into syntax trees: '(' opens a sym_list that is filled recursively up to its
 * matching ')', and any other token becomes a sym_data atom holding its line. parse works on a
 * whole string by stripping comments, tokenizing it and draining the queue, while the Iterator
 * methods pull tokens lazily and return one top-level tree per call to next.
 */
package org.dalnelor;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

class std_parse implements parser, Iterator<sym_vals> {
  peekiter<loc_str> child;
  
  public std_parse(Iterator<String> itr) {
    child = new peekiter<loc_str>(
                new tokenize(
                     new strip(itr)));
  }

  /**
   * With no token stream only parse(String) can be used, because hasNext and next both read child.
   */
  public std_parse() {
    child = null;
  }
  
  @Override
  public LinkedList<sym_vals> parse(String str) {
    String sa;
    Queue<loc_str> tokens;
    sa = strip.strip_comments_by_string(str);
    tokens = tokenize.tokenize_by_string(sa);
    return std_parse.parse_from_tokens(tokens);
  }

    // parse["input program"] --> ( "ast" "ast" ... )
    //
    // Repeatedly pulls trees out of the token queue with ast_from_tokens (below)
    // and collects them into a list.
  public static LinkedList<sym_vals> parse_from_tokens(Queue<loc_str> tokens) {
    LinkedList<sym_vals> n_ast = new LinkedList<sym_vals>();
    sym_vals next_tree;
    // Each call consumes exactly one complete tree, so the loop ends once the queue has been
    // drained.
    while (tokens.size() > 0) {
      next_tree = ast_from_tokens(tokens);
      if (next_tree != null)
        n_ast.add(next_tree);
    }
    return n_ast;
  }

    // ast_from_tokens[] --> An abstract syntax tree
    //
    // Pull out sym_vals (recursively as elements of sym_list or atoms), until we hit the end
    //
  public static sym_vals ast_from_tokens(Queue<loc_str> tokens) {
    // Running out of tokens here means a list was left open, which is reported as except_eof.
    if (tokens.size() == 0)
      throw new except_eof("Missing left paren ')'");
    loc_str str_elm = tokens.remove();
    int line = str_elm.line;
    String str = str_elm.str;
    if (str.equals("(")) {
      sym_list n_ast = new sym_list();
      if (tokens.size() == 0)
        throw new except_eof ("Missing ) near line " + line);
      // A nested list consumes its own ')' in the recursive call, so this loop stops only on the
      // paren that closes its own list.
      while (!tokens.peek().str.equals(")")) {
        n_ast.children.addLast(ast_from_tokens(tokens));
        if (tokens.size() == 0)
          throw new except_eof("Error: Missing ) from exp beginning at " + line);
      }
      // Drops the matching ')'; a stray ')' at the top level becomes a sym_data atom instead.
      tokens.remove();
      return n_ast;
    } else {
      return new sym_data(str, line);
    }
  }

  @Override
  public boolean hasNext() {
    return child.hasNext();
  }

  @Override
  public sym_vals next() {
    if (!this.hasNext())
      throw new except_eof("Missing left paren ')'");
    loc_str str_elm = child.next();
    if (str_elm == null)
      return null;
    int line = str_elm.line;
    String str = str_elm.str;
    if (str.equals("(")) {
      sym_list n_ast = new sym_list();

      // This is checked before peek so that input ending right after '(' raises except_eof.
      if (!this.hasNext())
        throw new except_eof ("Missing ) near line " + line);
      while (!child.peek().str.equals(")")) {
        n_ast.children.addLast(this.next());
        if (!this.hasNext())
          throw new except_eof("Error: Missing ) from exp beginning at " + line);
      }
      child.next();
      return n_ast;
    } else {
      return new sym_data(str, line);
    }
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Remove not implemented");
  }

}
