/*
 * Checks the interpreter end to end. Most tests give source text to a std_lisp instance and
 * compare the printed value of its last expression. The REPL, console and macro tests instead run
 * the real main over a substituted standard input and compare everything it prints.
 */
package org.dalnelor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class std_lisp_Test {
  /**
   * JUnit makes a new test object for each test method, so definitions carry over between the
   * pairs of one check call but never between tests.
   */
  std_lisp l = new std_lisp();

  /**
   * Arguments alternate program, expected output, and the program doubles as the failure message;
   * an odd count would index past the end.
   */
  void check(String... prog_and_out) {
    for (int i = 0; i < prog_and_out.length; i += 2)
      assertEquals(prog_and_out[i + 1], l.runProg_nothrow(prog_and_out[i]), prog_and_out[i]);
  }

  // runs the program's own start over the given standard input, returns what it prints
  static String start(String in) {
    InputStream old_in = System.in;
    PrintStream old_out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(in.getBytes()));
    System.setOut(new PrintStream(buf, true));
    // The finally restores both streams even when main throws, so later tests still see the real
    // console.
    try {
      std_lisp.main(new String[0]);
    } finally {
      System.setIn(old_in);
      System.setOut(old_out);
    }
    // Removing carriage returns lets the expected strings use bare newlines wherever println
    // writes two characters.
    return buf.toString().replace("\r", "");
  }

  @Test
  void repl() {
    assertEquals("<function>\n144\nError: Near line 2 :\nSymbol not found: foo\n012\n"
                 + "Error: Error: Missing ) from exp beginning at 4\n",
                 start("(define sq (lambda (n) (* n n)))\n(sq 12)\n(foo)\n"
                       + "(do ((i 0 (+ i 1))) ((= i 3)) (display i))\n(+ 1\n(sq 2)"));
    // Input with no trailing newline is still evaluated and echoed.
    assertEquals("42\n", start("42"));
  }

  @Test
  void console_io() {
    // read and input draw from the same standard input as the REPL, so (a b c) and 3 4 are
    // consumed as data rather than evaluated, giving 3 + 4 = 7; once input runs out, read yields
    // the end-of-file object.
    assertEquals("ab#t\n1\n2\n#t\n\n0\n( a b c )\na\n7\n#t\n",
                 start("(display \"a\" \"b\")\n(print 1 2)\n(newline)\n"
                       + "(define x (read))\n(a b c)\n(car x)\n(+ (input) (input))\n3 4\n(eof-object? (read))\n"));
  }

  @Test
  void numbers() {
    check("(+ 1 2)", "3", "(+ 1.5 2)", "3.5", "(/ 7 2)", "3", "(<= 3 3)", "#t",
          "(<= 4 3)", "#f", "(not #f)", "#t", "(++ 4)", "5", "(exp 0)", "1.0");
  }

  @Test
  void lists() {
    check("(append (list 1 2) (list 3 4) (list 5))", "( 1 2 3 4 5 )",
          "(reverse (list 1 2 3))", "( 3 2 1 )",
          "(flatten (list 1 (list 2 (list 3 4)) 5))", "( 1 2 3 4 5 )",
          "(map + (list 1 2) (list 10 20))", "( 11 22 )",
          "(assq (quote b) (list (list (quote a) 1) (list (quote b) 2)))", "( b 2 )",
          "(member (list 2) (list 1 (list 2) 3))", "( ( 2 ) 3 )");
  }

  @Test
  void procedures() {
    check("(define fact (lambda (n) (if (= n 0) 1 (* n (fact (- n 1))))))", "<function>",
          "(fact 10)", "3628800",
          "((lambda (a . rest) rest) 1 2 3)", "( 2 3 )", "((lambda (a . rest) rest) 1)", "( )",
          "((lambda args args) 1 2)", "( 1 2 )",
          "(define mk (lambda (n) (lambda (x) (set! n (+ n x)) n)))", "<function>",
          "(define acc (mk 10))", "<function>", "(acc 1)", "11", "(acc 2)", "13");
  }

  @Test
  void control() {
    // In the second do, n has no step and stays 7 while i counts to 3, giving 10; the first sums
    // 0+1+2+3+4.
    check("(cond ((= 1 2) 5) ((= 1 1) 6) (else 7))", "6",
          "(case 3 ((list 1 2) \"small\") ((list 3 4) \"mid\") (else \"big\"))", "mid",
          "(case 9 ((list 1 2) \"small\") (else \"big\"))", "big",
          "(and 1 2)", "2", "(and 1 #f 2)", "#f",
          "(let* ((a 1) (b (+ a 1))) (* a b))", "2",
          "(do ((i 0 (+ i 1)) (acc 0 (+ acc i))) ((= i 5) acc))", "10",
          "(do ((i 0 (+ i 1)) (n 7)) ((= i 3) (+ n i)))", "10",
          "(letrec ((ev (lambda (n) (if (= n 0) #t (ev (- n 1)))))) (ev 3))", "#t");
  }

  @Test
  void macros() {
    // With *macro-debug* set, the expansion is printed between the debug markers before its
    // result.
    assertEquals("<syntax>\n#t\nBEGIN DBG:\n( list 2 1 )\nEND DBG\n( 2 1 )\n",
                 start("(define-syntax swap (a b) (list (quote list) b a))\n"
                       + "(define *macro-debug* #t)\n(swap 1 2)\n"));
  }

  @Test
  void strings() {
    check("(string-append \"foo\" \"bar\" 1) ; comment", "foobar1",
          "(string-ref \"hello\" 1)", "e", "(string-append \"a;b\")", "a;b",
          "(make-string 2)", "  ", "(symbol? (quote a))", "#t");
  }

  @Test
  void files_and_environments(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("f.lisp"), "(define a 5)\n(define m2 (load \"g.lisp\"))\n");
    Files.writeString(dir.resolve("g.lisp"), "(define b 7)\n");
    // Calling a loaded environment evaluates its argument there, so (m (+ a 1)) sees a = 5, and
    // g.lisp is found relative to f.lisp's folder; after merge, a is visible at top level.
    check("(define m (load \"" + dir.resolve("f.lisp") + "\"))", "<environment>",
          "(m (+ a 1))", "6", "(m (m2 b))", "7",
          "(merge m)", "<environment>", "a", "5");
    // a failed load gives back the folder that relative paths are taken from
    Files.writeString(dir.resolve("bad.lisp"), "(foo)\n");
    l.runProg_nothrow("(load \"" + dir.resolve("bad.lisp") + "\")");
    assertNotEquals("<environment>", l.runProg_nothrow("(load \"g.lisp\")"));
  }

  @Test
  void errors() {
    // Because check reuses one instance, each expected line number is 0: every program is counted
    // from its own first line.
    check("(foo)", "Error: Near line 0 :\nSymbol not found: foo",
          "(car (list))", "Error: car requires a list with at least one element but the argument passed was not of this type.",
          "(+ 1 2", "Error: Error: Missing ) from exp beginning at 0",
          "(1 2)", "Error: Not a function: 1",
          "(+ 1.5 (quote a))", "Error: Not a number: a");
  }

  @Test
  void embedding() {
    // Text after a semicolon is ignored, and x defined by one call is still bound in the next.
    check("(define x 2) ; two\n (* x 21)", "42", "(+ x 1)", "3");
    // runProg_throw raises the error that runProg_nothrow returns as text.
    Exception E = assertThrows(IllegalStateException.class, () -> l.runProg_throw("(nope)"));
    assertTrue(E.getMessage().endsWith("Symbol not found: nope"));
  }
}
