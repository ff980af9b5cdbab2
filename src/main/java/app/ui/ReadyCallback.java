/*
 * Package-private callback interface with one no-argument, no-result method, onReady.
 */
package app.ui;

/*package*/
interface ReadyCallback {

     void onReady();
}
