// Stand-in for the Moloco SDK's render cache: rendered ad markup by key.
package com.moloco.sdk.internal.services;

import java.util.concurrent.ConcurrentHashMap;

public class RenderCache extends ConcurrentHashMap<String, Object> {
}
