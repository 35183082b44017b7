/*
 * Declares a request contract that covers clearing, equivalence with another request, and queries
 * for the cancelled and running state.
 */
package com.ralterel.sdk;

public interface Request {
  void c();

  void clear();

  void d();

  boolean isEquivalentTo(Request other);

  boolean f();

  void i();

  boolean isCancelled();

  boolean isRunning();

  boolean k();

  boolean l();
}
