/*
 * Works out which heart beats are due for a tag at the current moment by asking the storage g,
 * reached through provider b, for two checks: one for the tag and one global. The two booleans map
 * onto NONE, SDK, GLOBAL or COMBINED. The Context constructor wraps storage from a_2.a(context) in
 * w and builds a one-thread executor; the second constructor takes all three parts directly. b()
 * declares the component with Context and a set of e as dependencies.
 */
package com.google.firebase.m;

import android.content.Context;

import com.google.firebase.components.q;
import com.google.firebase.components.w;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f {

  private static final ThreadFactory a = c_2.a();

  private com.google.firebase.n.b_2<g> b;
  private final Set<e> c;
  private final Executor d;

  d_2(Context context, Set<e> heartBeatComponents) {
    // Core size 0, maximum 1 and 30-second keep-alive give at most one worker thread, which ends
    // after 30 idle seconds; the unbounded queue makes extra tasks wait, never rejecting them.
    this(
        new w(com.google.firebase.m.a_2.a(context)),
        heartBeatComponents,
        new ThreadPoolExecutor(
            0,
            1,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            a));
  }

  d_2(
      com.google.firebase.n.b_2<g> heartBeatProvider, Set<e> heartBeatComponents, Executor executor) {
    this.b = heartBeatProvider;
    this.c = heartBeatComponents;
    this.d = executor;
  }

  /**
   * Declares Context and a set of e as dependencies and takes its factory from b_2.b().
   */
  public static com.google.firebase.components.d_2<f> b() {
    return com.google.firebase.components.d_2.a(f.class)
        .b(q.i(Context.class))
        .b(q.j(e.class))
        .f(b_2.b())
        .d();
  }

  // Creates the instance from the component container.
  static f create(com.google.firebase.components.e container) {
    return new d_2(
        container.a(Context.class),
        container.b(e.class));
  }

  static g storage(Context context) {
    return g.a(context);
  }

  static Thread newThread(Runnable runnable) {
    return new Thread(runnable, "heartbeat-information-executor");
  }

  @Override
  public f.a_2 a(String heartBeatTag) {
    long currentTime = System.currentTimeMillis();
    // Both checks use the same currentTime and both run before any branch, so neither is skipped
    // even when the first is true.
    boolean isSDKHeartbeat = b.get().d(heartBeatTag, currentTime);
    boolean isGlobalHeartbeat = b.get().c(currentTime);
    // For example, SDK true and global true give COMBINED; SDK false and global true give GLOBAL;
    // both false give NONE.
    if (isSDKHeartbeat && isGlobalHeartbeat) {
      return f.a_2.COMBINED;
    }
    if (isGlobalHeartbeat) {
      return f.a_2.GLOBAL;
    }
    if (isSDKHeartbeat) {
      return f.a_2.SDK;
    }
    return f.a_2.NONE;
  }
}
