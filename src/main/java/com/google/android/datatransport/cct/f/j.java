package com.google.android.datatransport.cct.f;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class j {
  /**
   * The list of log requests is handed to d_2 as is.
   */
  public static j a(List<m> logRequests) {
    return new d_2(logRequests);
  }

  /** Builds an encoder configured with {@link b_2#a_4}. */
  public static com.google.firebase.l.a b() {
    return new com.google.firebase.l.i.d_2()
        .g(b_2.a_4)
        .h(true)
        .f();
  }

  public abstract List<m> c();
}
