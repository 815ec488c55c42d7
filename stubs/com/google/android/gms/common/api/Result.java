// Stand-in for Play services base: the result type of an API call (here only a type to complete a
// Task with).
package com.google.android.gms.common.api;

public interface Result {
}
