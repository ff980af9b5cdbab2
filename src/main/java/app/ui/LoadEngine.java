/*
 * Resolves resource loads on the main thread. load builds an EngineKey from the request and first
 * checks the weakly held active resources, then the memory cache, moving a cache hit into the
 * active set. Next it attaches the callback to a running job already registered for that key.
 * Otherwise it takes an EngineJob and a DecodeJob from thread-safe pools, registers the job and
 * runs the decode on an executor chosen by the decode's first stage. Job completion moves
 * cacheable resources into the active set and drops the job's registration. Releasing a resource
 * moves it to the memory cache or the recycler, and memory-cache evictions are recycled.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pools;
import android.util.Log;

import java.util.Map;

public final class LoadEngine
    implements EngineListener, MemoryCache.ResourceRemovedListener, EngineResource.ResourceListener {
  /**
   * Read once at class load; when false, load does no clock reads.
   */
  private static final boolean loggable = Log.isLoggable("Engine", 2);

  private final ActiveResources activeResources;
  private final MemoryCache cache;
  private final EngineJobFactory engineJobFactory;
  private final ResourceRecycler resourceRecycler;
  private final EventLogger eventLogger;
  private final DecodeJobFactory decodeJobFactory;
  private final BitmapPoolHolder bitmapPoolHolder;
  private final LazyDiskCacheProvider diskCacheProvider;

  public LoadEngine(
      MemoryCache memoryCache,
      DiskCache.Factory diskCacheFactory,
      GlideExecutor diskCacheExecutor,
      GlideExecutor sourceExecutor,
      GlideExecutor sourceUnlimitedExecutor,
      GlideExecutor animationExecutor) {
    // The byte argument only selects the private constructor.
    this(memoryCache, diskCacheFactory, diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, (byte) 0);
  }

  @VisibleForTesting
  private LoadEngine(
      MemoryCache cache,
      DiskCache.Factory diskCacheFactory,
      GlideExecutor diskCacheExecutor,
      GlideExecutor sourceExecutor,
      GlideExecutor sourceUnlimitedExecutor,
      GlideExecutor animationExecutor,
      byte ignore) {
    this.cache = cache;
    this.diskCacheProvider = new LazyDiskCacheProvider(diskCacheFactory);
    this.activeResources = new ActiveResources();
    // Routes active-resource events back to this engine.
    activeResources.listener = this;
    bitmapPoolHolder = new BitmapPoolHolder();
    eventLogger = new EventLogger();
    this.engineJobFactory = new EngineJobFactory(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, this);
    this.decodeJobFactory = new DecodeJobFactory(diskCacheProvider);
    resourceRecycler = new ResourceRecycler();
    // Evictions from the memory cache come back through onResourceRemoved and are recycled.
    cache.setResourceRemovedListener(this);
  }

  // Looks in active resources, then the memory cache, then running jobs, before starting a new job.
  public final <R> LoadStatus load(
      GlideContext glideContext,
      Object model,
      Key signature,
      int width,
      int height,
      Class<?> resourceClass,
      Class<R> transcodeClass,
      Priority priority,
      DiskCacheStrategy diskCacheStrategy,
      Map<Class<?>, Transformation<?>> transformations,
      boolean isTransformationRequired,
      boolean isScaleOnlyOrNoTransform,
      Options options,
      boolean isMemoryCacheable,
      boolean useUnlimitedSourceExecutorPool,
      boolean useAnimationPool,
      boolean onlyRetrieveFromCache,
      ResourceCallback cb) {
    EngineResource engineResource;
    // The maps and pools touched below are mutated without locks, so every entry point asserts the
    // main thread.
    Util.assertMainThread();
    long currentTimeMillis = loggable ? ElapsedClock.now() : 0;
    // The key covers size, transformations, classes and options, so the same model requested at
    // 100x100 and at 200x200 gets two keys and two jobs.
    EngineKey key = new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    if (isMemoryCacheable) {
      ActiveResources activeResources = this.activeResources;
      ActiveResources.ResourceWeakReference resourceWeakReference = activeResources.activeEntries.get(key);
      if (resourceWeakReference == null) {
        engineResource = null;
      } else {
        engineResource = (EngineResource) resourceWeakReference.get();
        if (engineResource == null) {
          // The weak referent was collected, so the stale map entry is cleaned up and the lookup
          // counts as a miss.
          activeResources.cleanupReference(resourceWeakReference);
        }
      }
      if (engineResource != null) {
        // Acquiring raises the use count so the resource is not released while the callback holds
        // it.
        engineResource.acquire();
      }
    } else {
      engineResource = null;
    }
    if (engineResource != null) {
      cb.onResourceReady(engineResource, DataSource.MEMORY_CACHE);
      if (loggable) {
        ElapsedClock.elapsedMillisSince(currentTimeMillis);
      }
      // A null status means the load finished synchronously and there is no job to cancel.
      return null;
    } else if (isMemoryCacheable) {
      // remove, not get: the hit moves from the memory cache into active resources, so it lives in
      // only one of them at a time.
      Resource remove = cache.remove(key);
      if (remove == null) {
        engineResource = null;
      } else if (remove instanceof EngineResource) {
        engineResource = (EngineResource) remove;
      } else {
        // A plain Resource from the cache is wrapped so it can be acquired and tracked like the
        // others.
        engineResource = new EngineResource(remove, true, true);
      }
      if (engineResource != null) {
        engineResource.acquire();
        activeResources.activate(key, engineResource);
      }
      if (engineResource != null) {
        cb.onResourceReady(engineResource, DataSource.MEMORY_CACHE);
        if (loggable) {
          ElapsedClock.elapsedMillisSince(currentTimeMillis);
        }
        return null;
      }
    } else {
      engineResource = null;
    }
    EventLogger eventLogger = this.eventLogger;
    // Cache-only and normal loads use separate maps, so a cache-only request never joins a job
    // that may fetch from source, and the reverse.
    Map fetchJobs = onlyRetrieveFromCache ? eventLogger.mLocalCallbacks : eventLogger.mGlobalCallbacks;
    EngineJob waiting = (EngineJob) fetchJobs.get(key);
    if (waiting != null) {
      // A job for this key is already running; the callback simply joins it and no new decode
      // starts.
      waiting.addCallback(cb);
      if (loggable) {
        ElapsedClock.elapsedMillisSince(currentTimeMillis);
      }
      return new LoadStatus(cb, waiting);
    }
    // The pool creates a job when empty, so null only arises from a broken factory and is turned
    // into an immediate exception.
    EngineJob acquire = engineJobFactory.jobPool.acquire();
    if (acquire == null) {
      throw new NullPointerException("Argument must not be null");
    }
    EngineJob engineJob = (EngineJob) acquire;
    engineJob.key = key;
    engineJob.isCacheable = isMemoryCacheable;
    engineJob.useUnlimitedSourceExecutorPool = useUnlimitedSourceExecutorPool;
    engineJob.useAnimationPool = useAnimationPool;
    engineJob.onlyRetrieveFromCache = onlyRetrieveFromCache;
    DecodeJobFactory decodeJobFactory = this.decodeJobFactory;
    Object acquire2 = decodeJobFactory.resourcePool.acquire();
    if (acquire2 == null) {
      throw new NullPointerException("Argument must not be null");
    }
    DecodeJob decodeJob3 = (DecodeJob) acquire2;
    // Ids count up per decode job, 0, 1, 2 and so on; the counter is only touched here on the main
    // thread.
    int i = decodeJobFactory.nextId;
    decodeJobFactory.nextId = i + 1;
    DecodeHelper decodeHelper = decodeJob3.helper;
    DecodeJob.DiskCacheProvider diskCacheProvider = decodeJob3.diskCacheProvider;
    decodeHelper.glideContext = glideContext;
    decodeHelper.model = model;
    decodeHelper.signature = signature;
    decodeHelper.width = width;
    decodeHelper.height = height;
    decodeHelper.priority = priority;
    decodeHelper.resourceClass = resourceClass;
    decodeHelper.diskCacheProvider = diskCacheProvider;
    decodeHelper.transcodeClass = transcodeClass;
    decodeHelper.options = diskCacheStrategy;
    decodeHelper.loadOptions = options;
    decodeHelper.transformations = transformations;
    decodeHelper.isTransformationRequired = isTransformationRequired;
    decodeHelper.isTransformationAllowed = isScaleOnlyOrNoTransform;
    decodeJob3.glideContext = glideContext;
    decodeJob3.key = signature;
    decodeJob3.options = diskCacheStrategy;
    decodeJob3.engineKey = key;
    decodeJob3.width = width;
    decodeJob3.height = height;
    decodeJob3.priority = priority;
    decodeJob3.onlyRetrieveFromCache = onlyRetrieveFromCache;
    decodeJob3.loadOptions = options;
    decodeJob3.engineJob = engineJob;
    decodeJob3.id = i;
    decodeJob3.runReason = DecodeJob.RunReason.INITIALIZE;
    decodeJob3.model = model;
    Map fetchJobs2 = onlyRetrieveFromCache ? eventLogger.mLocalCallbacks : eventLogger.mGlobalCallbacks;
    // The job is registered before it executes so that another load for the same key in the
    // meantime finds and joins it.
    fetchJobs2.put(key, engineJob);
    engineJob.addCallback(cb);
    engineJob.decodeJob = decodeJob3;
    // Whether the first stage after INITIALIZE reads a disk cache decides which executor gets the
    // job.
    DecodeJob.Stage nextStage = decodeJob3.getNextStage(DecodeJob.Stage.INITIALIZE);
    boolean fromDiskCache;
    if (nextStage == DecodeJob.Stage.RESOURCE_CACHE || nextStage == DecodeJob.Stage.DATA_CACHE) {
      fromDiskCache = true;
    } else {
      fromDiskCache = false;
    }
    GlideExecutor executor;
    // Disk-cache stages take the disk cache executor; otherwise the unlimited flag is checked
    // before the animation flag, and the plain source executor is the fallback.
    if (fromDiskCache) {
      executor = engineJob.diskCacheExecutor;
    } else if (engineJob.useUnlimitedSourceExecutorPool) {
      executor = engineJob.sourceUnlimitedExecutor;
    } else {
      executor = engineJob.useAnimationPool ? engineJob.animationExecutor : engineJob.sourceExecutor;
    }
    executor.execute(decodeJob3);
    if (loggable) {
      ElapsedClock.elapsedMillisSince(currentTimeMillis);
    }
    return new LoadStatus(cb, engineJob);
  }

  public static void release(Resource<?> resource) {
    Util.assertMainThread();
    // Only EngineResource keeps the use count that release decrements.
    if (!(resource instanceof EngineResource)) {
      throw new IllegalArgumentException("Cannot release anything but an EngineResource");
    }
    ((EngineResource) resource).release();
  }

  @Override
  public final void onEngineJobComplete(
      EngineJob<?> engineJob, Key key, EngineResource<?> resource) {
    Util.assertMainThread();
    // A null resource skips activation, and only the job registration is dropped.
    if (resource != null) {
      resource.key = key;
      // With key and listener set, the resource's own release calls onResourceReleased with this
      // key.
      resource.listener = this;
      if (resource.isCacheable) {
        activeResources.activate(key, resource);
      }
    }
    // Unregisters the job so later loads for the key start fresh instead of joining a finished
    // job.
    eventLogger.removeCallback(key, engineJob);
  }

  @Override
  public final void onEngineJobCancelled(EngineJob<?> engineJob, Key key) {
    Util.assertMainThread();
    eventLogger.removeCallback(key, engineJob);
  }

  @Override
  public final void onResourceRemoved(@NonNull Resource<?> resource) {
    Util.assertMainThread();
    resourceRecycler.recycle(resource);
  }

  @Override
  public final void onResourceReleased(Key key, EngineResource<?> resource) {
    Util.assertMainThread();
    // The entry leaves the active set before the resource goes to the cache, so it is never in
    // both.
    ActiveResources.ResourceWeakReference resourceWeakReference = activeResources.activeEntries.remove(key);
    if (resourceWeakReference != null) {
      // Nulling the held resource and clearing the weak reference drop both links to it.
      resourceWeakReference.resource = null;
      resourceWeakReference.clear();
    }
    // Cacheable resources go back to the memory cache for reuse; others are recycled at once.
    if (resource.isCacheable) {
      cache.put(key, resource);
    } else {
      resourceRecycler.recycle(resource);
    }
  }

  @VisibleForTesting
  static final class EngineJobFactory implements FactoryPools.Factory {
    /**
     * When the pool is empty it builds new jobs through create, which passes the pool so jobs can
     * be returned to it.
     */
    final Pools.Pool<EngineJob<?>> jobPool = FactoryPools.threadSafe(this);
    private GlideExecutor sourceExecutor;

    EngineJobFactory(
        GlideExecutor diskCacheExecutor,
        GlideExecutor sourceExecutor,
        GlideExecutor sourceUnlimitedExecutor,
        GlideExecutor animationExecutor,
        EngineListener listener) {
      this.sourceExecutor = diskCacheExecutor;
      this.diskIoExecutor = sourceExecutor;
      this.animationExecutor = sourceUnlimitedExecutor;
      this.underlyingExecutor = animationExecutor;
      this.listener = listener;
    }

    @Override
    public final Object create() {
      return new EngineJob(sourceExecutor, diskIoExecutor, animationExecutor, underlyingExecutor, this.listener, jobPool);
    }
    private GlideExecutor animationExecutor;
    private GlideExecutor underlyingExecutor;
    private EngineListener listener;
    private GlideExecutor diskIoExecutor;
  }

  @VisibleForTesting
  static final class DecodeJobFactory implements FactoryPools.Factory {
    /**
     * Read and incremented only in load, which runs on the main thread.
     */
    int nextId;
    final Pools.Pool<DecodeJob<?>> resourcePool = FactoryPools.threadSafe(this);
    private DecodeJob.DiskCacheProvider diskCacheProvider;

    DecodeJobFactory(DecodeJob.DiskCacheProvider diskCacheProvider) {
      this.diskCacheProvider = diskCacheProvider;
    }

    @Override
    public final Object create() {
      return new DecodeJob<Object>(diskCacheProvider, resourcePool);
    }
  }

  static final class LazyDiskCacheProvider implements DecodeJob.DiskCacheProvider {
    private final DiskCache.Factory diskCacheFactory;
    private volatile DiskCache diskCache;

    LazyDiskCacheProvider(DiskCache.Factory diskCacheFactory) {
      this.diskCacheFactory = diskCacheFactory;
    }

    @Override
    public final DiskCache getDiskCache() {
      // Double-checked with a volatile field; because a null from build is replaced by the no-op
      // cache, build runs at most once and callers never get null.
      if (diskCache == null) {
        synchronized (this) {
          if (diskCache == null) {
            diskCache = diskCacheFactory.build();
          }
          if (diskCache == null) {
            diskCache = new NoOpDiskCacheFactory();
          }
        }
      }
      return diskCache;
    }
  }

  /**
   * Pairs the callback with the job it was attached to, so that pairing is available to whoever
   * holds the status.
   */
  public static final class LoadStatus {
    public final EngineJob<?> engineJob;
    public final ResourceCallback callback;

    LoadStatus(ResourceCallback cb, EngineJob<?> engineJob) {
      callback = cb;
      this.engineJob = engineJob;
    }
  }
}
