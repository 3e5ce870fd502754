package org.dalnelor;

import java.util.Iterator;

// an iterator that can look one element ahead; a null from the child is its end
class peekiter<T> implements Iterator<T> {
  Iterator<T> child;
  T ahead;

  public peekiter(Iterator<T> itr) {
    child = itr;
  }

  public T peek() {
    if (ahead == null && child.hasNext())
      ahead = child.next();
    return ahead;
  }

  @Override
  public boolean hasNext() {
    return peek() != null;
  }

  @Override
  public T next() {
    T retval = peek();
    ahead = null;
    return retval;
  }
}
