/*
 * Gson factory that supplies custom adapters for exactly two raw model types, sharing one static
 * NameIndexReader and one NameTableWriter across every adapter it creates. Any other type,
 * subclasses included, gets null, so Gson asks the next factory.
 */
package app.ui;

import com.talvaro.data.model.responses.UserProfile;
import com.talvaro.data.model.responses.Wallet;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ModelAdapterFactory implements TypeAdapterFactory {
  private static final NameIndexReader indexReader = new NameIndexReader();
  
  private static final NameTableWriter valueAdapter = new NameTableWriter();
  
  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    return (type.getRawType() == Wallet.class) ? 
      (TypeAdapter<T>) new WalletTypeAdapter(gson, indexReader, valueAdapter) : (
      (type.getRawType() == UserProfile.class) ? 
      (TypeAdapter<T>) new UserProfileTypeAdapter(gson, indexReader, valueAdapter) : null);
  }
}
