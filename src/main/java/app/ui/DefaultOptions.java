/*
 * Holds a shared all-off preset exposed as DEFAULT. The constructor is private, so DEFAULT is the
 * only instance this class makes: every flag is false and every reference is null.
 */
package app.ui;

public final class DefaultOptions implements LegacyState {
	private final boolean enabled;
	private final boolean visible;
	private final String label;
	private final boolean locked;
	private final boolean pending;
	private final String tag;
	private final Long startedAt;
	private final Long endedAt;
	/**
	 * Assigned in the static initializer below, when the class is first loaded.
	 */
	public static final DefaultOptions DEFAULT;

	static {
		new Preconditions();
		DEFAULT = new DefaultOptions();
	}

	private DefaultOptions() {
		this.enabled = false;
		this.visible = false;
		this.label = null;
		this.locked = false;
		this.pending = false;
		this.tag = null;
		this.startedAt = null;
		this.endedAt = null;
	}

	public static final class Preconditions {
	}
}
