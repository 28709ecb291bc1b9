package com.google.firebase.k.i;

import android.util.JsonWriter;

import com.google.firebase.k.f;
import com.google.firebase.k.g;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes objects as JSON: each through the object or value encoder registered for its type, else the fallback.
 */
final class e implements com.google.firebase.k.e, g {

  private final JsonWriter jsonWriter;
  private final Map<Class<?>, com.google.firebase.k.d_2<?>> objectEncoders;
  private final Map<Class<?>, f<?>> valueEncoders;
  private final com.google.firebase.k.d_2<Object> fallbackEncoder;

  e(
      Writer writer,
      Map<Class<?>, com.google.firebase.k.d_2<?>> objectEncoders,
      Map<Class<?>, f<?>> valueEncoders,
      com.google.firebase.k.d_2<Object> fallbackEncoder,
      boolean indent) {
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    // a single value, not only an object, may stand at the top
    jsonWriter.setLenient(true);
    if (indent) {
      jsonWriter.setIndent("  ");
    }
  }

  @Override
  public e a(String name, Object value) throws IOException {
    jsonWriter.name(name);
    return i(value, false);
  }

  @Override
  public e c(String value) throws IOException {
    jsonWriter.value(value);
    return this;
  }

  @Override
  public e d(boolean value) throws IOException {
    jsonWriter.value(value);
    return this;
  }

  /**
   * Writes the object. Inline, an object's fields are added to the object being written rather than nested in an
   * object of their own.
   */
  @SuppressWarnings("unchecked")
  e i(Object object, boolean inline) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return this;
    }
    com.google.firebase.k.d_2<Object> objectEncoder =
        (com.google.firebase.k.d_2<Object>) objectEncoders.get(object.getClass());
    if (objectEncoder != null) {
      if (!inline) {
        jsonWriter.beginObject();
      }
      objectEncoder.a(object, this);
      if (!inline) {
        jsonWriter.endObject();
      }
      return this;
    }
    f<Object> valueEncoder = (f<Object>) valueEncoders.get(object.getClass());
    if (valueEncoder != null) {
      valueEncoder.a(object, this);
      return this;
    }
    fallbackEncoder.a(object, this);
    return this;
  }

  /** Writes out what is buffered. */
  void q() throws IOException {
    jsonWriter.flush();
  }
}
