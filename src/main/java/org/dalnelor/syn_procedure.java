package org.dalnelor;

import java.util.LinkedList;

/**
 * A macro: its body computes an expansion, which is then evaluated in the caller's environment.
 */
public class syn_procedure extends syntax_val {
    procedure proc;

    public syn_procedure(sym_vals parms, sym_vals body, Env env) {
        LinkedList<sym_vals> n_body = new LinkedList<sym_vals>();
        n_body.add(body);
        // convert body into a one element syntactical construct representing the body sequential expressions.
        proc = new procedure(parms,n_body,env);
    }
    
    public sym_vals fn_val(LinkedList<sym_vals> args, Env env) {
        sym_vals ret_val = proc.fn_val(args, env);         // execute the syntactical construct to transform it into the expanded form
        // Setting *macro-debug* to true prints each expansion before it runs.
        Env e = env.is_defined("*macro-debug*");
        if (e != null && e.get("*macro-debug*")==lisp.lisp_true)
            {
                System.out.println("BEGIN DBG:");
                System.out.println(ret_val.str_val());
                System.out.println("END DBG");
            }
        return lisp.eval(ret_val, env);                    // now evaluate the expanded form
    }
}
