/*
 * Holds a user's profile details and counters, with hand-written streaming JSON methods used in
 * place of reflection. toJson and fromJson get each field name from a name table through an
 * integer index, and the index for one field differs between the two directions: name is 9 when
 * written but 12 when read. Changing a field therefore means updating both methods and both
 * tables. Counters are read with nextInt, and the string fields accept booleans as text.
 */
package com.talvaro.data.model.responses;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import app.ui.IndexWriter;
import app.ui.IndexReader;

public class UserProfile implements Serializable {
  @Expose
  public String name;
  @Expose
  public String emailId;
  @Expose
  public String gender;
  @Expose
  public String age;
  @Expose
  public String city;
  @Expose
  public String profile_image;
  @Expose
  public int tourPlayed;
  @Expose
  public int frenInvited;
  @Expose
  public int amount_won;
  @Expose
  public int frenEarn;

  // Field names are written and read through index-based name tables.
  public final void toJson(JsonWriter writer, IndexWriter nameWriter) throws IOException {
    writer.beginObject();
    if (name != null) {
      nameWriter.writeName(writer, 9);
      writer.value(name);
    }
    if (emailId != null) {
      nameWriter.writeName(writer, 10);
      writer.value(emailId);
    }
    if (age != null) {
      nameWriter.writeName(writer, 17);
      writer.value(age);
    }
    if (gender != null) {
      nameWriter.writeName(writer, 8);
      writer.value(gender);
    }
    if (city != null) {
      nameWriter.writeName(writer, 14);
      writer.value(city);
    }
    nameWriter.writeName(writer, 16);
    writer.value(Integer.valueOf(tourPlayed));
    nameWriter.writeName(writer, 12);
    writer.value(Integer.valueOf(frenInvited));
    nameWriter.writeName(writer, 2);
    writer.value(Integer.valueOf(frenEarn));
    if (profile_image != null) {
      nameWriter.writeName(writer, 13);
      writer.value(profile_image);
    }
    nameWriter.writeName(writer, 6);
    writer.value(Integer.valueOf(amount_won));
    writer.endObject();
  }

  /**
   * Keys may arrive in any order, and if one repeats, the last value wins. A JSON null resets a
   * string field to null but leaves an int counter unchanged, because the int branches only
   * consume the null. An index with no case, such as 1 or 3, has its value skipped, so unknown
   * keys do not fail the read.
   */
  public final void fromJson(JsonReader reader, IndexReader nameReader) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      int index = nameReader.readIndex(reader);
      boolean hasValue = reader.peek() != JsonToken.NULL;
      switch (index) {
        case 0:
          if (hasValue) {
            try {
              // nextInt also accepts a numeric string like "7", but a value like 7.5 or "abc"
              // throws NumberFormatException. It is rethrown as JsonSyntaxException so callers see
              // one parse error type.
              amount_won = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 2:
          if (hasValue) {
            try {
              frenInvited = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 5:
          if (hasValue) {
            // A boolean token is stored as "true" or "false", because nextString would throw on
            // it.
            if (reader.peek() != JsonToken.BOOLEAN) {
              profile_image = reader.nextString();
              continue;
            }
            profile_image = Boolean.toString(reader.nextBoolean());
            continue;
          }
          profile_image = null;
          reader.nextNull();
          continue;
        case 8:
          if (hasValue) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              city = reader.nextString();
              continue;
            }
            city = Boolean.toString(reader.nextBoolean());
            continue;
          }
          city = null;
          reader.nextNull();
          continue;
        case 9:
          if (hasValue) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              emailId = reader.nextString();
              continue;
            }
            emailId = Boolean.toString(reader.nextBoolean());
            continue;
          }
          emailId = null;
          reader.nextNull();
          continue;
        case 12:
          if (hasValue) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              name = reader.nextString();
              continue;
            }
            name = Boolean.toString(reader.nextBoolean());
            continue;
          }
          name = null;
          reader.nextNull();
          continue;
        case 13:
          if (hasValue) {
            try {
              tourPlayed = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 14:
          if (hasValue) {
            try {
              frenEarn = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 15:
          if (hasValue) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              gender = reader.nextString();
              continue;
            }
            gender = Boolean.toString(reader.nextBoolean());
            continue;
          }
          gender = null;
          reader.nextNull();
          continue;
        case 18:
          if (hasValue) {
            // As in the other string cases, other tokens go to nextString, which returns a number
            // as its text, so age 25 is stored as "25".
            if (reader.peek() != JsonToken.BOOLEAN) {
              age = reader.nextString();
              continue;
            }
            age = Boolean.toString(reader.nextBoolean());
            continue;
          }
          age = null;
          reader.nextNull();
          continue;
        default:
          reader.skipValue();
          continue;
      }
    }
    reader.endObject();
  }
}
