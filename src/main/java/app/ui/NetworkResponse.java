/*
 * Holds a network response: status, body, cache flag and timing, plus headers kept as both a
 * name-to-value map and an ordered list. The public constructor builds the map from the list. The
 * deprecated constructors build the list from the map. The static isInstantApp check caches its
 * answer per application context.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import com.android.volley.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkResponse {
	/**
	 * Cache for isInstantApp. It is valid only while appContext is the same application context.
	 */
	private static Boolean instantAppCache;
	private static Context appContext;
	public List<Header> parsedHeaders;
	public byte[] body;
	public Map<String, String> headers;
	private int statusCode;
	private long networkTime;
	public boolean fromCache;

	@Deprecated
	private NetworkResponse(byte[] body, Map<String, String> headers) {
		// Fills in status 200, not from cache and network time 0.
		this(200, body, headers, toHeaderList(headers), false, 0L);
	}

	public NetworkResponse(int statusCode, byte[] body, boolean fromCache, long networkTime, List<Header> parsedHeaders) {
		this(statusCode, body, toHeaderMap(parsedHeaders), parsedHeaders, fromCache, networkTime);
	}

	@Deprecated
	public NetworkResponse(byte[] body, Map<String, String> headers, byte unused) {
		// Delegates to the two-argument constructor. The trailing byte does not reach any field.
		this(body, headers);
	}

	private NetworkResponse(int statusCode, byte[] body, Map<String, String> headers, List<Header> parsedHeaders, boolean fromCache, long networkTime) {
		this.statusCode = statusCode;
		this.body = body;
		this.headers = headers;
		if(parsedHeaders == null) {
			this.parsedHeaders = null;
		} else {
			// Wraps the caller's list as a read-only view, so later changes made through the
			// caller's list still show through.
			this.parsedHeaders = Collections.unmodifiableList(parsedHeaders);
		}

		this.fromCache = fromCache;
		this.networkTime = networkTime;
	}

	private static Map<String, String> toHeaderMap(List<Header> headerList) {
		Object result;
		if(headerList == null) {
			result = null;
		} else if(headerList.isEmpty()) {
			result = Collections.emptyMap();
		} else {
			// A case-insensitive map means "Content-Type" and "content-type" collide. For example,
			// headers [("A","1"), ("a","2")] give one entry whose key is "A" and whose value is
			// "2": the later value wins, and the first key spelling is kept.
			result = new TreeMap(String.CASE_INSENSITIVE_ORDER);
			Iterator iterator = headerList.iterator();

			while(iterator.hasNext()) {
				Header header = (Header)iterator.next();
				((Map)result).put(header.getName(), header.getValue());
			}
		}

		return (Map)result;
	}

	private static List<Header> toHeaderList(Map<String, String> headerMap) {
		Object result;
		// A null input stays null and an empty one gives an empty list, so "no headers" and
		// "headers unknown" remain distinct.
		if(headerMap == null) {
			result = null;
		} else if(headerMap.isEmpty()) {
			result = Collections.emptyList();
		} else {
			result = new ArrayList(headerMap.size());
			Iterator iterator = headerMap.entrySet().iterator();

			while(iterator.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry)iterator.next();
				((List)result).add(new Header((String)entry.getKey(), (String)entry.getValue()));
			}
		}

		return (List)result;
	}

	/**
	 * Leaves every field null, zero or false.
	 */
	public NetworkResponse() {
	}

	public static synchronized boolean isInstantApp(Context context) {
		Context applicationContext = context.getApplicationContext();
		// Checking by identity against the stored application context means a different context
		// forces a fresh lookup rather than reusing a stale answer.
		if(appContext != null && instantAppCache != null && appContext == applicationContext) {
			return instantAppCache.booleanValue();
		}

		instantAppCache = null;
		// From API 26 on, the PackageManager answers directly. Earlier releases instead probe
		// whether the instant-apps runtime class can be loaded.
		if(Build.VERSION.SDK_INT >= 26) {
			instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
		} else {
			try {
				context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
				instantAppCache = Boolean.valueOf(true);
			} catch (ClassNotFoundException e) {
				instantAppCache = Boolean.valueOf(false);
			}
		}

		appContext = applicationContext;
		return instantAppCache.booleanValue();
	}
}
