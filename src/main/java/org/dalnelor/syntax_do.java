package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * (do ((var init step)...) (test result...) body...) repeats the body until test is true.
 */
public class syntax_do extends syntax_val {
    ListIterator<sym_vals> getSideEffects(LinkedList<sym_vals> ls) {
        ListIterator<sym_vals> itr = ls.listIterator();
        // Skips the vars and test clauses; whatever remains is the loop body.
        itr.next(); /* vars */
        itr.next(); /* test and result exprs */
        return itr;
    }

    public sym_vals fn_val(LinkedList<sym_vals> r, Env env) {
        ListIterator<sym_vals> itr = r.listIterator();
        ListIterator<sym_vals> i;
        ListIterator<sym_vals> conditional;
        Env e, d;
        sym_vals test, res = null;
        sym_vals var_decl, var_init, var_step, var_name;
        sym_vals vars;

        if (!itr.hasNext())
            throw new IllegalStateException("If: missing vars");
        vars = itr.next();

        if (!itr.hasNext())
            throw new IllegalStateException("If: missing test");
    
        conditional = ((sym_list)itr.next()).children.listIterator();
        test = conditional.next();

        // Inits are evaluated in the outer env, so they cannot see each other.
        e = new Env(env);
        // Fill these in with variable definition vars
        i = ((sym_list)vars).children.listIterator();
        while (i.hasNext()){
            var_decl = (i.next()); /* (p 5) or (q 7) */
            ListIterator<sym_vals> d_itr = ((sym_list) var_decl).children.listIterator();
            var_name = d_itr.next();
            var_init = d_itr.next();
            e.put(((sym_data)var_name).glyph, lisp.eval(var_init, env));
        }

        // cond-loop
        while(true) {
            // The test runs before each pass, so a test that is true at the start runs no body.
            if (lisp.eval(test, e).bool_val() /* (= p 5) */)
                break;

            ListIterator<sym_vals> se = getSideEffects(r);
            // execute side effects in e since its the latest environment
            while(se.hasNext()) {
                lisp.eval(se.next(), e);
            }
            
            // execute the variable step functions into d
            d = new Env(e);
            // Steps read the old e and write into a fresh d, so each step sees the previous pass's
            // values, e.g. (i 0 (+ i 1)) (j 0 i) keeps j one behind i.
            for (i = ((sym_list)vars).children.listIterator(); i.hasNext();) {
                var_decl = i.next();
                ListIterator<sym_vals> d_itr = ((sym_list) var_decl).children.listIterator();
                var_name = d_itr.next();
                d_itr.next(); /* init */
                if (!d_itr.hasNext())
                    continue; /* no step: the variable keeps its value */
                var_step = d_itr.next();
                d.put(((sym_data)var_name).glyph, lisp.eval(var_step, e));
            }
            // replace e with d
            e = d;
        }

        // evaluate the result expressions that follow the test
        while (conditional.hasNext()) {
            res = lisp.eval(conditional.next(), e);
        }
        
        // The result is null when the test clause has no result expressions.
        return res;
    }
}
