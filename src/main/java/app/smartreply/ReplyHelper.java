/*
 * Empty final class; it only serves as a parameter type of ReplyOptions.
 */
package app.smartreply;

public final class ReplyHelper{}
