/*
 * Contract that writes the JSON property name belonging to an index.
 */
package app.ui;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface IndexWriter {
  void writeName(JsonWriter writer, int index) throws IOException;
}
