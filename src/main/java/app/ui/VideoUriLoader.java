/*
 * Glide model loader that turns media store video uris into thumbnail streams. handles accepts a
 * uri only when it is a media store uri with a path segment equal to video. buildLoadData serves
 * the uri from ThumbFetcher only when both requested sizes are known and within 512 by 384 pixels,
 * and the TARGET_FRAME option is present and set to -1; in every other case it returns null. The
 * nested Factory holds a context and builds a fresh loader on each build call.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads thumbnail streams for video content uris when the requested size fits a thumbnail and no
 * specific frame is requested.
 */
public final class VideoUriLoader implements ModelLoader<Uri, InputStream>{
    private final Context appContext;

    @Override
    public final boolean handles(@NonNull Uri uri){
        // contains compares whole path segments, so only a segment exactly equal to video matches.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    @Nullable
    public final LoadData<InputStream> buildLoadData(
            @NonNull Uri model,int width,int height,@NonNull Options options
    ){
        final LoadData<InputStream> loadData;

        // With these bounds a 300 by 200 request qualifies, while 600 by 200, or any
        // Integer.MIN_VALUE size, gets null.
        final int maximumThumbnailWidth = 512; // px
        final int maximumThumbnailHeight = 384; // px

        // only sizes known and within the thumbnail bounds can be served from a thumbnail
        if(width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= maximumThumbnailWidth && height <=
                maximumThumbnailHeight){
            final Option frameTimeWeCannotUse = VideoDecoder.TARGET_FRAME;
            // An absent option yields null here, which also leads to null load data.
            final Long requestedFrameTimeUsCanNotYouGuess = (Long) options.get(frameTimeWeCannotUse);
            final boolean frustrationDateWithRetrieverApis = requestedFrameTimeUsCanNotYouGuess != null && requestedFrameTimeUsCanNotYouGuess == -1;

            // a thumbnail is only usable when no specific frame was requested
            if(frustrationDateWithRetrieverApis){
                // The uri itself serves as the source key for caching.
                loadData = new LoadData<>(new ObjectKey(model),ThumbFetcher.buildVideoFetcher(appContext,model));
            }else loadData = null;
        }else loadData = null;

        return loadData;
    }

    public VideoUriLoader(Context context){
        // Only the application context is kept, never the context passed in.
        this.appContext = context.getApplicationContext();
    }

    public static final class Factory implements ModelLoaderFactory<Uri,InputStream>{
        private final Context appContext;

        public Factory(Context context){
            // The context is stored as given; the loader's constructor reduces it to the
            // application context.
            this.appContext = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri,InputStream> build(MultiModelLoaderFactory registry){
            // Each build call returns a new loader.
            return new VideoUriLoader(appContext);
        }

        @Override
        public final void teardown() {
        }
    }
}
