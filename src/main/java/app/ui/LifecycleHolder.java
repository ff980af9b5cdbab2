package app.ui;

import android.os.Bundle;

/**
 * Lifecycle state of a callback host: how far it has got (1 created, 2 started, 3 resumed,
 * 4 stopped, 5 destroyed) and the bundle it was created with.
 */
final class LifecycleHolder {
    int state;
    Bundle bundle;
}
