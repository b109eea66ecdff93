/*
 * Every reject overload funnels into fail, and resolve writes value directly. Both set settled
 * last, and HostExample.await polls that flag from the test thread.
 */
package com.syrotra.litesdk.example;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

/**
 * The host's Promise: it records how the module settled it.
 */
public class RecordingPromise implements Promise {
  /**
   * Volatile, so a write from the thread that settles the promise is seen by the polling loop,
   * together with the fields written before it.
   */
  public volatile boolean settled;
  public Object value;
  public String code;
  public String message;
  public Throwable error;

  private void fail(String code, String message, Throwable error) {
    this.code = code;
    // With no message, the throwable's message is used: reject(code, error) with an error whose
    // message is "timeout" records "timeout".
    this.message = message != null ? message : error != null ? error.getMessage() : null;
    this.error = error;
    settled = true;
  }

  @Override public void resolve(Object value) { this.value = value; settled = true; }
  @Override public void reject(String code, String message) { fail(code, message, null); }
  @Override public void reject(String code, Throwable error) { fail(code, null, error); }
  @Override public void reject(String code, String message, Throwable error) { fail(code, message, error); }
  @Override public void reject(Throwable error) { fail(null, null, error); }
  @Override public void reject(Throwable error, WritableMap userInfo) { fail(null, null, error); }
  /**
   * Every overload that takes a userInfo map drops it.
   */
  @Override public void reject(String code, WritableMap userInfo) { fail(code, null, null); }
  @Override public void reject(String code, Throwable error, WritableMap userInfo) { fail(code, null, error); }
  @Override public void reject(String code, String message, WritableMap userInfo) { fail(code, message, null); }
  @Override public void reject(String code, String message, Throwable error, WritableMap userInfo) { fail(code, message, error); }
  @Override @Deprecated public void reject(String message) { fail(null, message, null); }
}
