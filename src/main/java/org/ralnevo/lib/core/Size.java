/*
 * An empty public class with no fields, methods or declared constructors.
 */
package org.ralnevo.lib.core;

public class Size {
}
