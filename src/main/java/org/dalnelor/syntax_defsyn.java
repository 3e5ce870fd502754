package org.dalnelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class syntax_defsyn extends syntax_val {
    public sym_vals fn_val(LinkedList<sym_vals> r, Env env) {
        ListIterator<sym_vals> itr = r.listIterator();
        sym_vals name;
        sym_vals parms;
        sym_vals s_expr;

        // (define-syntax name parms body)
        //                inx0 inx1  inx2
        //
        // Get the inx0 (that is the name of the syntax construct)
        if (!itr.hasNext())
            throw new IllegalStateException("define-syntax: missing name");
        name = itr.next();
        // The name must be a plain symbol; it becomes the key in env.
        if (!(name instanceof sym_data))
            throw new IllegalStateException("define-syntax: invalid form of name");

        // Get the inx1 (the formal parms)
        if (!itr.hasNext())
            throw new IllegalStateException("define-syntax: missing parameter name");
        parms = itr.next();
    
        // Get the inx2 (the body)
        if (!itr.hasNext())
            throw new IllegalStateException("define-syntax: missing definition body");
        s_expr = itr.next();

        // The macro captures the defining env like a lambda does; parms follow the lambda forms,
        // and the body is a single expression.
        env.put(name.str_val(), new syn_procedure(parms, s_expr, env));

        return env.get(name.str_val());

    }
}
