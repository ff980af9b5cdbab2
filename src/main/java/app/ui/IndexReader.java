/*
 * Contract that turns the next JSON property name into an integer index.
 */
package app.ui;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface IndexReader {
  int readIndex(JsonReader reader) throws IOException;
}
