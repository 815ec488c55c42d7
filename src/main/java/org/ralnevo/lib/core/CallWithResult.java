/*
 * An empty generic interface that declares no methods, fields or constants.
 */
package org.ralnevo.lib.core;

public interface CallWithResult<T> {
}
