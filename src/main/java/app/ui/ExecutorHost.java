package app.ui;

/**
 * Owner of the executors background work is handed to.
 */
interface ExecutorHost {
}
