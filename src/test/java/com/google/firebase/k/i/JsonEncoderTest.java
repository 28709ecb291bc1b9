/*
 * Checks the JSON encoder end to end: nested objects through their registered object encoders, a
 * registered value encoder for Integer, string escaping, null fields, indentation, and the
 * exception for a type with no encoder.
 */
package com.google.firebase.k.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.k.a_2;
import com.google.firebase.k.b_2;

import org.junit.Test;

import java.io.StringWriter;
import java.util.Date;

/** The JSON encoder. */
public class JsonEncoderTest {

  static final class Festival {
    final String name = "Holi \"rang\"";
    final boolean holiday = true;
    /**
     * 86,400,000 ms is one day, so this is 365 days after the epoch plus 3,723,004 ms, that is 1 h
     * 2 min 3.004 s, which the expected string shows in UTC to the millisecond.
     */
    final Date date = new Date(86_400_000L * 365 + 3_723_004L);
    final Integer day = 14;
  }

  static final class Month {
    final Festival festival = new Festival();
  }

  private static d_2 builder() {
    return new d_2()
        .g(config -> config.a(Month.class, (month, ctx) -> ctx.a("festival", month.festival).a("note", null)))
        .a(Festival.class, (festival, ctx) -> ctx.a("name", festival.name).a("holiday", festival.holiday)
            .a("date", festival.date).a("day", festival.day))
        .m(Integer.class, (day, ctx) -> ctx.c("day " + day));
  }

  @Test
  public void encodesObjectsThroughTheirEncodersToAStringOrAWriter() throws Exception {
    String festival = "{\"name\":\"Holi \\\"rang\\\"\",\"holiday\":true,"
        + "\"date\":\"1971-01-01T01:02:03.004Z\",\"day\":\"day 14\"}";
    // The Integer 14 goes through its value encoder and comes out as the string "day 14", not a
    // number, and the null note is written as a JSON null.
    assertEquals("{\"festival\":" + festival + ",\"note\":null}", builder().f().a(new Month()));

    StringWriter writer = new StringWriter();
    builder().h(true).f().b(new Month(), writer);
    // With indentation on, each level adds two spaces and each name is followed by a colon and a
    // space.
    assertEquals("{\n  \"festival\": {\n    \"name\": \"Holi \\\"rang\\\"\",\n    \"holiday\": true,\n"
        + "    \"date\": \"1971-01-01T01:02:03.004Z\",\n    \"day\": \"day 14\"\n  },\n  \"note\": null\n}",
        writer.toString());
  }

  @Test
  public void aTypeWithNoEncoderThrows() {
    a_2 encoder = new d_2().f();
    assertEquals("\"plain\"", encoder.a("plain"));
    // Month has no encoder here, so the fallback is reached, and its exception is expected to name
    // the class.
    b_2 thrown = assertThrows(b_2.class, () -> encoder.a(new Month()));
    assertEquals("Couldn't find encoder for type " + Month.class.getCanonicalName(), thrown.getMessage());
  }
}
