/*
 * Holds a registry of per-class encoders for JSON output and hands out an encoder built on that
 * registry. Each class sits in one of two maps, objectEncoders or valueEncoders, and registering
 * it through a() or m() removes it from the other map. The constructor puts String, Boolean and
 * Date into the value map. f() returns an encoder whose b() builds a fresh context e from the
 * current maps, fallback and indent flag, then calls i(object, false) followed by q() on it; a()
 * wraps b() around a StringWriter.
 */
package com.google.firebase.k.i;

import com.google.firebase.k.f;
import com.google.firebase.k.g;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds a JSON data encoder from registered object and value encoders.
 */
public final class d_2 implements com.google.firebase.k.h.b_2<d_2> {
  private static final com.google.firebase.k.d_2<Object> a = a_2.b();
  private static final f<String> b = com.google.firebase.k.i.b_2.b();
  private static final f<Boolean> c = c_2.b();
  private static final b_2 d = new b_2();

  private final Map<Class<?>, com.google.firebase.k.d_2<?>> objectEncoders = new HashMap<>();
  private final Map<Class<?>, f<?>> valueEncoders = new HashMap<>();
  /**
   * Starts as the static a and is handed to every context; no method shown here replaces it.
   */
  private com.google.firebase.k.d_2<Object> fallbackEncoder = d_2.a;
  private boolean indent = false;

  public d_2() {
    // register default encoders.
    m(String.class, b);
    // Registered through m(), so all three defaults land in valueEncoders; a later a(Date.class,
    // ...) would move Date into objectEncoders and drop the default.
    m(Boolean.class, c);
    m(Date.class, d);
  }

  // Fallback for types that have no registered encoder.
  static void throwMissingEncoder(Object object, com.google.firebase.k.e ctx) {
    // object.getClass() runs first, so a null object gives a NullPointerException instead of this
    // exception.
    throw new com.google.firebase.k.b_2(
        "Couldn't find encoder for type " + object.getClass().getCanonicalName());
  }

  static void encodeString(String value, g ctx) throws IOException {
    ctx.c(value);
  }

  static void encodeBoolean(Boolean value, g ctx) throws IOException {
    ctx.d(value);
  }

  public d_2 g(com.google.firebase.k.h.a_2 configurator) {
    // The configurator receives this builder and may register encoders on it; returning this lets
    // calls chain.
    configurator.a(this);
    return this;
  }

  /** Build the data encoder. */
  public com.google.firebase.k.a_2 f() {
    // The anonymous encoder reads d_2.this's maps and fields on every call rather than copying
    // them here, so encoders registered after f() still apply to it.
    return new com.google.firebase.k.a_2() {
      @Override
      public String a(Object object) {
        StringWriter targetFile = new StringWriter();
        // An IOException from b() is dropped, and whatever text reached the StringWriter before it
        // is returned.
        try {
          b(object, targetFile);
        } catch (IOException e) {
          // do nothing
        }
        return targetFile.toString();
      }

      @Override
      public void b(Object object, Writer writer) throws IOException {
        e objectEncoderContext =
            new e(
                writer,
                d_2.this.objectEncoders,
                d_2.this.valueEncoders,
                d_2.this.fallbackEncoder,
                d_2.this.indent);
        // Each call makes its own context, so nothing carries over from one encode to the next;
        // q() runs only after i() returns without throwing.
        objectEncoderContext.i(object, false);
        objectEncoderContext.q();
      }
    };
  }

  /** Whether the output should be indented or not. */
  public d_2 h(boolean indent) {
    this.indent = indent;
    return this;
  }

  /** Registers object encoders to be used for json */
  @Override
  public <T> d_2 a(
      Class<T> clazz, com.google.firebase.k.d_2<? super T> encoder) {
    objectEncoders.put(clazz, encoder);
    // Removing the class from the other map keeps one encoder kind per class; for example,
    // a(String.class, x) replaces the default String value encoder.
    valueEncoders.remove(clazz);
    return this;
  }

  /** Registers value encoders to be used for json */
  public <T> d_2 m(
      Class<T> clazz, f<? super T> encoder) {
    valueEncoders.put(clazz, encoder);
    objectEncoders.remove(clazz);
    return this;
  }

  /** Encodes a {@link Date} as an ISO 8601 string in UTC. */
  private static final class b_2 implements f<Date> {

    /**
     * One static formatter with millisecond precision and a literal Z suffix is shared by every
     * b_2 instance.
     */
    private static final DateFormat a = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    static {
      // Forcing UTC makes the literal Z in the pattern true; without it, the default zone's time
      // would be written under a Z.
      a.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void a(Date dateToEncode, g ctx)
        throws IOException {
      String value = a.format(dateToEncode);
      // The date goes out through the same ctx.c call that encodeString uses, so a Date appears as
      // a JSON string.
      ctx.c(value);
    }
  }
}
