package com.a.a.i.pool;

/**
 * Tracks whether a pooled object is back in its pool, so a use after release can be caught.
 */
public class StateVerifier {
  private volatile boolean recycled;

  public void setRecycled(boolean isRecycled) {
    this.recycled = isRecycled;
  }

  public void throwIfRecycled() {
    if (recycled) {
      throw new IllegalStateException("Already released");
    }
  }
}
