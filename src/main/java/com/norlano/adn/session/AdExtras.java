package com.norlano.adn.session;

/** Extras of an ad session; a session has none yet (getExtras answers null). */
public class AdExtras {
}
