/*
 * Runs a source file in a new child of the caller's environment and returns that child, so the
 * file's bindings stay apart until merged. working_dir holds the directory of the file being run,
 * so a nested load resolves relative names against the loading file's folder.
 */
package org.dalnelor;

import java.io.File;
import java.util.LinkedList;
import java.util.Scanner;

public class load extends fn_vals {
  
  private static String working_dir = ".";
  public static parser thep = new std_parse();

  @Override
  public sym_vals fn_val(LinkedList<sym_vals> the_data, Env e){
    Env retval = new Env(e);
    run_file(the_data.getFirst().str_val(), retval);
    return retval;
  }

  static void run_file(String input_fn, Env e)
  {
    String old_wd = working_dir;
    File this_f;
    // A leading slash marks an absolute path, which ignores working_dir.
    if (input_fn.charAt(0) == '/'){
      this_f = new File("/", input_fn);
    }
    else{
      this_f = new File(working_dir, input_fn);
    }

    working_dir = this_f.getParent();
    try {
      lisp.runProg_throw(read_contents(this_f), e, thep);
    } finally {
      // Restored even when evaluation throws, so later relative paths do not resolve from a failed
      // file's directory.
      working_dir = old_wd;
    }
  }

  static String read_contents(String filename){
    return read_contents(new File(working_dir, filename));
  }

  static String read_contents(File f)
  {
    Scanner s;
    String retval = "";
    
    try{
      s = new Scanner(f);
    } catch (Exception E){
      System.out.println("load: Can't open "+ f.getPath());
      return "Error opening file";
    }
    
    while (s.hasNextLine())
    {
      // Each line gets its newline back, which ends ; comments and keeps line counts intact.
      retval += s.nextLine() + '\n';
    }
    return retval;
  }
}
