/*
 * Glide fetcher that opens a content Uri as a read-only AssetFileDescriptor, using the
 * ContentResolver and Uri given at construction. The LocalUriFetcher base calls loadResource to
 * get the descriptor and later hands that same object to close, so close only works on what
 * loadResource returned.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileLoader extends LocalUriFetcher {
	@Override
	@NonNull
	public final Class<AssetFileDescriptor> getDataClass() {
		// Declaring AssetFileDescriptor as the data class lets Glide route this fetcher's output
		// to decoders that accept descriptors.
		return AssetFileDescriptor.class;
	}

	/**
	 * Expects the object that loadResource returned.
	 */
	@Override
	protected final void close(Object paramAssetFileDescriptor) throws IOException {
		((AssetFileDescriptor) paramAssetFileDescriptor).close();
	}

	@Override
	protected final Object loadResource(Uri paramUri, ContentResolver paramContentResolver) throws FileNotFoundException {
		// Opened read-only. A null descriptor becomes FileNotFoundException, so loadResource never returns
		// null.
		AssetFileDescriptor descriptor = paramContentResolver.openAssetFileDescriptor(paramUri, "r");
		if (descriptor == null)
			throw new FileNotFoundException("FileDescriptor is null for: " + paramUri);
		return descriptor;
	}

	public AssetFileLoader(ContentResolver paramContentResolver, Uri paramUri) {
		super(paramContentResolver, paramUri);
	}
}
