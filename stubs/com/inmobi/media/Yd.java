// Stand-in for an InMobi SDK value under its obfuscated name.
package com.inmobi.media;

public class Yd {
}
