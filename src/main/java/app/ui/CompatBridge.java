/*
 * Empty subclass that adds nothing to BaseDialogHelper.
 */
package app.ui;

final class CompatBridge extends BaseDialogHelper {
}
