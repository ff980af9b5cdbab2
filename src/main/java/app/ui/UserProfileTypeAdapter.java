/*
 * Gson adapter for UserProfile that writes JSON null for a null profile and reads JSON null back
 * as null. Other values go through the profile's own toJson and fromJson, which get the index
 * writer or reader kept here.
 */
package app.ui;

import com.talvaro.data.model.responses.UserProfile;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class UserProfileTypeAdapter
        extends TypeAdapter<UserProfile> {

    private Gson gson;
    private IndexWriter writeContext;
    private IndexReader readContext;

    public UserProfileTypeAdapter(Gson gson, IndexReader IndexReader, IndexWriter IndexWriter) {
        this.gson = gson;
        this.readContext = IndexReader;
        this.writeContext = IndexWriter;
    }

    @Override
    public final void write(JsonWriter JsonWriter, UserProfile Object)
            throws IOException {
        if (Object == null) {
            JsonWriter.nullValue();
            return;
        }
        // The profile writes its own fields; writeContext is handed over on every call.
        Object.toJson(JsonWriter, this.writeContext);
    }

    @Override
    public final UserProfile read(JsonReader JsonReader)
            throws IOException {
        UserProfile typNull;
        // A null token is consumed with skipValue so the reader moves past it before returning
        // null.
        if (JsonReader.peek() == JsonToken.NULL) {
            JsonReader.skipValue();
            typNull = null;
        } else {
            // An empty profile is created first, then fromJson fills it from the reader using
            // readContext.
            typNull = new UserProfile();
            typNull.fromJson(JsonReader, this.readContext);
        }
        return typNull;
    }
}
