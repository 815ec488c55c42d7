package com.norlano.adn.session;

/** Listener of an ad session; the session only holds it. */
public interface AdSessionListener {
}
