package com.norlano.adn.session;

/** Holder of an ad session's events; a session has none yet (getAdEvents answers null). */
public class AdEvents {
}
