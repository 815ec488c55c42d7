package com.norlano.adn.session;

/** Options of an ad session; the session only holds them. */
public class AdSessionConfig {
}
