package app.ui;

/**
 * Base of the dialog helpers; CompatBridge takes all its behaviour from here.
 */
abstract class BaseDialogHelper {
}
