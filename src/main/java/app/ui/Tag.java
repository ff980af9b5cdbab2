/*
 * Package-private marker interface declaring no members.
 */
package app.ui;

interface Tag {
}
