/*
 * Holds one wallet's integer balances and totals, with hand-written streaming JSON methods. Both
 * methods get each field name from a name table by integer index, and a field's index can differ
 * between writing and reading: balance is written as 7 but read from 11, while userId is 4 both
 * ways. A new field needs a matching pair of indexes in toJson, fromJson and the tables.
 */
package com.talvaro.data.model.responses;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.ui.IndexWriter;
import app.ui.IndexReader;

public class Wallet {
  @Expose
  public int userId;
  @Expose
  public int gameEarned;
  @Expose
  public int rewardEarned;
  @Expose
  public int balance;
  @Expose
  public int paytmDeposit;
  @Expose
  public int gameRedeemed;
  @Expose
  public int paytmRedeemed;
  @Expose
  public int totalEarned;
  @Expose
  public int rewardRedeemed;

  // Field names are written and read through index-based name tables.
  public final void toJson(JsonWriter writer, IndexWriter nameWriter) throws IOException {
    writer.beginObject();
    nameWriter.writeName(writer, 4);
    writer.value(Integer.valueOf(userId));
    nameWriter.writeName(writer, 15);
    writer.value(Integer.valueOf(gameEarned));
    nameWriter.writeName(writer, 1);
    writer.value(Integer.valueOf(rewardEarned));
    nameWriter.writeName(writer, 7);
    writer.value(Integer.valueOf(balance));
    nameWriter.writeName(writer, 11);
    writer.value(Integer.valueOf(paytmDeposit));
    nameWriter.writeName(writer, 5);
    writer.value(Integer.valueOf(gameRedeemed));
    nameWriter.writeName(writer, 3);
    writer.value(Integer.valueOf(paytmRedeemed));
    nameWriter.writeName(writer, 18);
    writer.value(Integer.valueOf(totalEarned));
    nameWriter.writeName(writer, 0);
    writer.value(Integer.valueOf(rewardRedeemed));
    writer.endObject();
  }

  /**
   * Reads keys in any order, and the last value wins on repeats. A JSON null is consumed and
   * leaves the field at its current value, so a new Wallet keeps 0 there. Indexes with no case,
   * such as 0 or 2, have their values skipped.
   */
  public final void fromJson(JsonReader reader, IndexReader nameReader) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      int index = nameReader.readIndex(reader);
      boolean hasValue = reader.peek() != JsonToken.NULL;
      switch (index) {
        // Index 1 fills paytmRedeemed here, while toJson writes index 1 for rewardEarned; each
        // direction's table decides which key a number means.
        case 1:
          if (hasValue) {
            try {
              // nextInt takes 12 or "12" but throws NumberFormatException on 12.5 or on text. It
              // is rethrown as JsonSyntaxException so parse failures surface as one exception
              // type.
              paytmRedeemed = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 3:
          if (hasValue) {
            try {
              paytmDeposit = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 4:
          if (hasValue) {
            try {
              userId = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 6:
          if (hasValue) {
            try {
              rewardEarned = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 7:
          if (hasValue) {
            try {
              gameRedeemed = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 10:
          if (hasValue) {
            try {
              rewardRedeemed = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 11:
          if (hasValue) {
            try {
              balance = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 16:
          if (hasValue) {
            try {
              gameEarned = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
          reader.nextNull();
          continue;
        case 17:
          if (hasValue) {
            try {
              totalEarned = reader.nextInt();
              continue;
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          }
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
