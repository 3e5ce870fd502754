/*
 * Scope frame mapping names to values, linked to an enclosing frame through outer; lookups walk
 * outward through that chain, while put writes only to this frame. Because it extends syntax_val,
 * an environment used as a call head gets its forms unevaluated and evaluates them inside itself.
 */
package org.dalnelor;

import java.util.HashMap;
import java.util.LinkedList;

public class Env extends syntax_val {

	  private HashMap<String, sym_vals> the_data;
	  Env outer;
	  @Override
	  public sym_vals fn_val(LinkedList<sym_vals> body, Env the_env, String the_name){ 
		return lisp.eval(body, this);
	  }
	  
	  public Env() {
	    the_data = new HashMap<String, sym_vals>();
	  }
	  public boolean eq(sym_vals other)
	  {
		  return  ((Env)other).the_data.equals(this.the_data);
	  }
	  
	  public void putAll(Env other)
	  {
	    the_data.putAll(other.the_data);
	  }
	  
	  
	  public Env(Env orig) {
	    the_data = new HashMap<String, sym_vals>();
	    this.outer = orig;
	  }
	  
	  /**
	   * Returns the nearest frame in the chain holding id, or null where find would throw instead.
	   */
	  Env is_defined(String id) {
	    if (the_data.containsKey(id)) return this;
	    if (outer != null) return outer.is_defined(id);
	    return null;
	  } 

	  public void put(String id, sym_vals the_val) {
		the_data.put(id, the_val);
	  }

	  Env find(String id) {
	    if (the_data.containsKey(id)) return this;
	    if (outer == null) throw new IllegalStateException("Symbol not found: "+id);
	    return outer.find(id);
	  }
	  
	  sym_vals get(String id) {
	    return the_data.get(id);
	  }

	  @Override
	  public String str_val(){
		return "<environment>";
	  }
}
