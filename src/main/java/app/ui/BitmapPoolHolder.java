package app.ui;

/**
 * Gives access to the application's shared image pool.
 */
public final class BitmapPoolHolder {

    /**
     * Returns the shared image pool of the application.
     *
     * @return the pool if it is available, otherwise null
     */
    public synchronized static ImagePool getBitmapPool() {
        ImagePool imagePool = null;
        try {
            imagePool = ComponentRetriever.get(GameApp.getInstance().getApplicationContext()).getPoolProvider().getImagePool();
        } catch (Exception e) {
        }
        return imagePool;
    }
}
