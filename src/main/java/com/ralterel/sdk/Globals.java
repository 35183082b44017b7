/*
 * Declares a final class that has no members of its own.
 */
package com.ralterel.sdk;

public final class Globals {}
