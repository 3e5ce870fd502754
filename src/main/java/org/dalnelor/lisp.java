/*
 * Interpreter core: builds the global environments and evaluates parsed forms. core_env registers
 * the Java built-ins and syntax forms, then runs a prelude of Lisp definitions in that same
 * environment; standard_env adds I/O on top. runProg_throw parses source text and hands the
 * top-level forms to eval, which resolves literals and symbols, evaluates the call head and,
 * unless it is a syntax form, the arguments, then dispatches to fn_val. The runProg_nothrow
 * variants turn failures into an "Error: ..." string.
 */
package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class lisp{
  
  /**
   * Shared constants returned by predicates and by the literals #f and #t, so every parsed #t is
   * this same object.
   */
  public static sym_bool lisp_false = new sym_bool(false);
  public static sym_bool lisp_true = new sym_bool(true);

  /**
   * Each call builds a fresh environment with new function instances, so per-instance state such
   * as the gensym counter is not shared between environments.
   */
  public static Env core_env(){

    Env retval = new Env();
    //mathematics
    retval.put("++", new incr());
    retval.put("+", new plus());
    retval.put("-", new minus());
    retval.put("*", new mult());
    retval.put("/", new div());
    retval.put("<", new lt());
    retval.put(">", new gt());

    retval.put("eq?", new eq());
    retval.put("=", new eq());
    retval.put("cons", new cons());
    retval.put("cdr", new cdr());
    retval.put("car", new car());
    retval.put("list", new list());
    retval.put("null?",new list_null());
    retval.put("random", new random());
    retval.put("list?", new list_q());
    retval.put("symbol?", new symbol());
    retval.put("begin", new begin());

    retval.put("exp", new exp()); 
    retval.put("log", new log());
    retval.put("apply", new apply());

    retval.put("make-string", new make_string());
    retval.put("string-ref", new string_ref());
    retval.put("string-append", new string_append());

    retval.put("if", new syntax_if());
    retval.put("lambda", new syntax_lambda());
    retval.put("define", new syntax_define());
    retval.put("set!", new syntax_set());
    retval.put("quote", new syntax_quote());
    retval.put("do", new syntax_do());

    retval.put("gensym", new gensym());
    // One syntax_let instance serves let, letrec and let*; eval passes the head symbol's text to
    // fn_val as the name, the only thing that differs between the three.
    syntax_let let = new syntax_let();
    retval.put("let", let);
    retval.put("letrec", let);
    retval.put("let*", let);

    retval.put("define-syntax", new syntax_defsyn());
    // One parser is reused for the whole prelude; every definition runs in retval, so later ones
    // can use earlier ones.
    std_parse p = new std_parse();

    // not gives #f for a true argument and #t otherwise; <= tests = and then <, e.g. (<= 2 3)
    // finds (= 2 3) false and (< 2 3) true, giving #t.
    runProg_throw("(define not (lambda (bv) (if bv #f #t)))", retval, p);
    runProg_throw("(define <= (lambda (a b) (if (= a b) #t (if (< a b) #t #f))))", retval, p);

    // cond is a macro over its whole clause list: (cond (c e ...) rest ...) expands to (if c
    // (begin e ...) (cond rest ...)), with else replaced by #t and no third branch once no clauses
    // remain. begin is the ordinary function here, so a clause's expressions run in order and the
    // last one is the value.
    runProg_throw("(define-syntax cond body "+
	"  (let* ((clause1 (car body))"+
" (rest (cdr body)) " +
" (cond1 (car clause1))" +
" (body1 (cdr clause1))) " +
" (cons (quote if) ;first element is 'if \n" +
" (cons\t   (if (eq? cond1 (quote else)) " +
" (quote #t) " +
" cond1) " +
" (cons "+
" (cons ;third element is a begin element \n" +
"  (quote begin)\t     body1)" +
" (if (null? rest)(list) ;cons that with a null elme \n" +
" (list (cons (quote cond) rest))))))))", retval, p);




    // length adds one per cdr step, e.g. (1 2 3) gives 1 + 1 + 1 + 0 = 3; the helpers below
    // compose car and cdr as their letters read, e.g. caddr is car of cdr of cdr.
    runProg_throw("(define length (lambda (l) " +
                              "(if (null? l) 0 " + 
                                    "(+ 1 (length (cdr l))))))"
		  ,retval, p);
    runProg_throw("(define cadr (lambda (l) (car (cdr l))))",retval, p);
    runProg_throw("(define caar (lambda (l) (car (car l))))",retval, p);
    runProg_throw("(define cdar (lambda (l) (cdr (car l))))",retval, p);
    runProg_throw("(define cddr (lambda (l) (cdr (cdr l))))",retval, p);
    runProg_throw("(define caddr (lambda (l) (cadr (cdr l))))",retval, p);
    runProg_throw("(define cadar (lambda (l) " +
                                 " (car (cdr (car l)))))",retval, p);
    runProg_throw("(define cdddr (lambda (l) "+
				  " (cdr (cdr (cdr l)))))",retval, p);
    runProg_throw("(define caadr (lambda (l) "+
                                 " (car (car (cdr l)))))",retval, p);
    runProg_throw("(define cadadr (lambda (l)"+
                                   " (car (cdr (car (cdr l))))))",retval, p);
    runProg_throw("(define caaddr (lambda (l)"+
                                   " (car (car (cdr (cdr l))))))",retval, p);
    runProg_throw("(define cdaddr (lambda (l)"+
                                  " (cdr (car (cdr (cdr l))))))",retval, p);


    // Variadic and: no arguments give #t; otherwise each true head passes the rest on through
    // apply, and the last argument itself is returned, so (and #t #f) gives #f.
    runProg_throw("(define and "+
                   "  (lambda body "+
                   "    (if (null? body) " +
		   "\t#t " +
		   "      (let ((head (car body)) " +
		   "\t    (rest (cdr body))) " +
		   "\t(if (null? rest) ;;last element of list \n" +
		   "\t    (if head head #f) ;;return head or #f \n" +
		   "\t  (if head (apply and rest) #f))))))" +
		  ";if head rec",retval, p);

    // memq returns the tail of l starting at the first element eq? to itm, or #f, e.g. 2 in (1 2
    // 3) gives (2 3); assq returns the first pair whose car is eq? to itm.
    runProg_throw("(define memq " +
                  "  (lambda (itm l) " +
                  "    (if (null? l) #f " +
                  "      (if (eq? (car l) itm) " +
		  "l " +
		  "\t(memq itm (cdr l)))))) ", retval, p);

    runProg_throw("(define assq "+
		  " (lambda (itm l) "+
		  "   (if (null? l) "+
		  "       #f "+
		  "      (if (eq? (caar l) itm) "+
		  "          (car l) "+
		  "           (assq itm (cdr l))))))" , retval, p);
    
    // With one list, map conses fn of each element onto the mapped rest; with several, it applies
    // fn to the cars of all lists and recurses on their cdrs, stopping when the first list is
    // empty, e.g. (map + (list 1 2) (list 10 20)) gives (11 22).
    runProg_throw("(define map " +
		  " (lambda args " + 
		  " (let ((fn (car args)) " +
		  "\t(lists (cdr args)))  " + 
		  "   (if (null? (car lists))" +
		  "\t(list) " + 
		  "     (if (eq? (length lists) 1) " +
		  "\t   (cons (fn (caar lists)) " + 
		  "\t\t (map fn (cdr (car lists)))) " +
		  "\t(cons (apply fn (map car lists)) " +
		  "\t      (apply map (cons fn (map cdr lists)))))))))" , retval, p);

    // which expands (which f k (a x) (else y)) to (let ((s k) (g f)) (cond ((g s a) x) (else y))),
    // where s and g are fresh gensym symbols, so the key and the function are bound once and
    // cannot collide with names in the clauses. Clause heads are inserted unquoted, so they are
    // evaluated when the test runs.
    runProg_throw("(define-syntax which " +
		  "(fn thecond " +
		  ". clauses) " +
		  " (let ((symb (gensym))" +
		  "(fnb (gensym)))" +
		  "(list (quote let) " +
		  "(list (list symb thecond)" +
		  "(list fnb fn))" +
		  "(cons (quote cond) " +
		  "(map " +
		  "(lambda (clause) " +
		  "(let ((cset (car clause))) " +
		  "(cons " +
		  "(if (eq? cset (quote else)) " +
		  "(quote else) " +
		  "(list fnb symb cset)) " +
		  "(cdr clause)))) " +
		  "clauses)))))" , retval, p);

    // case expands to which, testing membership with memq
    runProg_throw("(define-syntax case body " +
		  "(push-front (quote which) (quote memq) body ))" , retval, p);


    // Variadic append: no arguments give the empty list, one argument is returned as is, and an
    // empty first list is skipped; otherwise the first list's head is pushed onto the append of
    // its tail and the other lists. E.g. (append (1 2) (3)) pushes 1 onto (append (2) (3)), which
    // pushes 2 onto (3), giving (1 2 3). push-front is defined further down, so it only has to
    // exist by the time append is called.
    runProg_throw("(define append "+
		"(lambda body  "+
	   		 "(if (null? body) " +
			 "body " +
			 "  (let ((a (car body)) "+
				  "(tail (cdr body))) "+
			    "(if (null? tail) a "+
			       "(if (null? a) "+
				  "(apply append tail) "+// we can ignore a
			          "(push-front (car a) "+
				     "(apply append (push-front (cdr a) tail))))))))) ",retval, p);


    // reverse appends the reversed tail to a one-element list of the head, e.g. (1 2 3) becomes
    // (append (3 2) (1)), giving (3 2 1).
    runProg_throw("(define reverse "+
		       "(lambda (l)  "+
			 "(if (null? l) l "+
                              "     (append "+
					   "(reverse (cdr l)) "+
					   "             (list (car l))"+")"+//end of append
                                   ")))",retval, p);


    // push-front conses each leading argument onto its last argument, which is returned as is when
    // alone: (push-front 1 2 (list 3)) gives (1 2 3).
    runProg_throw("(define push-front "+ 
		       " (lambda body "+
			    "   (if (eq? (length body) 1) " +
			        "       (car body) " +
                             "       (let ((head (car body)) " +
	     	                   "              (tail (cdr body)))"+
                                 "          (cons head (apply push-front tail))))))",retval, p);

    // push-back appends its remaining arguments to its first list: (push-back (list 1 2) 3)
    // becomes (append (1 2) (3)), giving (1 2 3).
    runProg_throw("    (define push-back  "+
                      "(lambda body     "+
                              "(let ((head (car body))"+
                                    "\t  (tail (cdr body)))"+
                                    "\t  (append head tail))))",retval, p);


    // flatten returns non-lists and the empty list unchanged, conses a non-list head onto the
    // flattened rest, and appends a flattened list head to it, e.g. (1 (2 3)) gives 1 consed onto
    // (2 3), that is (1 2 3).
    runProg_throw("(define flatten  "+
      		 "(lambda (l) "+
			"   (if (null? l) "+
      		               "         l "+
			"        (if (not (list? l)) "+
      		                   "            l "+
			   "            (if (not (null? car l)) "+
			             "                (if (not (list? (car l))) "+
                                         "                    (cons (car l) "+
                                               "(flatten (cdr l))) "+
			                  "                    (append (flatten (car l)) "+
			                          "                            (flatten (cdr l)))))))))",retval, p);



    	// equal? compares two lists of equal length element by element through car and cdr, gives
    	// #f for lists of different length, and falls back to eq? when either argument is not a
    	// list.
    	runProg_throw("\t\t(define equal? (lambda (l1 l2)"+
		 "\t\t (if (and (list? l1) (list? l2))"+
		 "\t\t     (if (eq? (length l1) (length l2))"+
		 "\t\t\t (if (null? l1) #t"+
		 "\t\t\t   (and"+
		 "\t\t\t    (equal? (car l1) (car l2))"+
		 "\t\t\t    (equal? (cdr l1) (cdr l2))))"+
		 "\t\t       #f)"+
		 "\t\t   (eq? l1 l2))))",retval,p);
		 
// member works like memq but matches with equal?, so (2) is found in (1 (2) 3), giving ((2) 3).
runProg_throw("(define member   (lambda (itm l) " +
                  "    (if (null? l) #f " +
                  "      (if (equal? (car l) itm) " +
		  "l " +
		  "\t(member itm (cdr l)))))) ", retval, p);

    return retval;
  }

  /**
   * Adds console, file and reader functions to a fresh core environment; core_env alone has none
   * of these.
   */
  public static Env standard_env(){

    Env retval = core_env();

    retval.put("input", new input());
    retval.put("display", new display());
    retval.put("print", new print());
    retval.put("load", new load());
    retval.put("merge", new merge());
    retval.put("newline", new newline());
    retval.put("read", new read());
    retval.put("eof-object?", new eof_object());
    return retval;

  }

  /**
   * Tries a base-10 int first and falls back to float, so "42" gives sym_num 42, "4.5" gives
   * sym_float 4.5, "2147483648" overflows int and becomes a float, and text neither parser accepts
   * gives null.
   */
  public static sym_vals getNumeric(String s) {
    try{
      int s_int = Integer.parseInt(s,10);
      return new sym_num(s_int);
    }catch(Throwable E) {
      try{
        float s_flt = Float.parseFloat(s);
        return new sym_float(s_flt);
      }catch(Throwable E1){
        return null;
      }
    }
  }
  
  /**
   * Only the exact glyphs #f and #t are booleans; anything else gives null.
   */
  public static  sym_vals getBool(String s) 
  {
    if (s.equals("#f"))
    {
      return lisp_false;
    }
    else if (s.equals("#t"))
    {
      return lisp_true;
    }
    return null;
  }

  /**
   * A glyph that starts and ends with a double quote becomes a string without those two quotes; no
   * escape sequences are interpreted.
   */
  public static sym_str getString(String s){
    if ((s.charAt(0) == '\"') && (s.charAt(s.length() - 1) == '\"')){
      return new sym_str(s.substring(1, s.length()-1));
    }
    return null;

  }
  
  /**
   * Tries number, then boolean, then quoted string, stopping at the first match; the empty if
   * bodies only serve the assignments in their conditions. null means the glyph is a symbol.
   */
  public static sym_vals getData(String s){
    sym_vals retval;
    if ((retval = getNumeric(s)) != null);
    else if ((retval = getBool(s)) != null);
    else if ((retval = getString(s)) != null);
    return retval;
  }

  /**
   * Evaluates each top-level form in order in the same environment and returns the last result, or
   * null when there are no forms.
   */
  public static sym_vals eval(LinkedList<sym_vals> input, Env toplevel_env){

    sym_vals retval = null;

    for (sym_vals the_input : input){
      retval = eval(the_input, toplevel_env);
    }
    return retval;
    
  }
  
  public static sym_vals eval(sym_vals input, Env toplevel_env){
    try{
      // A glyph that reads as a literal is returned before any lookup, so a binding named 1 or #t
      // is never reached; otherwise find throws "Symbol not found" when no frame defines the name.
      if (input instanceof sym_data)
      {
	String val = ((sym_data) input).glyph;
        sym_vals retval;
        if ((retval = getData(val)) != null) return retval;
	else return toplevel_env.find(val).get(val);
      }
      
      // Anything other than a symbol or a list, such as an already built number, evaluates to
      // itself.
      if (!(input instanceof sym_list)) return input;
      sym_list lst = (sym_list) input;

      // An empty list has no head to call, so it evaluates to #f.
      if (lst.children.size() == 0)
      {
        return lisp_false;
      }

      LinkedList<sym_vals> retval_list = new LinkedList<sym_vals>();
      ListIterator<sym_vals> l = (lst.children).listIterator();

      sym_vals fn_name = l.next();

      // The head is evaluated like any form, so it may be a symbol naming a function or an
      // expression yielding one, e.g. ((lambda (x) x) 1).
      sym_vals the_fn = eval(fn_name, toplevel_env);

      // syntax forms receive their arguments unevaluated
      while (l.hasNext()){
	// Arguments are evaluated left to right, which fixes the order of side effects such as
	// display.
	if ((the_fn instanceof syntax_val))
	{
	  retval_list.add(l.next());
        }
	else
	{
	  retval_list.add(eval(l.next(), toplevel_env));
        }
      }
      // The environment and the head's text are passed on, so syntax forms can evaluate in the
      // caller's scope and a shared instance can tell which name called it.
      return the_fn.fn_val(retval_list, toplevel_env, fn_name.str_val());
    }

    catch(Throwable E){
      int line = -1;
      if (input instanceof sym_list) line = ((sym_list)input).line;
      else if (input instanceof sym_data) line = ((sym_data)input).line;

      if (line != -1) throw new IllegalStateException("Near line " + line + " :\n" + E.getMessage());
      else throw E;
    }
  }

  /**
   * Parses the whole text into its top-level forms, then evaluates them all in e and returns the
   * last value.
   */
  public static sym_vals runProg_throw(String s, Env e, parser p){
    LinkedList<sym_vals> l = p.parse(s);
    return eval(l, e);
  }

  /**
   * Catches only Exception, so Errors still propagate; a null result, as from no forms, shows as
   * the empty string.
   */
  public static String runProg_nothrow(String s, Env e, parser p){
    try{
      sym_vals v = runProg_throw(s, e, p);
      if (v == null) return "";
      return v.str_val();
    }catch(Exception E){
      return "Error: " + E.getMessage();
    }
  }

  /**
   * Behaves like the overload above, with a new std_parse on every call.
   */
  public static String runProg_nothrow(String input, Env toplevel_env){
    std_parse p = new std_parse();
    try{
      sym_vals v = runProg_throw(input, toplevel_env, p);
      if (v == null) return "";
      return v.str_val();
    }catch(Exception E){
      return "Error: " + E.getMessage();
    }
  }

}
